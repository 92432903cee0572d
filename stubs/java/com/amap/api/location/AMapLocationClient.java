// Stand-in for AMap's location client (a device service): answers, while a location permission is held,
// with the last location Android's LocationManager knows and Geocoder's place names, on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    /** The geocoder could not be reached. */
    private static final int ERROR_NETWORK = 4;
    /** No location is known, or the app may not read it. */
    private static final int ERROR_NO_LOCATION = 12;
    /** The geocoder knows no place at the location. */
    private static final int ERROR_NO_ADDRESS = 8;

    /** One geocoder for the process: Robolectric keeps a geocoder's test data per instance. */
    private static Geocoder geocoder;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored in this stub, unlike AMap, where it sets the locating mode and whether
     * the client locates once or keeps locating.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * Each call here answers once; AMap's client, on its default options, keeps answering at an
     * interval until stopLocation.
     */
    public void startLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(locate());
                }
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The geocoder every client asks (tests set its answers through its shadow). */
    public static synchronized Geocoder getGeocoder(Context context) {
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext());
        }
        return geocoder;
    }

    private AMapLocation locate() {
        Location last = null;
        try {
            // a device's LocationManager refuses an app that holds neither location permission
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no location permission");
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(ERROR_NO_LOCATION, "no location permission");
        }
        if (last == null) {
            return new AMapLocation(ERROR_NO_LOCATION, "no location known");
        }
        List<Address> addresses;
        try {
            addresses = getGeocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
        } catch (IOException e) {
            return new AMapLocation(ERROR_NETWORK, "geocoder not reachable: " + e.getMessage());
        }
        if (addresses == null || addresses.isEmpty()) {
            return new AMapLocation(ERROR_NO_ADDRESS, "no place known at the location");
        }
        Address address = addresses.get(0);
        AMapLocation result = new AMapLocation(last);
        result.province = address.getAdminArea();
        result.city = address.getLocality();
        result.district = address.getSubLocality();
        return result;
    }
}
