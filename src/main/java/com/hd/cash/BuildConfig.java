package com.hd.cash;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.hd.cash";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.3.9";
  public static final int VERSION_CODE = 53;
}
