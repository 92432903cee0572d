/*
 * Static helpers shared by the Robolectric tests. consentedRun resets and re-creates the
 * application. locate and stand feed the shadow LocationManager and geocoder. start, tab,
 * nextStarted and waitFor drive activities and run the main looper until work posted from other
 * threads has been delivered.
 */
package cn.evberex.forecast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.util.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * What the tests of the start share: a fresh app context, a device location, waiting for the
 * app's threads.
 */
public class AppTests {

    /** The app started as after consent on an earlier run, with location allowed. */
    public static void consentedRun() {
        // Reset to null before setAppContext, so nothing from an earlier test lingers in the
        // static.
        BuiApplication.appContext = null;
        BuiApplication.setAppContext(RuntimeEnvironment.getApplication());
        // Runs before onCreate, so the startup work onCreate does already sees the cleared state.
        AppUtils.clearFirstEnter();
        RuntimeEnvironment.getApplication().onCreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The device stands at (latitude, longitude) in the given district of Beijing. */
    public static void locate(double latitude, double longitude, String district) {
        stand(latitude, longitude);
        // Every reverse lookup on that geocoder now answers with this one place, whatever
        // coordinates it is asked about.
        shadowOf(AMapLocationClient.getGeocoder(RuntimeEnvironment.getApplication()))
                .setFromLocation(Collections.singletonList(place(district)));
    }

    /** The device knows it stands at (latitude, longitude). */
    public static void stand(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The place a geocoder names for the given district of Beijing. */
    public static Address place(String district) {
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("北京市");
        place.setLocality("北京市");
        place.setSubLocality(district);
        return place;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        // setup drives create, start, postCreate, resume and visible, so the activity is returned
        // fully resumed.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The activity the app started last, if it is of the given class. */
    public static Intent nextStarted(Class<? extends Activity> cls) {
        // Taking the next started intent removes it from Robolectric's record. A class mismatch
        // therefore returns null and the intent is still used up.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null && intent.getComponent() != null
                && cls.getName().equals(intent.getComponent().getClassName()) ? intent : null;
    }

    /** Selects the tab and lets its page come up. */
    public static void tab(cn.evberex.forecast.main.MainActivity main, int itemId) {
        main.mNavigation.setSelectedItemId(itemId);
        // Idles the main looper so work posted by the selection runs before the caller inspects
        // the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times with a 25 ms sleep, about ten seconds in all, idling the main
        // looper each round so results posted from background threads are delivered.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Checks once more after the loop: a condition met on the last round still passes, and a
        // timeout fails with this message.
        assertTrue("the app did not settle", done.getAsBoolean());
    }
}
