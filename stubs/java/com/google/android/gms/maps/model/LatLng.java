// Stand-in for com.google.android.gms.maps.model.LatLng of play-services-maps (served only from
// 17.0.0, which is androidx): a point given by latitude and longitude in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
