package com.lorvirio.watch;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvirio.watch";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xufu";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.3.2";
}
