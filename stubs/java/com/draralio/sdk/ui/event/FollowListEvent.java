// Stand-in for the draralio content SDK's event that the followed list changed (a content service that can't be had).
package com.draralio.sdk.ui.event;

public class FollowListEvent {
}
