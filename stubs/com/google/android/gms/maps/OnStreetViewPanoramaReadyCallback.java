// Stand-in for Google Play services' Street View (no device or Play services here): the called members only.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
