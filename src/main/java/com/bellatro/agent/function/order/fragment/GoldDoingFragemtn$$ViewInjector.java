/*
 * Binds the fragment's five view fields to views found by id in an inflated layout, and clears
 * them again. inject looks up each id with findRequiredView, which takes a text naming the field
 * for its error message, then casts the view to the field's type. reset sets the same five fields
 * to null so the fragment keeps no views once its view is destroyed.
 */
package com.bellatro.agent.function.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;

public class GoldDoingFragemtn$$ViewInjector<T extends GoldDoingFragemtn> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout lacking any of these ids makes injection fail
        // instead of leaving that field null.
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
        target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
        view = finder.findRequiredView(source, R.id.ivHint, "field 'ivHint'");
        target.ivHint = finder.castView(view, R.id.ivHint, "field 'ivHint'");
        view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
    }

    @Override
    public void reset(T target) {
        target.mListView = null;
        target.mRefreshLayout = null;
        target.ll_noData = null;
        target.ivHint = null;
        target.tvHint = null;
    }
}
