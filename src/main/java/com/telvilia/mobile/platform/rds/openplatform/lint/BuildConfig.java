package com.telvilia.mobile.platform.rds.openplatform.lint;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.telvilia.mobile.platform.rds.openplatform.lint";
  public static final String BUILD_TYPE = "debug";
}
