// Stand-in for the draralio content SDK's server addresses (a content service that can't be had): no host is known, so a URL is the path's name under "common/" or "static/".
package com.draralio.sdk.net;

public class Urls {

    public static String getCommonUrl(Path path) {
        return "common/" + path.name();
    }

    public static String getStaticUrl(Path path) {
        return "static/" + path.name();
    }
}
