// Stand-in for the Joomob ad SDK's feed view listener.
package com.joomob.listener;

import com.joomob.imp.JMobFeedAd;

public interface OnFeedListener {
    void onFeedShow(boolean status, JMobFeedAd ad);

    void onFeedClick(boolean status, JMobFeedAd ad);
}
