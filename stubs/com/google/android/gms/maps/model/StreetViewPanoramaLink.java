// Stand-in for Google Play services' maps model: the type of StreetViewPanoramaLocation.links.
package com.google.android.gms.maps.model;

public class StreetViewPanoramaLink {
}
