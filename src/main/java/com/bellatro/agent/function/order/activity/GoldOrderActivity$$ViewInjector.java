package com.bellatro.agent.function.order.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class GoldOrderActivity$$ViewInjector<T extends GoldOrderActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A required view fails when its id is missing, so each id must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.order_radioGroup, "field 'radioGroup'");
        target.radioGroup = (RadioGroup) finder.castView(view, R.id.order_radioGroup, "field 'radioGroup'");
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    /**
     * After reset the fields are null until the next inject.
     */
    @Override
    public void reset(T target) {
        target.toolbar = null;
        target.radioGroup = null;
        target.viewPager = null;
    }
}
