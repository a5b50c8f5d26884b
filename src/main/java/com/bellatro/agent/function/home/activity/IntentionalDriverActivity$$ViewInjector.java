/*
 * Binds the six views of IntentionalDriverActivity's layout to its fields and clears them again.
 * inject looks up each id in source and casts it to the field's type. reset sets the same six
 * fields back to null, so any later code that touches them must check for null first, as
 * refreshDatas does.
 */
package com.bellatro.agent.function.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class IntentionalDriverActivity$$ViewInjector<T extends com.bellatro.agent.function.home.activity.IntentionalDriverActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is missing from
    // source, so every one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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
    target.toolbar = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.ll_noData = null;
    target.ivHint = null;
    target.tvHint = null;
  }
}
