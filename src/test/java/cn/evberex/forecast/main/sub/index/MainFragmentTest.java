/*
 * Drives the home tab of MainActivity under Robolectric against a local weather server on port
 * 8987. The tests cover each way the tab finds its cities: a device position the geocoder names,
 * no position at all, denied location permissions, and a geocoder that throws. Each test first
 * seeds state through AppTests (saved city list, device location, permissions) and then starts the
 * activity. It then polls with AppTests.waitFor until the asynchronous location and network work
 * has reached the views. The OfflineGeocoder shadow's static places field is shared state: a test
 * sets it before the start and changes it before pressing retry.
 */
package cn.evberex.forecast.main.sub.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import cn.evberex.forecast.AppTests;
import cn.evberex.forecast.R;
import cn.evberex.forecast.base.event.IndexAddressEvent;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.location.CityAddActivity;
import cn.evberex.forecast.location.CityManagerActivity;
import cn.evberex.forecast.main.MainActivity;
import cn.evberex.forecast.main.sub.TabName;
import cn.evberex.forecast.main.sub.index.model.CityInfoModel;
import cn.evberex.forecast.main.sub.index.weather.WeatherFragment;

import com.dalnotra.easyuse.event.EventApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import stubs.server.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * A new server per test on the same fixed port; closing it in tearDown frees the port for the
     * next test's start.
     */
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        // Every test here begins from a run that has already been consented to, so the home tab
        // goes straight to locating.
        AppTests.consentedRun();
        server = WeatherServer.start(8987);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void locatedCityComesFirstAndEveryPageShowsItsCity() throws Exception {
        // One saved city, so the located city has an existing list to be put in front of.
        IndexAddress shanghai = new IndexAddress();
        shanghai.name = shanghai.city = "上海";
        shanghai.cityKey = "101020100";
        shanghai.latitude = 31.2304;
        shanghai.longitude = 121.4737;
        cities().saveCityList(Collections.singletonList(shanghai));
        // Puts the device at a point the geocoder names 海淀区, a place other than the saved city.
        AppTests.locate(39.9593, 116.2981, "海淀区");

        MainActivity main = AppTests.start(MainActivity.class);
        MainFragment home = (MainFragment) main.fragments.get(TabName.TAB_MAIN);
        // Two pages means the located city plus saved Shanghai; the address title turns to 海淀区
        // only once geocoding has finished.
        AppTests.waitFor(() -> home.pagerAdapter.getCount() == 2 && "海淀区".equals(home.mTvAddress.getText().toString()));

        assertEquals(View.VISIBLE, home.mIvLocate.getVisibility());
        // The located city takes page 0 and the saved one moves to page 1.
        assertEquals("101010200", page(home, 0).address.cityKey);
        assertEquals("101020100", page(home, 1).address.cityKey);
        // The located city is also written into the saved list, first and flagged as current.
        List<IndexAddress> saved = cities().getCityList();
        assertEquals("101010200", saved.get(0).cityKey);
        assertEquals(true, saved.get(0).isCurrent);
        // The temperature fills in only after that page's weather request has come back from the
        // server.
        AppTests.waitFor(() -> page(home, 0).getView().<android.widget.TextView>findViewById(R.id.tv_temperature).length() > 0);
    }

    @Test
    public void withNoLocationItAsksForACityAndShowsThePickedOne() throws Exception {
        MainActivity main = AppTests.start(MainActivity.class);
        MainFragment home = (MainFragment) main.fragments.get(TabName.TAB_MAIN);
        // With no saved city and no location, the tab reacts with a toast; waiting for it keeps
        // the asserts from running early.
        AppTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(main.getString(R.string.open_location_to_choose_info), ShadowToast.getTextOfLatestToast());
        // Besides the toast, the tab opens the city-add screen and leaves its error container
        // showing.
        assertNotNull(AppTests.nextStarted(CityAddActivity.class));
        assertEquals(View.VISIBLE, home.statusView.errorContainer.getVisibility());
        main.findViewById(R.id.iv_add_city).performClick();
        assertNotNull(AppTests.nextStarted(CityManagerActivity.class));

        IndexAddress picked = new IndexAddress();
        picked.name = picked.city = "上海";
        picked.cityKey = "101020100";
        // Posting IndexAddressEvent is how a chosen city reaches the tab, as the picker would
        // report it.
        EventApi.post(new IndexAddressEvent(true, picked));
        AppTests.waitFor(() -> "上海".equals(home.mTvAddress.getText().toString()));
        assertEquals(View.GONE, home.statusView.errorContainer.getVisibility());
        // Only the picked city gets a page, because nothing was located.
        assertEquals(1, home.pagerAdapter.getCount());
    }

    @Test
    public void deniedLocationAsksForACityThoughTheDeviceKnowsWhereItIs() throws Exception {
        // Permissions are denied while a position is still set next, so the test shows that denial
        // is handled like having no location.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AppTests.locate(39.9593, 116.2981, "海淀区");
        MainActivity main = AppTests.start(MainActivity.class);
        AppTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(main.getString(R.string.open_location_to_choose_info), ShadowToast.getTextOfLatestToast());
        assertNotNull(AppTests.nextStarted(CityAddActivity.class));
    }

    @Test
    @Config(shadows = OfflineGeocoder.class)
    public void unreachableGeocoderShowsTheNetErrorAndRetryLocatesAgain() throws Exception {
        // Sets only a position; the place name comes from the OfflineGeocoder shadow below.
        AppTests.stand(39.9593, 116.2981);
        // null makes every geocode throw, which the tab reports as a network error.
        OfflineGeocoder.places = null;
        MainActivity main = AppTests.start(MainActivity.class);
        MainFragment home = (MainFragment) main.fragments.get(TabName.TAB_MAIN);
        AppTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(main.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.statusView.errorContainer.getVisibility());
        assertEquals(main.getString(R.string.net_error_retry), home.statusView.errorMsgText.getText().toString());
        // The shadow gets a place before retry, so the second geocode succeeds and the error
        // container hides.
        OfflineGeocoder.places = Collections.singletonList(AppTests.place("海淀区"));
        home.statusView.retryButton.performClick();
        AppTests.waitFor(() -> "海淀区".equals(home.mTvAddress.getText().toString()));
        assertEquals(View.GONE, home.statusView.errorContainer.getVisibility());
    }

    /** A geocoder that cannot be reached while it has no places to give. */
    @Implements(Geocoder.class)
    public static class OfflineGeocoder {
        /**
         * Static so the test and the shadowed static call share it: null throws IOException, and
         * any list is returned as it is, whatever coordinates are asked for.
         */
        static List<Address> places;

        @Implementation
        protected static List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (places == null) throw new IOException("no network");
            return places;
        }
    }

    /**
     * A CityInfoModel over the app's private file named metadata, so a test can write the list
     * before start and read what the app saved afterwards.
     */
    private static CityInfoModel cities() {
        return new CityInfoModel(RuntimeEnvironment.getApplication().getFileStreamPath("metadata"));
    }

    /**
     * Asks the tab's pager adapter for the fragment at that position; the cast holds because every
     * page of the tab is a WeatherFragment.
     */
    private static WeatherFragment page(MainFragment home, int position) {
        return (WeatherFragment) home.pagerAdapter.instantiateItem(home.mViewPager, position);
    }
}
