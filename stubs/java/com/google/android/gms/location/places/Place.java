// Stand-in for com.google.android.gms.location.places.Place of play-services-places (not served):
// a place picked in PlaceAutocomplete.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    LatLng getLatLng();
}
