// Stand-in for the Play services location client (com.google.android.gms.location): the served
// client needs the Play services app on the device, which is absent here. Written from the
// caller (app/watermark/location/FusedLocationProvider.java); it hands on to the platform
// LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public List<Location> getLocations() { return locations; }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
