/*
 * Binds the six views of FailOrderActivity, from the toolbar and list to the empty-state hint, by
 * resource id and clears them again. inject finds each id with findRequiredView and casts it with
 * castView to its field's type, so a missing id or a wrong view type stops the injection. reset
 * nulls the same six fields so the activity no longer holds them.
 */
package com.bellatro.agent.function.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

// Generated code from Butter Knife. Do not modify!
public class FailOrderActivity$$ViewInjector<T extends com.bellatro.agent.function.order.activity.FailOrderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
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
   * After this call every bound field is null, which the null checks on mRefreshLayout in
   * FailOrderActivity guard against.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.ll_noData = null;
    target.ivHint = null;
    target.tvHint = null;
  }
}
