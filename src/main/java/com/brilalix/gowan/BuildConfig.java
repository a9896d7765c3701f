package com.brilalix.gowan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.shyl.mjwy.yeshen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yeshen";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.8";
  public static final int LOGIN_TYPE = 0;
  public static final String login_background = "";
  public static final String splashPic = "gowan_splash";
  public static final String splash_background = "yeshen_splash";
}
