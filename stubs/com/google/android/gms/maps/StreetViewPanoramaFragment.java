// Stand-in for Google Play services' Street View (no device or Play services here): the called members only.
// Its view is a plain placeholder that shows the panorama's position as text.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StreetViewPanoramaFragment extends Fragment {
    private final StreetViewPanorama panorama = new StreetViewPanorama();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panorama.view = new TextView(inflater.getContext());
        panorama.view.setGravity(Gravity.CENTER);
        panorama.view.setBackgroundColor(Color.rgb(176, 190, 197));
        panorama.view.setTextColor(Color.BLACK);
        panorama.show();
        return panorama.view;
    }

    /** Hands the panorama to the callback later on the main thread, as the service does once it is ready. */
    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onStreetViewPanoramaReady(panorama));
    }
}
