/*
 * Binds the four view fields of BidActivity from an inflated view source and releases them again.
 * inject looks up each id through the finder, casts the view to the field's declared type and
 * assigns it. reset nulls the same four fields so the activity stops holding those views.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;

public class BidActivity$$ViewInjector<T extends BidActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required, so a layout missing any of these ids makes injection fail here
     * rather than leave a field null.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.record_sign_up, "field 'record'");
        target.record = finder.castView(view, R.id.record_sign_up, "field 'record'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    }

    @Override public void reset(T target) {
        target.mToolbar = null;
        target.record = null;
        target.mRefreshLayout = null;
        target.mListView = null;
    }
}
