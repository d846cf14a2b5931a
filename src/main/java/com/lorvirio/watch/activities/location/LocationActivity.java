/*
 * Hosts a location fragment: on creation it inflates its layout, creates a LocationFragment, calls
 * refresh on it, and places it in the rl_location container with one committed transaction.
 */
package com.lorvirio.watch.activities.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.dorrelix.location.function.location.LocationFragment;
import com.lorvirio.watch.R;
import com.lk.baselibrary.base.RxBaseActivity;

public class LocationActivity extends RxBaseActivity {
    @Override
    public void daggerInit() {

    }

    @Override
    public void titleInit() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        LocationFragment locationFragment = LocationFragment.newInstance();
        // refresh runs before the transaction below is committed, so the fragment is not yet
        // attached to this activity when it is called.
        locationFragment.refresh();
        ft.replace(R.id.rl_location, locationFragment);
        ft.commit();
    }
}
