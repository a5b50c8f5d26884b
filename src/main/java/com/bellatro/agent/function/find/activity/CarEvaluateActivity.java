/*
 * Shows the car evaluation screen: it sets a layout holding a toolbar and two radio buttons in a
 * radio group, and passes the toolbar to the base class, while the data, listener and hand-off
 * hooks do nothing.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;

public class CarEvaluateActivity extends FrameActivity {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;


    @InjectView(R.id.appraise_good)
    RadioButton mAppraiseGood;
    @InjectView(R.id.appraise_bad)
    RadioButton mAppraiseBad;
    @InjectView(R.id.appraise_radio)
    RadioGroup mAppraiseRadio;


    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        // The layout is set first because mToolbar is bound to the view with id toolbar inside
        // this layout.
        setContentView(R.layout.activity_car_evaluate);
        setToolbar(mToolbar);

    }

    @Override
    protected void initListener() {

    }
}
