// Stand-in for the Play services location client (com.google.android.gms.location): the served
// client needs the Play services app on the device, which is absent here. Written from the
// caller (app/watermark/location/FusedLocationProvider.java); it hands on to the platform
// LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}

    public void onLocationAvailability(LocationAvailability availability) {}
}
