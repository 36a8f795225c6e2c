/*
 * Sets the flight layout and places the search fragment in its container.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/** Flight booking: hosts the flight search. */
public class FlightNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_new);
        // This runs only on a first start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flight_new_container, new FlightSearchFragment()).commit();
        }
    }
}
