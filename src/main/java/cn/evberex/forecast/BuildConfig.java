package cn.evberex.forecast;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "cn.evberex.forecast";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "online";
    public static final int VERSION_CODE = 10600;
    public static final String VERSION_NAME = "1.6.0";

    public static final String GIT_SHA = "68f28f752f502470aeacd6f23dc3ac0b43f351e3";
    public static final String BUILD_TIME = "1637044222 +0800";
    public static final String BUILD_LABEL = "20211123-1424 release";
    public static final String MAINTAINER = "sampleuser";
    public static final Boolean ENABLED = true;
}
