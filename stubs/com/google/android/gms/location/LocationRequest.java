// Stand-in for the Play services location client (com.google.android.gms.location): the served
// client needs the Play services app on the device, which is absent here. Written from the
// caller (app/watermark/location/FusedLocationProvider.java); it hands on to the platform
// LocationManager.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    // Kept as set; interval becomes the platform minimum time between fixes.
    long interval;
    long fastestInterval;
    long maxWaitTime;
    int priority;

    private LocationRequest() {}

    /**
     * All fields start at 0 here, while the real create() defaults to balanced-power priority.
     */
    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }

    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }

    public LocationRequest setMaxWaitTime(long millis) { maxWaitTime = millis; return this; }
}
