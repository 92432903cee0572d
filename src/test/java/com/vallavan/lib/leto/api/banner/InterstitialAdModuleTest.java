/*
 * Drives one interstitial ad id through create, two shows, destroy and a last show, checking each
 * reply passed to the result callback and the events the page logs. A show that finds no ad still
 * replies ok, but the module reports an error event to the page and adds no view to the window.
 */
package com.vallavan.lib.leto.api.banner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;

import com.vallavan.lib.leto.api.ContainerPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdModuleTest {

    /**
     * The exact event string the page must log for ad 7 on each show that finds nothing, compared
     * whole, name and JSON together.
     */
    private static final String NO_AD = "onAppInterstitialAdError {\"adId\":7,\"errCode\":\"-1\",\"errMsg\":\"failed to load default interstitial ad\"}";

    @Test
    public void aShownInterstitialEndsInTheNoAdErrorAndCanBeAskedAgain() throws Exception {
        ContainerPage page = Robolectric.buildActivity(ContainerPage.class).setup().get();
        InterstitialAdModule module = new InterstitialAdModule((Context) page);
        ViewGroup window = (ViewGroup) page.getWindow().getDecorView();
        // Counted before any ad call, so a later check can prove that show put no view over the
        // page.
        int windowViews = window.getChildCount();
        List<String> results = new ArrayList<>();

        // The create reply echoes the adId the game chose alongside the ok message.
        module.invoke("InterstitialAd_create", "{\"adId\":7}", results::add);
        assertEquals("{\"adId\":7,\"errMsg\":\"InterstitialAd_create:ok\"}", ContainerPage.await(results));

        // no ad config comes from the ad server: the game hears the no-ad error, and no ad covers its page
        results.clear();
        module.invoke("InterstitialAd_show", "{\"adId\":7}", results::add);
        assertEquals("{\"errMsg\":\"InterstitialAd_show:ok\"}", ContainerPage.await(results));
        // List.of compares order and size too, so exactly this one event, and nothing else, may
        // have reached the page by now.
        assertEquals(List.of(NO_AD), page.events);
        assertEquals(windowViews, window.getChildCount());

        // the failed show may be asked again
        results.clear();
        module.invoke("InterstitialAd_show", "{\"adId\":7}", results::add);
        ContainerPage.await(results);
        // Page events accumulate across calls, so the second failed show leaves two copies.
        assertEquals(List.of(NO_AD, NO_AD), page.events);

        // once destroyed, the ad is unknown
        results.clear();
        module.invoke("InterstitialAd_destroy", "{\"adId\":7}", results::add);
        assertEquals("{\"errMsg\":\"InterstitialAd_destroy:ok\"}", ContainerPage.await(results));
        results.clear();
        module.invoke("InterstitialAd_show", "{\"adId\":7}", results::add);
        // Read directly without await, so the unknown-ad reply must already be in the list when
        // invoke returns.
        assertEquals("{\"errMsg\":\"广告不存在:fail\"}", results.get(0));
    }
}
