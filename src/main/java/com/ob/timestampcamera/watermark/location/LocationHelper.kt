/*
 * Gives the app one shared location service: a fused location provider created on first use. start
 * begins it, and address callbacks are added to or removed from it.
 */
package com.ob.timestampcamera.watermark.location

import android.content.Context
import app.watermark.location.AddressCallback
import app.watermark.location.FusedLocationProvider
import app.watermark.location.LocationResolver
import app.watermark.location.LocationStarter

object LocationHelper: LocationStarter {

    private val mLocationAdapter : LocationResolver by lazy { FusedLocationProvider() }

    override fun start(context: Context) {
        mLocationAdapter.start(context);
    }

    fun addCallback(callback : AddressCallback){
        mLocationAdapter.addListener(callback)
    }

    fun removeCallback(callback: AddressCallback){
        mLocationAdapter.removeListener(callback)
    }
}
