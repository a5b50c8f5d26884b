/*
 * Binds the four views in LogisticCardFragment's layout to its package-private fields by resource
 * id, and clears them again. The fragment calls ButterKnife.inject after inflating and
 * ButterKnife.reset in onDestroyView.
 */
package com.bellatro.agent.function.find.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class LogisticCardFragment$$ViewInjector<T extends com.bellatro.agent.function.find.fragment.LogisticCardFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id makes ButterKnife fail with the quoted field name.
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'logisticList'");
    target.logisticList = finder.castView(view, R.id.list_view, "field 'logisticList'");
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'editText'");
    target.editText = finder.castView(view, R.id.search_content, "field 'editText'");
  }

  @Override public void reset(T target) {
    // With these fields null, the fragment's late network callbacks can tell the view is gone by
    // checking mRefreshLayout.
    target.mRefreshLayout = null;
    target.logisticList = null;
    target.searchBtn = null;
    target.editText = null;
  }
}
