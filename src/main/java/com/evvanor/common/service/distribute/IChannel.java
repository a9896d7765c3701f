/*
 * The contract a store channel fulfils for the common SDK: init with the game's listener and a
 * platform callback, then login, logout, pay, exit handling and identity queries. Login, logout
 * and pay return nothing, so their results can reach the game only through the listeners passed to
 * init.
 */
package com.evvanor.common.service.distribute;

import android.app.Activity;

import com.evvanor.common.QxSDK;
import com.evvanor.common.api.HttpsRequest;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;

public interface IChannel {

    void init(Activity activity, QxInitParams initParams, QxSDK.QxSDKListener backListener, IPlatformCallback ipl);

    void login(Activity activity);

    void logout(Activity activity);

    void pay(Activity activity, QxOrder chargeInfo);

    void getOrderId(QxOrder info, Activity context, HttpsRequest.ResultInfoCallBack resultInfoCallBack);

    boolean showExitView(Activity context);

    boolean hasExitView();

    String getUserId();

    String getPlatformName();

    String getPlatformVersion();

    boolean isNeedChargeSign();

    void setDebug(boolean isDebug);
}
