/*
 * Binds five fields of OrderCanceFragment to views found by id under source, and reset nulls them
 * again. ButterKnife.inject calls inject after the layout is inflated, and ButterKnife.reset calls
 * reset from onDestroyView.
 */
package com.bellatro.agent.function.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class OrderCanceFragment$$ViewInjector<T extends com.bellatro.agent.function.order.fragment.OrderCanceFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // must exist in the inflated layout.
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

  @Override public void reset(T target) {
    // After this, code in the fragment that runs later must check these fields for null.
    target.mListView = null;
    target.mRefreshLayout = null;
    target.ll_noData = null;
    target.ivHint = null;
    target.tvHint = null;
  }
}
