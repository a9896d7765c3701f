// Stand-in for the Nox store's sign-in and billing SDK: answers through the listeners, logs what it gets.
package com.bignox.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bignox.sdk.export.entity.*;
import com.bignox.sdk.export.listener.*;

public class NoxSDKPlatform {

    private static final String TAG = "NoxSDK";
    private static final NoxSDKPlatform instance = new NoxSDKPlatform();
    private static KSAppEntity app;

    /** What login, consume (non-zero: unpaid) and exit answer, and the registered logout listener. */
    public static int loginStatus = 0;
    public static int consumeStatus = 1;
    public static int exitStatus = 4102;
    public static OnLogoutListener logoutListener;

    public static NoxSDKPlatform getInstance() {
        return instance;
    }

    /** Answers 1005 for a non-empty app id and key, once the caller's turn on the main thread ends. */
    public static void init(final KSAppEntity appEntity, Context context, final OnInitListener listener) {
        Log.d(TAG, "init app " + appEntity.appId);
        app = appEntity;
        final boolean ok = !TextUtils.isEmpty(appEntity.appId) && !TextUtils.isEmpty(appEntity.appKey);
        new Handler(Looper.getMainLooper()).post(
                () -> listener.finish(new NoxEvent<>(ok ? 1005 : 1006, ok ? "init ok" : "no app id or key", appEntity)));
    }

    public void registerLogoutListener(OnLogoutListener listener) {
        Log.d(TAG, "registerLogoutListener");
        logoutListener = listener;
    }

    public void noxLogin(OnLoginListener listener) {
        Log.d(TAG, "noxLogin, status " + loginStatus);
        String uid = "nox" + app.appId;
        boolean ok = loginStatus == 0;
        KSUserEntity user = ok ? new KSUserEntity(uid, "player" + app.appId, app.appKey + "." + uid) : null;
        listener.finish(new NoxEvent<>(loginStatus, ok ? "login ok" : "login failed", user));
    }

    public void noxLogout(OnLogoutListener listener) {
        Log.d(TAG, "noxLogout");
        listener.finish(new NoxEvent<KSUserEntity>(0, "logout ok", null));
    }

    public void noxEntryGame(KSUserRoleEntity role, OnEntryListener listener) {
        Log.d(TAG, "noxEntryGame " + role);
        listener.finish(new NoxEvent<>(0, "entry ok", role));
    }

    public void noxCreateRole(KSUserRoleEntity role, OnCreateRoleListener listener) {
        Log.d(TAG, "noxCreateRole " + role);
        listener.finish(new NoxEvent<>(0, "create ok", role));
    }

    public void noxConsume(KSConsumeEntity consume, KSUserRoleEntity role, OnConsumeListener listener) {
        Log.d(TAG, "noxConsume " + consume + " for " + role + ", status " + consumeStatus);
        listener.finish(new NoxEvent<>(consumeStatus, consumeStatus == 0 ? "paid" : "unpaid", consume));
    }

    public void noxExit(OnExitListener listener) {
        Log.d(TAG, "noxExit, status " + exitStatus);
        listener.finish(new NoxEvent<>(exitStatus, "exit", app));
    }

    public void noxResume() {
        Log.d(TAG, "noxResume");
    }

    public void noxPause() {
        Log.d(TAG, "noxPause");
    }

    public void noxDestroy() {
        Log.d(TAG, "noxDestroy");
    }

    public void noxActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "noxActivityResult " + requestCode + " " + resultCode);
    }
}
