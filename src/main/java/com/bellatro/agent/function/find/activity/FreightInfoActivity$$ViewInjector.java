/*
 * Binds the toolbar and tab_group views of a FreightInfoActivity to its two fields, and reset
 * clears them. findRequiredView fails if either id is missing from the layout, and castView fails
 * if the view is not the field's type.
 */
package com.bellatro.agent.function.find.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class FreightInfoActivity$$ViewInjector<T extends FreightInfoActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tab_group, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.tab_group, "field 'mRadioGroup'");
    }

    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mRadioGroup = null;
    }
}
