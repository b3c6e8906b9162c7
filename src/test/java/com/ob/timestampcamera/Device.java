package com.ob.timestampcamera;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Display;

import devicestub.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: what a phone gives the app before it starts (granted
 * permissions, mounted storage, a media store, a GPS fix and the geocoder's address for it).
 */
public final class Device {
    /** The place of the fix: Times Square, New York. */
    public static final double LATITUDE = 40.758, LONGITUDE = -73.9855;

    private Device() {
    }

    /** Grants every permission the manifest asks for, mounts storage and starts the media store. */
    public static Application setUp() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions with the manifest's list, and all of it is
        // granted at once.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the store under the "media" authority, which MediaStore's URIs use.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Address address = new Address(Locale.US);
        address.setThoroughfare("7th Avenue");
        address.setSubThoroughfare("1560");
        address.setLocality("New York");
        address.setAdminArea("NY");
        address.setCountryName("United States");
        // The address sits exactly at LATITUDE and LONGITUDE, so a fix there finds it within the
        // 500 m radius.
        address.setLatitude(LATITUDE);
        address.setLongitude(LONGITUDE);
        // places and failure are static, so each setUp clears them and leaves one known place and
        // no failure.
        DeviceGeocoder.places.clear();
        DeviceGeocoder.places.add(address);
        DeviceGeocoder.failure = null;
        return app;
    }

    /** The GPS receiver reports a fix at the given place. */
    public static void fix(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = app.getSystemService(LocationManager.class);
        // GPS is enabled before the fix is given to it.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Sets both the wall clock and elapsed time to now, so the fix is current by either clock.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(location);
    }

    /** Android associates an activity's context with the display it shows on. */
    @Implements(className = "android.app.ContextImpl")
    public static class ActivityDisplay extends ShadowContextImpl {
        @Implementation
        protected Display getDisplay() {
            // Gives any context that asks for its display the default display.
            return ShadowDisplay.getDefaultDisplay();
        }
    }

    /** Stands in for the device's geocoding service: a fix near a known place answers its address. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        public static final List<Address> places = new ArrayList<>();
        public static IOException failure;

        @Implementation
        protected static boolean isPresent() {
            // Reports the geocoder as available, so the app takes its lookup path.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // A set failure is thrown before any lookup, as a failing service would throw.
            if (failure != null) throw failure;
            List<Address> result = new ArrayList<>();
            for (Address place : places) {
                // distanceBetween writes the distance in metres into metres[0].
                float[] metres = new float[1];
                Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), metres);
                // Keeps places within 500 m, in list order, and never more than maxResults.
                if (metres[0] < 500 && result.size() < maxResults) result.add(place);
            }
            return result;
        }
    }
}
