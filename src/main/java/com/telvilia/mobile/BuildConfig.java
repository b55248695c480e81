package com.telvilia.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.telvilia.mobile";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "global";

  public static final int VERSION_CODE = 2409170;

  public static final String VERSION_NAME = "9.1.7";

  public static final String FILE_PROVIDER_ID = "com.telvilia.fileprovider";

  public static final BuildTarget BUILD_TARGET = BuildTarget.COUPANG_GLOBAL;

  public static final String appAuthRedirectScheme = BuildConfig.APPLICATION_ID + ".oauth";
}
