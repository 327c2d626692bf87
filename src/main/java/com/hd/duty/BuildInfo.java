/*
 * Compile-time constants for this release build: package id, build type, debug flag off, and
 * version code and name.
 */
package com.hd.duty;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.hd.duty";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 53;
  public static final String VERSION_NAME = "1.3.9";
}
