/*
 * Activity standing in for the game host in tests. As an ILetoContainer it gives modules its
 * config, itself as context and its content frame as the ad container. It records each event they
 * send as "event params" in events for assertions. await is a polling helper for answers that
 * arrive through the main looper.
 */
package com.vallavan.lib.leto.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.ILetoContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * A page holding a game container, as the host's would: it runs game "game1" and keeps the events
 * the modules send it.
 */
public class ContainerPage extends Activity implements ILetoContainer {

    public final AppConfig appConfig = new AppConfig("game1");
    public final List<String> events = new ArrayList<>();

    @Override
    public AppConfig getAppConfig() {
        return appConfig;
    }

    @Override
    public void notifyServiceSubscribeHandler(String event, String params, int pageId) {
        // Event and params are joined with one space; pageId is dropped.
        events.add(event + " " + params);
    }

    /**
     * Permission requests are ignored and the callback is never called.
     */
    @Override
    public void onPermissionRequested(String[] permissions, PermissionRequestCallback callback) {
    }

    @Override
    public Context getLetoContext() {
        return this;
    }

    @Override
    public ViewGroup getAdContainer() {
        return findViewById(android.R.id.content);
    }

    /**
     * Runs the main thread until a result comes (5 s at most) and gives the last one.
     */
    public static String await(List<String> results) throws InterruptedException {
        // Up to 500 rounds of idle and a 10 ms sleep make about 5 s; the loop stops as soon as a
        // result arrives.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs work posted while the last result came in.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when nothing came, otherwise the newest entry.
        return results.isEmpty() ? null : results.get(results.size() - 1);
    }
}
