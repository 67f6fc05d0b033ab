// Stands in for the device's location service, which is not here: Google Play services' location
// settings check and fused location provider (the real play-services 15.0.1 classes, whose far
// side these shadows answer; registered in robolectric.properties), and Android's Geocoder. It
// answers as a device with location on: the settings are fine, the last location is the device's
// own position (none until set) and the Geocoder knows that position's address line.
package com.telmezo.Onlivery_v3;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class DeviceLocation {
    private static Location position;
    private static String addressLine;

    /** Puts the device at this position, with this address line (or none); null latitude: no position. */
    public static void set(Double latitude, Double longitude, String line) {
        position = null;
        if (latitude != null) {
            position = new Location("fused");
            position.setLatitude(latitude);
            position.setLongitude(longitude);
        }
        addressLine = line;
    }

    /** LocationServices.SettingsApi: location is on. */
    @Implements(className = "com.google.android.gms.internal.location.zzbk")
    public static class Settings {
        @Implementation
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                LocationSettingsRequest request) {
            return PendingResults.immediatePendingResult(
                    new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS)));
        }
    }

    /** The fused location provider: its last location is the device's position. */
    @Implements(FusedLocationProviderClient.class)
    public static class Fused {
        @Implementation
        public Task<Location> getLastLocation() {
            return Tasks.forResult(position == null ? null : new Location(position));
        }
    }

    /** The Geocoder: the device's position has its address line; other points have none. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (position != null && addressLine != null && position.getLatitude() == latitude
                    && position.getLongitude() == longitude) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, addressLine);
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                found.add(address);
            }
            return found;
        }
    }
}
