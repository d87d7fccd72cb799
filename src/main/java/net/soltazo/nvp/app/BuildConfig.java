package net.soltazo.nvp.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.soltazo.nvp.app";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEMO_VERSION = false;
  public static final String FLAVOR = "default";
  public static final int VERSION_CODE = 10301;
  public static final String VERSION_NAME = "1.3.1";
}
