// Stand-in for WMRouter's request, handed to the completion listener.
package com.sankuai.waimai.router.core;

public class UriRequest {
}
