// Stand-in for the game (the host): only its part towards the SDK.
package com.brilalix.gowan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evvanor.channel.api.ChannelApi;
import com.evvanor.common.QxSDK;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;

public class MainActivity extends Activity implements QxSDK.QxSDKListener {

    private static final String TAG = "Game";
    private ChannelApi channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channel = QxSDK.init(this, new QxInitParams(), this);
    }

    @Override
    public void onInitSuccess() {
        Log.d(TAG, "onInitSuccess");
        channel.login(this);
    }

    @Override
    public void onInitFailed(int code, String msg) {
        Log.d(TAG, "onInitFailed " + code + " " + msg);
    }

    @Override
    public void onLoginSuccess(String uid, String userName) {
        Log.d(TAG, "onLoginSuccess uid " + uid + " name " + userName);
        channel.submitGameData(this, new QxRoleData("r1", "Hero", "12", "s1", "Server 1", "3"));
        channel.pay(this, new QxOrder("60 gems", "A1001", 6.0));
    }

    @Override
    public void onLoginFailed(int code, String msg) {
        Log.d(TAG, "onLoginFailed " + code + " " + msg);
    }

    @Override
    public void onLogout() {
        Log.d(TAG, "onLogout");
    }

    @Override
    public void onPaySuccess(QxOrder order) {
        Log.d(TAG, "onPaySuccess " + order.getOrderId());
    }

    @Override
    public void onPayFailed(int code, String msg) {
        Log.d(TAG, "onPayFailed " + code + " " + msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        channel.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        channel.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        channel.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        channel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (channel.hasExitView()) {
            channel.showExitView(this);
        } else {
            super.onBackPressed();
        }
    }
}
