/*
 * Checks that the ad engine builds the right adapter class for each platform key and that each
 * adapter, given no available ad service, reports a single failure and adds nothing to its
 * container. The `AdManager` singleton builds a feed ad and two type-one video ads from configs
 * that differ only in platform. A fourth adapter is built directly with `new`. After every `load`,
 * the main looper is advanced past the load timeouts, and then the listener's log is compared in
 * full.
 */
package com.pelnefen.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pelnefen.game.ad.juliang.JuliangFeedAD;
import com.pelnefen.game.ad.juliang.JuliangVideoAD;
import com.pelnefen.game.ad.wannuosili.WannuosiliVideoAD;
import com.pelnefen.game.base.be.AdManager;
import com.pelnefen.game.base.be.BaseAd;
import com.pelnefen.game.base.be.IVideoAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Collects the recorded callbacks in arrival order; JUnit makes a fresh test instance per test
     * method, so this list starts empty for each test.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Only failure, load and present callbacks are logged, so a stray load or present event would
     * show up as an extra entry and fail the list comparison.
     */
    private final IVideoAdListener listener = new IVideoAdListener() {
        @Override
        public void onFailed(String platform, String msg) {
            heard.add(platform + " failed: " + msg);
        }

        @Override
        public void onAdLoaded(String platform, int count) {
            heard.add(platform + " loaded");
        }

        @Override
        public void onPresent(String platform) {
            heard.add(platform + " presented");
        }

        @Override
        public void onStimulateSuccess(String platform) {
        }

        @Override
        public void onClick(String platform) {
        }

        @Override
        public void onDismissed(String platform) {
        }

        @Override
        public void onVideoStart(String platform) {
        }

        @Override
        public void onVideoPause(String platform) {
        }

        @Override
        public void onVideoComplete(String platform) {
        }

        @Override
        public void onVideoCache(String platform) {
        }
    };

    /**
     * Every adapter gets the same app and position ids and type 1, so the `platform` string alone
     * decides which adapter class the engine picks.
     */
    private static AdConfig config(String platform) {
        AdConfig config = new AdConfig();
        config.platform = platform;
        config.type = 1;
        config.app_id = "app1";
        config.feed_pos_id = "feed1";
        config.video_pos_id = "video1";
        return config;
    }

    @Test
    public void adaptersMadeByTheirClassNamesReportTheirPlatformsNoAd() {
        // `setup()` drives the activity through its lifecycle so it can serve as a real context
        // for the adapters and the container view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdManager engine = AdManager.getInstance();

        BaseAd feed = engine.createFeedAd(activity, config("juliang"), container, 1, listener);
        BaseAd video = engine.createTypeOneVideoAd(activity, config("juliang"), container, 1, listener);
        BaseAd wnVideo = engine.createTypeOneVideoAd(activity, config("wannuosili"), container, 1, listener);
        assertTrue(feed instanceof JuliangFeedAD);
        assertTrue(video instanceof JuliangVideoAD);
        assertTrue(wnVideo instanceof WannuosiliVideoAD);

        feed.load();
        video.load();
        wnVideo.load();
        // an ad the engine has not started sets itself up on its first load
        new WannuosiliVideoAD(activity, container, config("wannuosili"), 1, listener).load();
        // the load timeouts (10 s) pass too: a failed load is reported once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Exact list equality checks both the order (feed, video, engine-made and directly made
        // video ads) and that there are exactly four failures and no loaded or presented events.
        assertEquals(List.of("juliang failed: no ad: the Joomob ad service is not available",
                "juliang failed: no ad: the Uniplay ad service is not available",
                "wannuosili failed: no ad: the Wannuosili ad service is not available",
                "wannuosili failed: no ad: the Wannuosili ad service is not available"), heard);
        // No child view means no adapter attached an ad view to the container after failing.
        assertEquals(0, container.getChildCount());
    }
}
