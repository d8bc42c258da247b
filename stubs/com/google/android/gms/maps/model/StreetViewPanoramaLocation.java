// Stand-in for Google Play services' maps model (no device or Play services here): the called members only.
package com.google.android.gms.maps.model;

public class StreetViewPanoramaLocation {
    public final StreetViewPanoramaLink[] links;
    public final LatLng position;

    public StreetViewPanoramaLocation(StreetViewPanoramaLink[] links, LatLng position) {
        this.links = links;
        this.position = position;
    }
}
