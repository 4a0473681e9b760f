package miveren.hlibs;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "miveren.hlibs";

  public static final String BUILD_TYPE = "release";

  public static final String APPID = "hlibs";

  public static final String LIB_VERSION = "1.1.1876";

  public static final String LIB_BUILD_DATE = "05:40 PM 25/11/2025";
}
