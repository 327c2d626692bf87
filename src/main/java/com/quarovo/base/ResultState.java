package com.quarovo.base;

/**
 * Release build constants. DEBUG is a static final false, so branches guarded by it are dead code.
 */
public final class ResultState {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.quarovo.base";
  // Fields from build type: release
  public static final String BUILD_TYPE = "release";
  // Fields from default config.
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

}
