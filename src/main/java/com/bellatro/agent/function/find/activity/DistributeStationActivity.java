/*
 * Hosts two fragments in one container and switches between them with a two-button radio group.
 * initComponent sets the layout and toolbar and fills the container, and listener re-runs the
 * fragment choice on every check change. onResume relabels both tabs each time the screen comes
 * back. Back finishes the screen directly.
 */
package com.bellatro.agent.function.find.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.find.fragment.DistributeStationFragment;
import com.bellatro.agent.function.find.fragment.VehicleSchedulingFragment;

public class DistributeStationActivity extends FrameActivity {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.TabRadioGroup)
    RadioGroup mRadioGroup;
    @InjectView(R.id.TabLeft)
    RadioButton tabLeft;
    @InjectView(R.id.TabRight)
    RadioButton tabRight;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The labels are set in onResume, so they are applied again on every resume and replace
        // any text the layout gave the buttons.
        tabLeft.setText("整车调度");
        tabRight.setText("零担专线");
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_distribute_station);
        setToolbar(mToolbar);
        // The replace after this call runs whatever tab is checked, so after initComponent the
        // container holds the vehicle scheduling fragment under tag vehicle.
        setCheckChangeData();
        replaceFragment(R.id.fragment_container, VehicleSchedulingFragment.getInstance(), "vehicle",false);
    }

    @Override
    protected void initListener() {
        // Uses the listener field below, which is created when the activity object is constructed,
        // so it already exists when this runs.
        mRadioGroup.setOnCheckedChangeListener(listener);
    }

    private RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
            setCheckChangeData();
        }
    };


    /**
     * Picks the fragment from the checked id: TabLeft gives VehicleSchedulingFragment, TabRight
     * gives DistributeStationFragment, and with no tab checked (id -1) the container is left as it
     * is.
     */
    private void setCheckChangeData() {
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.TabLeft) {
            replaceFragment(R.id.fragment_container, VehicleSchedulingFragment.getInstance(), "vehicle",false);
        } else if(mRadioGroup.getCheckedRadioButtonId() == R.id.TabRight){
            replaceFragment(R.id.fragment_container, "Distribute", DistributeStationFragment.getInstance());
        }
    }

    /**
     * Finishes without calling super.onBackPressed, so whatever the base classes do on back is
     * skipped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
