/*
 * Robolectric tests that feed a simulated fix from the Device fakes through LocationHelper and
 * check what reaches WatermarkConfig and a WatermarkView. setUp seeds the config with a known old
 * address and coordinates, so a test can tell a fresh resolution from no change. fix() idles the
 * main looper after Device.fix so that work posted there has run before any assert.
 */
package com.ob.timestampcamera.watermark.location

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.LocationManager
import android.os.Looper
import android.widget.FrameLayout
import app.watermark.location.AddressCallback
import app.watermark2.WatermarkConfig
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.ob.timestampcamera.Device
import com.ob.timestampcamera.watermark.widget.WatermarkView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** A fix becomes the watermark's address and coordinates. */
@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        Device.setUp()
        // Time and remark are off, so the watermark text in the first test is only the address
        // lines followed by the coordinates line.
        WatermarkConfig.showTime = false
        WatermarkConfig.showAddress = true
        WatermarkConfig.showGps = true
        WatermarkConfig.showRemark = false
        // These seed values are what noAddressLeavesTheStoredOneAsItWas expects to find unchanged.
        WatermarkConfig.address = "Old place"
        WatermarkConfig.coordinates = "1.0000°E  1.0000°N"
        WatermarkConfig.customLocation = ""
        WatermarkConfig.customCoordinates = ""
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun fix() {
        Device.fix(Device.LATITUDE, Device.LONGITUDE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFixSetsAddressCoordinatesAndWatermarkText() {
        val watermark = WatermarkView(activity)
        FrameLayout(activity).addView(watermark)
        WatermarkConfig.INSTANCE.startLocationUpdates(activity)
        var calls = 0
        // The callback removes itself while it is being notified, and calls == 1 shows it ran once
        // for the fix without that removal throwing.
        LocationHelper.addCallback(object : AddressCallback { // a one-shot callback
            override fun onAddressResolved(address: Address, longitude: Double, latitude: Double) {
                calls++
                LocationHelper.removeCallback(this)
            }
        })
        fix()
        assertEquals(1, calls)

        assertEquals("7th Avenue  1560\nNew York\nNY", WatermarkConfig.INSTANCE.displayLocation)
        // Longitude comes first, with a hemisphere letter instead of a sign, four decimals and two
        // spaces before the latitude, in the same form as the seed string.
        assertEquals("73.9855°W  40.7580°N", WatermarkConfig.INSTANCE.displayCoordinates)
        assertEquals("7th Avenue  1560\nNew York\nNY\n73.9855°W  40.7580°N", watermark.text.toString())
    }

    @Test
    fun noAddressLeavesTheStoredOneAsItWas() {
        // There are three start-and-fix rounds, each with one cause for no address, and after all
        // three the seed values must still stand.
        Device.DeviceGeocoder.places.clear() // the geocoder knows no place here
        LocationHelper.start(activity)
        fix()
        Device.setUp() // the place is known again
        Device.DeviceGeocoder.failure = IOException("grpc failed") // the geocoding service fails
        LocationHelper.start(activity)
        fix()
        // The failure is cleared so that in the last round only the denied permission differs.
        Device.DeviceGeocoder.failure = null
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION) // no permission: no request
        LocationHelper.start(activity)
        fix()

        assertEquals("Old place", WatermarkConfig.address)
        assertEquals("1.0000°E  1.0000°N", WatermarkConfig.coordinates)
    }

    @Test
    fun anEmptyLocationResultWaitsForTheNextFix() {
        LocationHelper.start(activity)
        val lm = app.getSystemService(LocationManager::class.java)
        // The location client hands the app's callback a result; an empty one must not end the wait.
        val listener = shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).single()
        // javac names the field for a captured variable in an anonymous class val$callback, so
        // this reads the LocationCallback that the GPS listener wraps.
        val callback = listener.javaClass.getDeclaredField("val\$callback").apply { isAccessible = true }
            .get(listener) as LocationCallback
        // Reflection builds a LocationResult holding an empty list of locations.
        val empty = LocationResult::class.java.getDeclaredConstructor(List::class.java)
            .apply { isAccessible = true }.newInstance(emptyList<Any>())
        callback.onLocationResult(empty)
        // The real fix that follows must still be resolved, as the address assert shows.
        fix()

        assertEquals("7th Avenue  1560\nNew York\nNY", WatermarkConfig.address)
    }
}
