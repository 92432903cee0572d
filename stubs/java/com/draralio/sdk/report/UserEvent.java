// Stand-in for the draralio content SDK's report events (a content service that can't be had).
package com.draralio.sdk.report;

public enum UserEvent {
    SWIPE_NEXT, SWIPE_PRE, CLICK_PLAYER
}
