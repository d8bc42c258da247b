/*
 * Shows a Street View panorama of a place picked from a spinner of five named spots. onCreate
 * fills the spinner and requests the panorama asynchronously. The fields lat and lng hold the
 * place to show; onItemSelected updates them and moves the panorama once it exists.
 * onStreetViewPanoramaReady stores the panorama, attaches a listener that toasts when a position
 * has no Street View, and moves to the current lat and lng, so a selection made before the
 * panorama is ready still takes effect.
 */
package com.free.travelguide.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.free.travelguide.R;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import java.util.ArrayList;
import java.util.List;

public class StreetViewClass extends AppCompatActivity implements
        OnStreetViewPanoramaReadyCallback, AdapterView.OnItemSelectedListener {
    StreetViewPanorama streetView;
    /**
     * Starting coordinates, shown if the panorama is ready before the spinner reports a selection;
     * they match none of the listed places.
     */
    double lat = 16.8531;
    double lng = -99.8237;


    @Override

    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_streetview);

        List<String> categories = new ArrayList<String>();
        // These labels must match the strings compared in onItemSelected exactly; a label with no
        // matching branch leaves the coordinates unchanged.
        categories.add("La Quebrada");
        categories.add("Fort of San Diego");
        categories.add("Playa Condesa");
        categories.add("Playa Caletilla");
        categories.add("Playa La Angosta");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner spinner_streetView = findViewById(R.id.spinner_streetView);
        spinner_streetView.setAdapter(dataAdapter);
        spinner_streetView.setOnItemSelectedListener(this);

        // The panorama fragment comes from the framework fragment manager, not the support one,
        // and the layout must hold it under this id or the cast or the call fails.
        StreetViewPanoramaFragment streetViewPanoramaFragment = (StreetViewPanoramaFragment)
                getFragmentManager().findFragmentById(R.id.g_map_street);
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this);
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
        // Kept so that later spinner selections can move the panorama.
        streetView = streetViewPanorama;
        streetView.setOnStreetViewPanoramaChangeListener(new StreetViewPanorama.OnStreetViewPanoramaChangeListener() {
            @Override
            public void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation) {
                // A location without panorama links has no Street View: a toast says so.
                if (streetViewPanoramaLocation == null || streetViewPanoramaLocation.links == null) {
                    Toast.makeText(StreetViewClass.this, "No street view", Toast.LENGTH_SHORT).show();
                }
            }
        });
        streetView.setPosition(new LatLng(this.lat, this.lng));


    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String item = adapterView.getItemAtPosition(position).toString();
        Log.i("Value spinner",item);
        if (item.equals("La Quebrada")) {
            this.lat = Double.valueOf(16.8485);
            this.lng = Double.valueOf(-99.9105);

        } else if (item.equals("Fort of San Diego")) {
            this.lat = Double.valueOf(16.8499838);
            this.lng = Double.valueOf(-99.9022380);

        } else if (item.equals("Playa Condesa")) {
            this.lat = Double.valueOf(16.8550);
            this.lng = Double.valueOf(-99.8740);

        } else if (item.equals("Playa Caletilla")) {
            this.lat = Double.valueOf(16.8305);
            this.lng = Double.valueOf(-99.9055);

        }else if (item.equals("Playa La Angosta")){
            this.lat=Double.valueOf(16.8427);
            this.lng=Double.valueOf(-99.9125);
        }
        // Until onStreetViewPanoramaReady sets streetView, it moves to the chosen place then.
        if (streetView != null) streetView.setPosition(new LatLng(this.lat, this.lng));
    }

    /**
     * No action: the current coordinates and view stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
