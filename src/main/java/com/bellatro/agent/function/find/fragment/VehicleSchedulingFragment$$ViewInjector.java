/*
 * Binds the nearby_station and my_station views of a VehicleSchedulingFragment to mNearbyStation
 * and mMyStation, and reset clears both. If either id is missing from the layout, or either view
 * does not match its field's type, inject fails.
 */
package com.bellatro.agent.function.find.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class VehicleSchedulingFragment$$ViewInjector<T extends VehicleSchedulingFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nearby_station, "field 'mNearbyStation'");
        target.mNearbyStation = finder.castView(view, R.id.nearby_station, "field 'mNearbyStation'");
        view = finder.findRequiredView(source, R.id.my_station, "field 'mMyStation'");
        target.mMyStation = finder.castView(view, R.id.my_station, "field 'mMyStation'");
    }

    @Override public void reset(T target) {
        target.mNearbyStation = null;
        target.mMyStation = null;
    }
}
