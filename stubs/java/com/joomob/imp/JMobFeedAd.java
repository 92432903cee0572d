// Stand-in for the Joomob ad SDK's feed ad; never made, as no ad loads.
package com.joomob.imp;

import com.joomob.widget.MonitorView;

public interface JMobFeedAd {
    MonitorView getAdView();

    String getAdUrl();

    String getAdTitle();
}
