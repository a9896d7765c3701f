/*
 * The platform callback handed to the channel is where a successful login lands: it stores the uid
 * in the shared QxUser singleton, then passes only uid and userName to the game's listener and
 * drops the extra JSON, sign and time. All other results, such as init, pay and logout, reach the
 * game through the same listener, which init gives to the channel unchanged.
 */
package com.evvanor.common;

import android.app.Activity;

import com.evvanor.channel.api.ChannelApi;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.distribute.IPlatformCallback;

import org.json.JSONObject;

/** The common SDK's start: it creates the channel and joins it to the game. */
public class QxSDK {

    /** What the game hears from the SDK. */
    public interface QxSDKListener {

        void onInitSuccess();

        void onInitFailed(int code, String msg);

        void onLoginSuccess(String uid, String userName);

        void onLoginFailed(int code, String msg);

        void onLogout();

        void onPaySuccess(QxOrder order);

        void onPayFailed(int code, String msg);
    }

    /** Creates and inits the channel; the game calls the channel that this returns. */
    public static ChannelApi init(Activity activity, QxInitParams params, final QxSDKListener listener) {
        ChannelApi channel = new ChannelApi();
        channel.init(activity, params, listener, new IPlatformCallback() {
            @Override
            public void onLoginSuccess(String uid, String userName, JSONObject extra, String sign, String time) {
                // Set before the listener runs, so the game's onLoginSuccess already reads the new
                // uid from QxUser.
                QxUser.getInstance().userId = uid;
                listener.onLoginSuccess(uid, userName);
            }
        });
        return channel;
    }
}
