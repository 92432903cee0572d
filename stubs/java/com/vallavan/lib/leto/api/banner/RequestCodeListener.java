// Stand-in for the ad engine's request-code listener (an ad service, not rebuilt): an ad asks its page to open a settings screen under a request code.
package com.vallavan.lib.leto.api.banner;

public interface RequestCodeListener {
    void onRequestingCode(int code);
}
