/*
 * Asks the Google Play services fused location client for high-accuracy updates and geocodes the
 * first usable fix through the inherited resolveAddress, which then notifies registered listeners.
 * Nothing happens unless both coarse and fine location permissions are granted. The anonymous
 * callback runs on the main looper and logs each batch. It removes itself from the client once a
 * non-empty batch has been handled, so each start call yields at most one geocoded address.
 */
package app.watermark.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.permission.check.PermissionChecker;

import com.dorrolia.baseutil.log.FMLog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FusedLocationProvider extends LocationResolver {

    @Override
    public void start(@NonNull Context context) {

        // If either permission is missing, start returns without requesting updates, and listeners
        // hear nothing.
        if (PermissionChecker.isGranted(context, "android.permission.ACCESS_COARSE_LOCATION")
                && PermissionChecker.isGranted(context, "android.permission.ACCESS_FINE_LOCATION")) {
            final FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);

            LocationRequest request = LocationRequest.create();
            request.setInterval(10000L);
            request.setFastestInterval(1000L);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // A max wait of one second, well under the ten-second interval, keeps the client from
            // holding fixes back to deliver them in batches.
            request.setMaxWaitTime(1000L);

            LocationCallback callback = new LocationCallback() {
                @Override
                public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                    super.onLocationAvailability(locationAvailability);
                    FMLog.INSTANCE.debug("onLocationAvailability " + locationAvailability);
                }

                @Override
                public void onLocationResult(@NonNull final LocationResult locationResult) {
                    FMLog log = FMLog.INSTANCE;
                    log.debug("onLocationResult " + Thread.currentThread());

                    List<Location> locationList = locationResult.getLocations();

                    // An empty batch returns before removeLocationUpdates, so the callback stays
                    // registered and waits for the next batch.
                    if (locationList.isEmpty()) {
                        log.debug("locationList isEmpty");
                        return;
                    }

                    // The client lists locations oldest first, so the last entry is the newest
                    // fix.
                    Location location = CollectionsKt.last(locationList);
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    String locationMessage = "location=" + location;
                    log.debug(locationMessage);

                    FusedLocationProvider.this.resolveAddress(longitude, latitude);
                    // one fix is enough, stop listening
                    client.removeLocationUpdates(this);
                }
            };

            FMLog.INSTANCE.debug("requestLocationUpdates");
            // Passing the main looper makes both callback methods, and the geocoding they trigger,
            // run on the main thread.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper());
        }
    }
}
