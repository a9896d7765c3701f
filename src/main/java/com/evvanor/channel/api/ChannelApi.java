/*
 * Connects the NoxSDKPlatform SDK to the framework's channel interfaces. Login, logout, payment,
 * exit, role reports and lifecycle events are passed to the SDK, and its results go back through
 * the QxSDKListener and IPlatformCallback given to init. init must run first: it stores those
 * callbacks and the activity, then starts SDK initialization, whose asynchronous result sets
 * either inited or initFailed. login, onResume and onPause check those flags, and login polls
 * through mHandler once a second until one is set. getRoleData keeps the last role entity it
 * builds, and pay sends that entity with each order.
 */
package com.evvanor.channel.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.entity.KSUserRoleEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;
import com.bignox.sdk.export.listener.OnCreateRoleListener;
import com.bignox.sdk.export.listener.OnEntryListener;
import com.bignox.sdk.export.listener.OnExitListener;
import com.bignox.sdk.export.listener.OnInitListener;
import com.bignox.sdk.export.listener.OnLoginListener;
import com.bignox.sdk.export.listener.OnLogoutListener;
import com.evvanor.common.QxSDK;
import com.evvanor.common.api.HttpsRequest;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.distribute.IActivityCycle;
import com.evvanor.common.service.distribute.IApplication;
import com.evvanor.common.service.distribute.IChannel;
import com.evvanor.common.service.distribute.IPlatformCallback;
import com.evvanor.common.service.distribute.IRoleDataAnaly;
import com.evvanor.utils.ManifestUtil;
import com.evvanor.utils.futils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelApi implements IChannel, IApplication, IRoleDataAnaly, IActivityCycle {

    private Activity mActivity;
    private QxSDK.QxSDKListener mBack;
    private String appId;
    private String appKey;
    /**
     * Both flags start false and are set only in the init callback; while both are false, login
     * keeps rescheduling itself.
     */
    private boolean inited = false;
    private boolean initFailed = false;
    /**
     * Holds the last entity built by getRoleData, from submitGameData or roleCreate; pay sends
     * whatever it holds, which is null until one of those has run.
     */
    private KSUserRoleEntity userRoleEntity;

    @Override
    public void getOrderId(QxOrder info, Activity context, HttpsRequest.ResultInfoCallBack resultInfoCallBack) {

    }

    // 未初始化完成时延迟重试登录
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1000 is posted only by login. Handling it calls login again with the last
            // stored activity, which then proceeds, fails, or posts another message one second
            // later.
            switch (msg.what) {
                case 1000:
                    // runOnUiThread keeps the retried SDK login on the UI thread, whatever looper
                    // this handler is bound to.
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            login(mActivity);
                        }
                    });
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public boolean showExitView(Activity context) {
        // The SDK decides how the exit proceeds and reports back asynchronously, so the method
        // returns true before the callback runs.
        NoxSDKPlatform.getInstance().noxExit(new OnExitListener() {
            @Override
            public void finish(NoxEvent<KSAppEntity> result) {

                // Status 4101 takes no action here, while status 0 finishes the activity without
                // asking.
                if (result.getStatus() == 4101) {

                } else if (result.getStatus() == 4102) {//直接退出游戏的
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("退出游戏");
                    builder.setMessage("是否退出游戏？");
                    builder.setCancelable(true);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // finish followed by System.exit(0) ends the whole process, not only
                            // this activity.
                            context.finish();
                            System.exit(0);
                        }
                    });
                    builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
                    builder.show();
                } else if (result.getStatus() == 0) {
                    context.finish();
                }

            }
        });

        return true;
    }

    @Override
    public void submitGameData(Activity activity, QxRoleData roleData) {
        // Reports the player entering the game. The role entity built for this call also replaces
        // userRoleEntity for later payments, and the result is ignored.
        NoxSDKPlatform.getInstance().noxEntryGame(getRoleData(roleData), new OnEntryListener() {

            @Override
            public void finish(NoxEvent<KSUserRoleEntity> result) {

            }
        });
    }

    @Override
    public String getUserId() {
        // The id is read from the shared QxUser singleton, not from the SDK login result.
        return QxUser.getInstance().userId;
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public String getPlatformName() {
        return "yeshen";
    }

    @Override
    public String getPlatformVersion() {
        return "4.7";
    }

    @Override
    public boolean isNeedChargeSign() {
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        // Destroy is passed to the SDK without checking inited.
        NoxSDKPlatform.getInstance().noxDestroy();
    }

    @Override
    public void setDebug(boolean isDebug) {
    }

    /**
     * Set in init; it receives each successful login with the uid and a JSON object holding the
     * uid and token.
     */
    protected IPlatformCallback implCallback;

    @Override
    public void init(Activity activity, QxInitParams initParams, QxSDK.QxSDKListener backListener, IPlatformCallback ipl) {
        mActivity = activity;
        mBack = backListener;
        implCallback = ipl;
        // Both values are read through getMetaMsg, so numeric or prefixed manifest entries arrive
        // as plain strings.
        appId = getMetaMsg(activity, "QXG_YESHEN_APPID");
        appKey = getMetaMsg(activity, "QXG_YESHEN_APPKEY");
        Logger.d("yeshen appId:" + appId);
        KSAppEntity appEntity = new KSAppEntity();
        appEntity.setAppId(appId);
        appEntity.setAppKey(appKey);
        NoxSDKPlatform.init(appEntity, activity, new OnInitListener() {
            @Override
            public void finish(NoxEvent<KSAppEntity> initResult) {
                // The logout listener is registered before the status is checked, so SDK logouts
                // reach mBack.onLogout whatever the init result was.
                NoxSDKPlatform.getInstance().registerLogoutListener(new OnLogoutListener() {

                    @Override
                    public void finish(NoxEvent<KSUserEntity> logoutResult) {
                        mBack.onLogout();
                    }
                });//监听登出，商家处理自己的业务逻辑
                // Only status 1005 counts as success. Any other status sets initFailed, so a login
                // that is waiting to retry then reports failure.
                if (initResult.getStatus() != 1005) {
                    initFailed = true;
                    mBack.onInitFailed(-1, "初始化失败");
                } else {
                    mBack.onInitSuccess();
                    inited = true;
                }
            }
        });
    }

    @Override
    public void login(Activity activity) {
        mActivity = activity;
        Logger.d("登陆");
        // There are three outcomes. After a successful init the SDK login runs; after a failed
        // init login fails at once; while init is pending, message 1000 is scheduled so mHandler
        // retries after 1000 ms.
        if (inited) {
            NoxSDKPlatform.getInstance().noxLogin(new OnLoginListener() {

                @Override
                public void finish(NoxEvent<KSUserEntity> userResult) {
                    KSUserEntity user = userResult.getObject();

                    // Any non-zero status is reported as a failure with code -1 and the SDK
                    // message. On success the uid and access token are passed to implCallback as
                    // JSON, and the last two arguments are null.
                    if (userResult.getStatus() != 0) {
                        mBack.onLoginFailed(-1, userResult.getMessage());
                    } else {
                        JSONObject jobj = new JSONObject();
                        try {
                            jobj.put("uid", user.getUid());
                            jobj.put("accessToken", user.getAccessToken());
                            implCallback.onLoginSuccess(user.getUid(), user.getUserName(), jobj, null, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else if (initFailed) {
            mBack.onLoginFailed(-1, "初始化失败");
        } else {
            mHandler.sendEmptyMessageDelayed(1000, 1000);
        }
    }

    @Override
    public void logout(Activity activity) {
        // The logout result goes to mBack.onLogout whatever its status.
        NoxSDKPlatform.getInstance().noxLogout(new OnLogoutListener() {

            @Override
            public void finish(NoxEvent<KSUserEntity> logoutResult) {
                mBack.onLogout();

            }
        });
    }

    @Override
    public void pay(Activity activity, final QxOrder chargeInfo) {
        mActivity = activity;
        KSConsumeEntity consumeEntity = new KSConsumeEntity();

        // The product name fills both the title and the description of the consume entity.
        consumeEntity.setGoodsTitle(chargeInfo.getProductName());

        consumeEntity.setGoodsDesc(chargeInfo.getProductName());

        consumeEntity.setGoodsOrderId(chargeInfo.getOrderId());

        consumeEntity.setOrderCoin((long) chargeInfo.getAmount());

        consumeEntity.setNotifyUrl("");

        // The private info joins the game id and the order id with ||; for example, game id 101
        // and order A7 give 101||A7.
        consumeEntity.setPrivateInfo(ManifestUtil.getGameId(activity) +"||"+ chargeInfo.getOrderId());

        // The role sent is the one from the latest submitGameData or roleCreate call, not one tied
        // to this order.
        NoxSDKPlatform.getInstance().noxConsume(consumeEntity, userRoleEntity, new OnConsumeListener() {

            @Override
            public void finish(final NoxEvent<KSConsumeEntity> noxEvent) {
                // Any status other than 0 is a failure, passed on with code -1 and the SDK's message.
                if (noxEvent.getStatus() == 0) {
                    mBack.onPaySuccess(chargeInfo);
                } else {
                    mBack.onPayFailed(-1, noxEvent.getMessage());
                }
            }
        });
    }

    @Override
    public void roleCreate(Activity activity, QxRoleData roleData) {
        // Reports role creation with a new role entity, which also replaces userRoleEntity; the
        // result is ignored.
        NoxSDKPlatform.getInstance().noxCreateRole(getRoleData(roleData), new OnCreateRoleListener() {
            @Override
            public void finish(NoxEvent<KSUserRoleEntity> resultEvent) {

            }
        });
    }

    @Override
    public void roleLevelUpdate(Activity activity, QxRoleData roleData) {

    }

    private KSUserRoleEntity getRoleData(QxRoleData roleData) {
        // A new entity is built on each call and stored in the field, so pay always uses the role
        // from the most recent report.
        userRoleEntity = new KSUserRoleEntity();
        userRoleEntity.setRoleId(roleData.getRoleId());
        userRoleEntity.setRoleName(roleData.getRoleName());
        userRoleEntity.setRoleGrade(roleData.getRoleLevel());
        // The creation time is the moment of this call, not a value from roleData, so the entry
        // report also carries the current time.
        userRoleEntity.setRoleCreateTime(System.currentTimeMillis());
        userRoleEntity.setServerId(roleData.getServceId());
        userRoleEntity.setServerName(roleData.getServceName());
        userRoleEntity.setVip(roleData.getVipLevel());
        return userRoleEntity;
    }

    public static String getMetaMsg(Context context, String key) {
        PackageManager pm = context.getPackageManager();
        try {
            // 警告：flag对应的值为128代表拿到的metadata的值是android:name到value属性的值
            Object info = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key);

            // String.valueOf turns a missing key (null) into the text "null" and a numeric
            // manifest value into its digits, so every entry comes back as a string.
            String value = String.valueOf(info);
            // Drops the five-character prefix gowan, so gowan12345 becomes 12345; values without
            // the prefix are returned unchanged.
            if (value.startsWith("gowan")) {
                value = value.substring(5);
            }
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onResume(Activity activity) {
        // The SDK is resumed and paused only after a successful init; before that, or after a
        // failed init, these calls do nothing.
        if (inited) {
            NoxSDKPlatform.getInstance().noxResume();
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (inited) {
            NoxSDKPlatform.getInstance().noxPause();
        }
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded to the SDK without checking inited, unlike onResume and
        // onPause.
        NoxSDKPlatform.getInstance().noxActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void applicationOnCreate(Application context) {

    }

    @Override
    public void attachBaseContext(Application app, Context base) {

    }
}
