// Stand-in for the draralio content SDK's set-up (not in the sources, not served): the stand-in SDK has nothing to set up, so it counts as set up and its requests go out (and report that no content came).
package com.draralio.sdk;

public class YLInit {

    public static boolean hasInit = true;
}
