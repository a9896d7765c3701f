/*
 * Process-wide singleton whose public userId is written by QxSDK's login callback.
 */
package com.evvanor.common.model;

/** The logged-in user. */
public class QxUser {

    private static final QxUser instance = new QxUser();

    public String userId;

    public static QxUser getInstance() {
        return instance;
    }
}
