package com.free.travelguide.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.free.travelguide.R;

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

        TextView panorama = (TextView) activity.getFragmentManager().findFragmentById(R.id.g_map_street).getView();
        assertEquals("Street View: 16.8305, -99.9055", panorama.getText().toString());
    }
}
