/*
 * Robolectric tests of the city manager and city add screens. setUp re-creates the consented app
 * and registers Picks on EventApi, so every event with what 1025 that the screens post is
 * collected as a payload. Tests seed the city list kept in the metadata file, click rows, then
 * check the saved cities, the collected payloads and the next started activity.
 */
package cn.evberex.forecast.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.forecast.AppTests;
import cn.evberex.forecast.R;
import cn.evberex.forecast.base.event.IndexAddressEvent;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.location.model.LocationModel;
import cn.evberex.forecast.main.MainActivity;
import cn.evberex.forecast.main.sub.index.model.CityInfoModel;

import com.dalnotra.easyuse.base.mark.MarkListener;
import com.dalnotra.easyuse.event.EventApi;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {
    private final Picks listener = new Picks();
    /**
     * Aliases the listener's list, so tests read the payloads directly.
     */
    private final List<IndexAddressEvent.Payload> picks = listener.picks;

    /** What the city screens post to the main screen. */
    public static class Picks implements EventApi.IBuiEvent {
        final List<IndexAddressEvent.Payload> picks = new ArrayList<>();

        @Subscribe
        @Override
        public void onEvent(EventApi.EventMessage event) {
            // Only events with what 1025 are kept and cast to the payload type; all others are
            // ignored.
            if (event.what == 1025) picks.add((IndexAddressEvent.Payload) event.data);
        }
    }

    @Before
    public void setUp() {
        AppTests.consentedRun();
        // Registered here and unregistered in tearDown, so one test's listener never collects
        // another test's events.
        EventApi.register(listener);
    }

    @After
    public void tearDown() {
        EventApi.unregister(listener);
    }

    @Test
    public void managerSelectsAndDeletesCitiesButNotTheLocatedOne() throws Exception {
        // Three cities, with the located one (isCurrent true) in the middle.
        cities().saveCityList(Arrays.asList(city("上海", "101020100", false), city("海淀区", "101010200", true),
                city("广州", "101280101", false)));
        CityManagerActivity manager = AppTests.start(CityManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_address);
        // The list loads asynchronously, so the test waits for all three rows.
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Deleting the first city posts one payload with a null address, saves two cities, and
        // leaves the located one first.
        delete(list, 0);
        AppTests.waitFor(() -> picks.size() == 1);
        assertNull(picks.get(0).indexAddress);
        assertEquals(2, cities().getCityList().size());
        assertEquals("海淀区", cities().getCityList().get(0).name);

        // The located city is now first; deleting it only toasts a refusal and keeps both rows.
        delete(list, 0);
        assertEquals("不能删除当前定位", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicking the remaining other city posts it as the second payload and finishes the
        // manager.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("广州", picks.get(1).indexAddress.name);
        assertTrue(manager.isFinishing());
    }

    @Test
    public void searchTipIsAddedAndTheMainScreenShown() throws Exception {
        CityAddActivity add = AppTests.start(CityAddActivity.class);
        ((EditText) add.findViewById(R.id.et_input)).setText("海淀");
        RecyclerView tips = add.findViewById(R.id.rv_address_suggest);
        // Waits for laid-out children as well as the adapter count, because
        // findViewHolderForAdapterPosition returns null until rows are bound.
        AppTests.waitFor(() -> tips.getAdapter().getItemCount() > 0 && tips.getChildCount() > 0);
        tips.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The picked tip arrives enabled, named after the district with its city, and with
        // latitude 39.9593 within 1e-4; then the main screen is started and the add screen
        // finishes.
        assertEquals(true, picks.get(0).enabled);
        IndexAddress picked = picks.get(0).indexAddress;
        assertEquals("海淀区", picked.name);
        assertEquals("北京市", picked.city);
        assertEquals(39.9593, picked.latitude, 1e-4);
        assertNotNull(AppTests.nextStarted(MainActivity.class));
        assertTrue(add.isFinishing());
    }

    @Test
    public void hotCityIsSavedWithItsCityAndTheMainScreenShown() throws Exception {
        CityAddActivity add = AppTests.start(CityAddActivity.class);
        RecyclerView hot = add.findViewById(R.id.rv_address);
        AppTests.waitFor(() -> hot.getAdapter().getItemCount() > 0 && hot.getChildCount() > 0);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTests.waitFor(() -> picks.size() == 1);

        // The hot city is stored first with key 101010100 and city 北京, and the posted payload
        // carries the same key.
        IndexAddress saved = cities().getCityList().get(0);
        assertEquals("101010100", saved.cityKey);
        assertEquals("北京", saved.city);
        assertEquals(saved.cityKey, picks.get(0).indexAddress.cityKey);
        assertNotNull(AppTests.nextStarted(MainActivity.class));
    }

    @Test
    public void cityPickedBeforeTheHotListLoadsKeepsTheSavedCities() throws Exception {
        cities().saveCityList(Arrays.asList(city("上海", "101020100", false)));
        List<Object> saved = new ArrayList<>();
        // Adds a city through LocationModel directly, with no screen and no hot list loaded.
        new LocationModel(RuntimeEnvironment.getApplication().getFileStreamPath("metadata"))
                .addAddress(city("广州", "101280101", false), new MarkListener() {
                    @Override
                    public void onSuccess(int code, Object o) {
                        saved.add(o);
                    }

                    @Override
                    public void onFailure(int code, Object o) {
                    }
                });
        // Waits for onSuccess, which may arrive from another thread.
        AppTests.waitFor(() -> saved.size() == 1);
        // The new city is added alongside Shanghai, not in its place, and Shanghai stays first.
        assertEquals(2, cities().getCityList().size());
        assertEquals("上海", cities().getCityList().get(0).name);
    }

    private static void delete(RecyclerView list, int position) {
        // The first child of the swipe_right menu is the delete action; idling runs the work the
        // deletion posted.
        ViewGroup menu = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.swipe_right);
        menu.getChildAt(0).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Builds a city with only name, key and located flag set.
     */
    private static IndexAddress city(String name, String key, boolean current) {
        IndexAddress city = new IndexAddress();
        city.name = name;
        city.cityKey = key;
        city.isCurrent = current;
        return city;
    }

    private static CityInfoModel cities() {
        // Each call builds a new model over the file named metadata in the app's files directory.
        return new CityInfoModel(RuntimeEnvironment.getApplication().getFileStreamPath("metadata"));
    }
}
