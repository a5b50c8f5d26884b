/*
 * Generated binding for GoldFinishFragment that looks up the list, refresh layout, empty-state
 * container, hint image and hint text in the inflated view and assigns them to the fragment's
 * package-visible fields; reset nulls the same fields.
 */
package com.bellatro.agent.function.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class GoldFinishFragment$$ViewInjector<T extends com.bellatro.agent.function.order.fragment.GoldFinishFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a renamed id surfaces at inject time rather than as a later null.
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

  /**
   * Called through ButterKnife.reset so the fragment stops holding views once its view is
   * destroyed.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.mRefreshLayout = null;
    target.ll_noData = null;
    target.ivHint = null;
    target.tvHint = null;
  }
}
