/*
 * Compile-time constants describing a release build: application id, build type, empty flavor,
 * version code 2 and name "1.1", with debugging switched off.
 */
package com.dalnotra.easyuse;

public final class AppInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalnotra.easyuse";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.dalnotra.easyuse";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  public static final String BUILD_INFO = "app-seri=20211116-1417 release";
}
