// Stand-in for the draralio content SDK's user reports (a content service that can't be had): reports nowhere.
package com.draralio.sdk.report;

public class YLReport {

    private static final YLReport INSTANCE = new YLReport();

    public static YLReport instance() {
        return INSTANCE;
    }

    public void reportUserEvent(UserPage page, UserEvent event, String channelId, String cpId, String videoId, int num) {
    }
}
