// Stand-in for the Joomob ad SDK's feed loader: the ad service is not available, so every load reports a failure.
package com.joomob.feed;

import android.os.Handler;
import android.os.Looper;

import com.joomob.builder.FeedSlot;
import com.joomob.imp.JMobFeedAd;

import java.util.List;

public class LooadFeed {

    public void initLoad(FeedSlot slot, LooadFeedListener listener) {
    }

    public void load(final LooadFeedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFail("no ad: the Joomob ad service is not available");
            }
        });
    }

    public interface LooadFeedListener {
        void onSuccess(List<JMobFeedAd> ads);

        void onFail(String msg);
    }
}
