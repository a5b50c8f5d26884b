/*
 * Binds only the toolbar into SiteActivity.mToolbar, and reset sets it back to null; a layout
 * without that id makes inject fail.
 */
package com.bellatro.agent.function.find.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class SiteActivity$$ViewInjector<T extends SiteActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    @Override public void reset(T target) {
        target.mToolbar = null;
    }
}
