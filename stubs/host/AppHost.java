/*
 * The program's host (a device is not here): starts the weather-server stand-in, gives the device
 * a location (Beijing's Haidian district, through Robolectric's LocationManager and Geocoder),
 * grants the permissions, runs the manifest's launcher activity the way Android does, with the
 * user's tap on OK in the privacy screen, and writes what the screen shows to target/screen-*.png,
 * printing its texts. Run: mvn test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Locale;

import stubs.server.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        WeatherServer server = WeatherServer.start(8987);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(39.9593);
            location.setLongitude(116.2981);
            location.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(LocationManager.class))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
            Address place = new Address(Locale.CHINA);
            place.setAdminArea("北京市");
            place.setLocality("北京市");
            place.setSubLocality("海淀区");
            shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(place));
            shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.READ_PHONE_STATE);

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = start(launch);
            // every screen that starts another is followed; on the privacy screen the user taps OK
            int ok = app.getResources().getIdentifier("btn_ok", "id", app.getPackageName());
            // Robolectric does not launch the activities that a screen starts.
            // getNextStartedActivity only hands back the recorded intents, so each one is built
            // and set up here in turn.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                Activity started = start(next);
                if (started.findViewById(ok) == null) {
                    activity = started;
                    continue;
                }
                started.findViewById(ok).performClick();
                settle(500);
                // On a device, Android passes the finished screen's result back to the caller
                // itself. Here it is delivered to the waiting activity by hand with receiveResult.
                shadowOf(activity).receiveResult(next, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
                settle(500);
            }
            settle(8000);
            write(activity, "target/screen-" + activity.getClass().getSimpleName() + ".png");
        } finally {
            server.close();
        }
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        settle(500);
        return controller.get();
    }

    /** Runs the main thread's work while the server and the app's threads answer. */
    private static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            // Robolectric's main looper runs queued work only when it is idled. This loop keeps
            // draining it while other threads post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void write(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + path + " (" + activity.getClass().getName() + "):");
        print(decor);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
