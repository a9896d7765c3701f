// Stand-in for the Nox store's sign-in and billing SDK: the game's app id and key.
package com.bignox.sdk.export.entity;

public class KSAppEntity {

    public String appId;
    public String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
