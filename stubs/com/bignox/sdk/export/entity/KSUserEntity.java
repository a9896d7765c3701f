// Stand-in for the Nox store's sign-in and billing SDK: the signed-in user.
package com.bignox.sdk.export.entity;

public class KSUserEntity {

    private final String uid;
    private final String userName;
    private final String accessToken;

    public KSUserEntity(String uid, String userName, String accessToken) {
        this.uid = uid;
        this.userName = userName;
        this.accessToken = accessToken;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
