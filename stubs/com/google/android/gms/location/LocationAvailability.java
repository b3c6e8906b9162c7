// Stand-in for the Play services location client (com.google.android.gms.location): the served
// client needs the Play services app on the device, which is absent here. Written from the
// caller (app/watermark/location/FusedLocationProvider.java); it hands on to the platform
// LocationManager.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) { this.available = available; }

    public boolean isLocationAvailable() { return available; }

    @Override
    public String toString() {
        return "LocationAvailability[isLocationAvailable: " + available + "]";
    }
}
