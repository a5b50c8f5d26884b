/*
 * Shows freight listings in one fragment container, switched by a ChoiceView with a left and a
 * right tab. initComponent sets the layout and toolbar and opens the vehicle fragment. The tab
 * listener swaps in the vehicle or the retail fragment on each click. Back finishes the screen.
 */
package com.bellatro.agent.function.find.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.find.fragment.FreightRetailFragment;
import com.bellatro.agent.function.find.fragment.FreightVehicleFragment;
import com.bellatro.agent.widgets.view.ChoiceView;

public class FreightActivity extends FrameActivity {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.choice)
    ChoiceView mChoiceView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_freight);
        setToolbar(toolbar);
        // The vehicle fragment is shown first, under tag freight_vehicle, the same fragment a
        // left-tab click selects.
        replaceFragment(R.id.fragment_container, FreightVehicleFragment.getInstance(), "freight_vehicle", false);

    }

    @Override
    protected void initListener() {
        // Each click replaces the container content even when that tab's fragment is already
        // showing; both fragments are obtained through getInstance.
        mChoiceView.setOnTabClickListener(new ChoiceView.onTabClickListener() {
            @Override
            public void onLeftClick() {
                replaceFragment(R.id.fragment_container, "freight_vehicle", FreightVehicleFragment.getInstance());
            }

            @Override
            public void onRightClick() {
                replaceFragment(R.id.fragment_container, "freight_retail", FreightRetailFragment.getInstance());
            }
        });
    }

    /**
     * Finishes without calling super.onBackPressed, so the base classes' back handling is skipped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
