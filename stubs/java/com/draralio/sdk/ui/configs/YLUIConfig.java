// Stand-in for the draralio content SDK's UI colours (a content service that can't be had): a light page with dark text.
package com.draralio.sdk.ui.configs;

public class YLUIConfig {

    private static final YLUIConfig INSTANCE = new YLUIConfig();

    public static YLUIConfig getInstance() {
        return INSTANCE;
    }

    public int getCpHeadBackColor() {
        return android.R.color.white;
    }

    public int getCpContentColor() {
        return android.R.color.background_light;
    }

    public int getCpAuthorColor() {
        return android.R.color.black;
    }

    public int getCpDescColor() {
        return android.R.color.darker_gray;
    }
}
