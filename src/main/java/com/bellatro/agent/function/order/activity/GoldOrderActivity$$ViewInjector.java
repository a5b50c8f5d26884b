/*
 * Binds the GoldOrderActivity's toolbar, radio group and view pager fields to views looked up by
 * id in the given source, then clears them on reset. Each lookup is a required lookup, so inject
 * needs a layout that already contains all three ids.
 */
package com.bellatro.agent.function.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class GoldOrderActivity$$ViewInjector<T extends GoldOrderActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.order_radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.order_radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    /**
     * Nulls the three fields so the target no longer references its views once they are discarded.
     */
    @Override
    public void reset(T target) {
        target.toolbar = null;
        target.radioGroup = null;
        target.viewPager = null;
    }
}
