/*
 * Base for location sources: a subclass's start obtains coordinates and calls resolveAddress,
 * which looks them up with Android's Geocoder and passes the first matching Address to every
 * registered AddressCallback. The listener list is shared across threads, so adding, removing and
 * notifying all synchronize on the same lock object. A geocoder exception, a null result or an
 * empty result is only logged, and no listener is called.
 */
package app.watermark.location;

import android.location.Address;
import android.location.Geocoder;

import androidx.annotation.NonNull;

import app.runtime.AppRuntime;

import com.dorrolia.baseutil.log.FMLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public abstract class LocationResolver implements LocationStarter {
    public final Object lock = new Object();
    /**
     * Kept in insertion order and notified in that order; a callback added twice is called twice,
     * and removeListener drops only its first occurrence.
     */
    public ArrayList<AddressCallback> listeners = new ArrayList<AddressCallback>();

    /**
     * Callbacks run while the lock is held, so a slow callback delays addListener and
     * removeListener on other threads; on the same thread the monitor is reentrant.
     */
    public final void notifyAddress(Address address, double longitude, double latitude) {

        // Adding, removing and notifying all share one lock, so another thread cannot change the
        // list during iteration; a copy is walked, so a callback may remove itself.
        synchronized (lock) {
            for (AddressCallback listener : new ArrayList<AddressCallback>(listeners)) {
                listener.onAddressResolved(address, longitude, latitude);
            }
        }
    }

    /**
     * Takes longitude first while Geocoder takes latitude first, which is why the arguments are
     * swapped at the lookup.
     */
    public final void resolveAddress(double longitude, double latitude) {
        List<Address> addresses;

        try {
            Geocoder geocoder = new Geocoder(AppRuntime.instance.getApplicationContext(), Locale.getDefault());
            // At most one result is requested; a null list is replaced by an empty one so that
            // both cases share the empty branch below.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null) {
                addresses = CollectionsKt.emptyList();
            }
        } catch (Exception e) {
            FMLog.INSTANCE.error(e.toString());
            // Any exception, such as an I/O failure of the geocoding service, ends up in the same
            // logged branch as an empty result.
            addresses = null;
        }

        if (addresses != null && addresses.isEmpty() != true) {
            String address = addresses.get(0).getAddressLine(0);

            FMLog log = FMLog.INSTANCE;
            log.debug("addresses[0]=" + addresses.get(0));


            String locality = addresses.get(0).getLocality();
            String subLocality = addresses.get(0).getSubLocality();
            String adminArea = addresses.get(0).getAdminArea();
            String countryName = addresses.get(0).getCountryName();
            String thoroughfare = addresses.get(0).getThoroughfare();
            String subThoroughfare = addresses.get(0).getSubThoroughfare();
            String premises = addresses.get(0).getPremises();
            String subAdminArea = addresses.get(0).getSubAdminArea();
            String feature = addresses.get(0).getFeatureName();
            String postalCode = addresses.get(0).getPostalCode();
            String myFeatureName = addresses.get(0).getFeatureName();

            log.debug("locality=" + locality + ", \naddress=" + address + ", \nadminArea=" + adminArea
                    + ", \nsubLocality=" + subLocality + ", \nfeatureName=" + feature
                    + ", \nsubAdminArea=" + subAdminArea
                    + ", \nthoroughfare=" + thoroughfare + ", \nsubThoroughfare=" + subThoroughfare + ", \npremises=" + premises
                    + ", \ncountryName=" + countryName + ", \nknowName=" + myFeatureName + ", \npostalCode=" + postalCode);

            // Listeners receive the coordinates that were looked up, not the ones stored in the
            // Address.
            notifyAddress(addresses.get(0), longitude, latitude);
        } else {
            FMLog.INSTANCE.debug("addresses is empty");
        }

    }

    public void addListener(@NonNull AddressCallback callback) {
        synchronized (lock) {
            listeners.add(callback);
        }
    }

    public void removeListener(@NonNull AddressCallback callback) {
        synchronized (lock) {
            listeners.remove(callback);
        }
    }

}
