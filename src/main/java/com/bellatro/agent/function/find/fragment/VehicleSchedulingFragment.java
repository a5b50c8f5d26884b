/*
 * Shows the whole-vehicle scheduling tab, with two text entries that each open a different screen.
 * getInstance hands out one shared instance. initListener attaches this fragment as the click
 * listener of both views, and onClick picks the screen from the clicked view's id. When the view
 * is destroyed, the bound view fields are cleared while the instance itself stays alive.
 */
package com.bellatro.agent.function.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.find.activity.FreightInfoActivity;
import com.bellatro.agent.function.find.activity.SiteActivity;

/**
 * 物流黄页的整车调度：附近配货站，以及我的配货站与信息部
 */
public class VehicleSchedulingFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.nearby_station)
    TextView mNearbyStation;
    @InjectView(R.id.my_station)
    TextView mMyStation;

    /**
     * Holds the single instance. It is volatile so that, under the double-checked locking in
     * getInstance, a thread that reads it as non-null also sees it fully built.
     */
    private static volatile VehicleSchedulingFragment fragment;

    public static VehicleSchedulingFragment getInstance() {
        if (fragment == null) {
            synchronized (VehicleSchedulingFragment.class) {
                if (fragment == null) {
                    fragment = new VehicleSchedulingFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, R.layout.fragment_vehicle_scheduling);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initListener() {
        // Both views must already be bound when this runs, or setOnClickListener is called on
        // null.
        mNearbyStation.setOnClickListener(this);
        mMyStation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nearby_station:
                // Passes null as the second argument, so the opened screen gets nothing from here.
                openActivityNotClose(SiteActivity.class, null);
                break;
            case R.id.my_station:
                openActivityNotClose(FreightInfoActivity.class, null);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields so the long-lived shared instance stops referring to the
        // destroyed view tree.
        ButterKnife.reset(this);
    }
}
