// Stand-in for the draralio content SDK's report pages (a content service that can't be had).
package com.draralio.sdk.report;

public enum UserPage {
    CP
}
