// Stand-in for the draralio content SDK's follow event (a content service that can't be had): the provider whose follow state changed.
package com.draralio.sdk.ui.event;

import com.draralio.sdk.entity.Provider;

public class FollowEvent {

    public Provider provider;

    public void setProvider(Provider provider) {
        this.provider = provider;
    }
}
