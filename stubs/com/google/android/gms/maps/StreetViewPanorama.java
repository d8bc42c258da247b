// Stand-in for Google Play services' Street View (no device or Play services here): the called members only.
// It renders no imagery: its placeholder view shows the current position as text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetViewPanorama {
    private StreetViewPanoramaLocation location;
    private OnStreetViewPanoramaChangeListener listener;
    TextView view;

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    public final void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the panorama; each move is reported to the change listener. */
    public void setPosition(LatLng position) {
        location = new StreetViewPanoramaLocation(new StreetViewPanoramaLink[0], position);
        show();
        if (listener != null) {
            listener.onStreetViewPanoramaChange(location);
        }
    }

    void show() {
        if (view != null) {
            view.setText(location == null ? "Street View"
                    : "Street View: " + location.position.latitude + ", " + location.position.longitude);
        }
    }
}
