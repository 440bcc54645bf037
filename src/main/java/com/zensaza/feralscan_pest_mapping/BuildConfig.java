package com.zensaza.feralscan_pest_mapping;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zensaza.feralscan_pest_mapping";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 38;
    public static final String VERSION_NAME = "1.47";
}
