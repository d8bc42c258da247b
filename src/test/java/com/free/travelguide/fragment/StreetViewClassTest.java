/*
 * Checks that StreetViewClass moves its panorama to the place picked in its spinner. It covers a
 * panorama that is ready first and a pick made before the panorama arrives. The panorama
 * fragment's view text reports the current position.
 */
package com.free.travelguide.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.free.travelguide.R;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreetViewClassTest {

    @Test
    public void choosingAPlaceMovesThePanoramaThere() {
        StreetViewClass activity = Robolectric.buildActivity(StreetViewClass.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner_streetView);

        spinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Street View: 16.8305, -99.9055", panorama(activity));

        activity.streetView.setPosition(new LatLng(16.8311, -99.9047)); // the user walks on
        assertEquals("Street View: 16.8311, -99.9047", panorama(activity));
    }

    @Test
    public void aPlaceChosenBeforeThePanoramaArrivesIsShownWhenItDoes() {
        // Only create() runs, so the panorama's ready callback is still queued on the main looper
        // when the place is chosen.
        StreetViewClass activity = Robolectric.buildActivity(StreetViewClass.class).create().get();

        activity.onItemSelected(activity.findViewById(R.id.spinner_streetView), null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Street View: 16.855, -99.874", panorama(activity));
    }

    /**
     * The panorama fragment's view is a TextView holding the position, found through the platform
     * fragment manager.
     */
    private static String panorama(StreetViewClass activity) {
        return ((TextView) activity.getFragmentManager().findFragmentById(R.id.g_map_street).getView()).getText().toString();
    }
}
