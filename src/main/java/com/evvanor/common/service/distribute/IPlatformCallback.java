/*
 * The login hook from channel to common SDK; QxSDK's implementation keeps only uid and userName.
 */
package com.evvanor.common.service.distribute;

import org.json.JSONObject;

public interface IPlatformCallback {

    void onLoginSuccess(String uid, String userName, JSONObject extra, String sign, String time);
}
