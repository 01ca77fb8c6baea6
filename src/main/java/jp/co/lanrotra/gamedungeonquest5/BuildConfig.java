package jp.co.lanrotra.gamedungeonquest5;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.lanrotra.gamedungeonquest5";
  public static final String BUILD_TYPE = "release";
  // Fields from default config.
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.026";
}
