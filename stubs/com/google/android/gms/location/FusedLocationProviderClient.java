// Stand-in for the Play services location client (com.google.android.gms.location): the served
// client needs the Play services app on the device, which is absent here. Written from the
// caller (app/watermark/location/FusedLocationProvider.java); it hands on to the platform
// LocationManager.
// High accuracy listens to GPS and network; any other priority to network only. Each platform
// fix arrives as a LocationResult holding that fix; a provider switching on or off is reported
// through onLocationAvailability (whether any of the chosen providers is on).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public synchronized void requestLocationUpdates(LocationRequest request, LocationCallback callback,
            Looper looper) {
        removeLocationUpdates(callback);
        List<String> providers = new ArrayList<>();
        if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.retainAll(manager.getAllProviders());
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onProviderEnabled(String provider) { availabilityChanged(); }

            @Override
            public void onProviderDisabled(String provider) { availabilityChanged(); }

            private void availabilityChanged() {
                boolean on = false;
                for (String p : providers) on |= manager.isProviderEnabled(p);
                callback.onLocationAvailability(new LocationAvailability(on));
            }
        };
        listeners.put(callback, listener);
        for (String provider : providers) {
            // Only interval is used here, while the real client also honours fastestInterval and
            // maxWaitTime.
            manager.requestLocationUpdates(provider, request.interval, 0f, listener, looper);
        }
    }

    public synchronized void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
    }
}
