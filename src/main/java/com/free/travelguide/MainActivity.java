/*
 * Shows SportsFragment as the whole content of the launcher activity.
 */
package com.free.travelguide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.free.travelguide.fragment.SportsFragment;

/**
 * The launcher screen: hosts SportsFragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state already holds the fragment, which the fragment manager re-attaches;
        // replacing it again would discard it for a new instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SportsFragment()).commit();
        }
    }
}
