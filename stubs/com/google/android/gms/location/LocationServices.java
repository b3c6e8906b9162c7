// Stand-in for the Play services location client (com.google.android.gms.location): the served
// client needs the Play services app on the device, which is absent here. Written from the
// caller (app/watermark/location/FusedLocationProvider.java); it hands on to the platform
// LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
