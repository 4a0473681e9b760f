package com.zalroria.notificationlog;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zalroria.notificationlog";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 132;

  public static final String VERSION_NAME = "1.1.132.release";
}
