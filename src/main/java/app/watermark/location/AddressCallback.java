/*
 * Receives one geocoded address together with the longitude and latitude that produced it.
 */
package app.watermark.location;

import android.location.Address;

import androidx.annotation.NonNull;

public interface AddressCallback {

    void onAddressResolved(@NonNull Address address, double longitude, double latitude);
}
