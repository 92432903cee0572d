/*
 * Base for activities that only relay a URI request: initData hands the activity to
 * DefaultUriRequest.startFromProxyActivity and finishes it on success or error, so it does not
 * stay on screen, and it sets up no views.
 */
package com.dalnotra.easyuse.app;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

public abstract class AbsUriProxyActivity extends BuiActivity {

    @Override
    public void initData() {
        DefaultUriRequest.startFromProxyActivity(this, new OnCompleteListener() {
            @Override
            public void onSuccess(@NonNull UriRequest request) {
                finish();
            }

            @Override
            public void onError(@NonNull UriRequest request, int code) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {

    }
}
