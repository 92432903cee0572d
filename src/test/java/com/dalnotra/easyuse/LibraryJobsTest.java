/*
 * Exercises three library services from a real activity. The Router opens targets given as a
 * class, an http URL, a class name with a query, the app scheme, or a registered alias. EventApi
 * delivers only to registered subscribers. PermissionRequester passes each result on to its
 * callback. setUp resets the shared context and builds a CaptureActivity to start from and to
 * request permissions on. It nulls Router.instance, so every test gets a fresh router with no
 * aliases left from earlier tests.
 */
package com.dalnotra.easyuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.crash.InnerCrashActivity;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.hybrid.activity.InnerBrowseActivity;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.route.core.AppSchemeHandler;
import com.dalnotra.easyuse.scan.view.CaptureActivity;
import com.dalnotra.easyuse.util.permission.PermissionCallbackAdapter;
import com.dalnotra.easyuse.util.permission.PermissionRequester;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        BuiApplication.appContext = null;
        BuiApplication.setAppContext(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        // The CaptureActivity serves only as a ready activity to start others from.
        activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Router.instance = null;
    }

    @Test
    public void routerOpensClassUrlAndAlias() {
        // Opening a class starts it from the given activity, so the intent is read from that
        // activity's shadow.
        assertTrue(Router.getInstance().open(activity, InnerCrashActivity.class));
        assertEquals(InnerCrashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Opened from the application context, a web URL goes to the in-app browser, and its
        // intent is recorded on the application's shadow.
        assertTrue(Router.getInstance().open(app, "https://news.example/a?id=3"));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(InnerBrowseActivity.class.getName(), web.getComponent().getClassName());
        // The URL reaches the browser unchanged, query included, under PARAMS_URL.
        assertEquals("https://news.example/a?id=3", web.getStringExtra(InnerBrowseActivity.PARAMS_URL));

        // A url with its own query still opens, the request code appended after it.
        for (String url : new String[]{InnerCrashActivity.class.getName() + "?id=5",
                AppSchemeHandler.SCHEME + "://" + InnerCrashActivity.class.getName() + "?id=5"}) {
            // Both the bare class name and the scheme form are expected to open, and the query's
            // id=5 arrives as the string extra "id".
            assertTrue(url, Router.getInstance().open(activity, url));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(InnerCrashActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("5", started.getStringExtra("id"));
        }

        // The alias exists only after registerActivity, since setUp dropped the previous router.
        Router.getInstance().registerActivity("crash", InnerCrashActivity.class);
        assertTrue(Router.getInstance().open(activity, "crash"));
        assertEquals(InnerCrashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A name that is neither a class, a URL nor an alias makes open return false.
        assertFalse(Router.getInstance().open(activity, "unknown"));
    }

    public static class Subscriber {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(EventApi.EventMessage message) {
            seen.add(message.what);
        }
    }

    @Test
    public void eventsReachRegisteredSubscriberOnly() {
        Subscriber subscriber = new Subscriber();
        EventApi.register(subscriber);
        // 1026 is posted while registered and 1027 after unregistering, so seen must be exactly
        // [1026].
        EventApi.post(new EventApi.EventMessage(1026, 40));
        EventApi.unregister(subscriber);
        EventApi.post(new EventApi.EventMessage(1027, null));
        assertEquals(List.of(1026), subscriber.seen);
    }

    @Test
    public void permissionResultReachesTheCallback() {
        final List<String> calls = new ArrayList<>();
        // The adapter lets the test override only the three callbacks it checks, each logging a
        // line in call order.
        PermissionCallbackAdapter callback = new PermissionCallbackAdapter() {
            @Override
            public void onPermissionsGranted(boolean isPermissionDialog) {
                calls.add("granted " + isPermissionDialog);
            }

            @Override
            public void onNeverAskAgain(List<String> neverAskAgainList) {
                calls.add("never " + neverAskAgainList);
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // A denial for request code 7 is expected to arrive as onNeverAskAgain carrying the
        // permission.
        PermissionRequester.requestPermissions(activity, perms, 7, callback);
        PermissionRequester.onRequestPermissionsResult(7, perms, new int[]{PackageManager.PERMISSION_DENIED}, activity);
        // An interrupted request gives empty results: a cancel, not a grant.
        PermissionRequester.requestPermissions(activity, perms, 9, callback);
        PermissionRequester.onRequestPermissionsResult(9, new String[0], new int[0], activity);
        shadowOf(app).grantPermissions(perms);
        // With the permission already granted at the application level, the request with code 8 is
        // expected to call onPermissionsGranted(true) directly, with no result step.
        PermissionRequester.requestPermissionsIfNeeded(activity, 8, "tips", perms, callback);
        // The order of the three lines shows each request was answered by its own result, in turn.
        assertEquals(List.of("never [" + perms[0] + "]", "cancel", "granted true"), calls);
    }
}
