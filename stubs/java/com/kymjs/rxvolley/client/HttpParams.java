// Stand-in for RxVolley's request parameters (not served): holds none.
package com.kymjs.rxvolley.client;

public class HttpParams {
}
