/*
 * Binds the fragment's four view fields by id from the given source and nulls them again on reset.
 * The fragment's ButterKnife.inject call runs inject, and its ButterKnife.reset call runs reset.
 */
package com.bellatro.agent.function.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletNewFundFlowAllFragment$$ViewInjector<T extends com.bellatro.agent.function.mine.fragment.MineWalletNewFundFlowAllFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent, so a
    // layout lacking any of these views stops injection.
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.no_data_result, "field 'mNoDataResult'");
    target.mNoDataResult = finder.castView(view, R.id.no_data_result, "field 'mNoDataResult'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override public void reset(T target) {
    // Drops the view references so the fragment no longer holds them after reset.
    target.mListView = null;
    target.mNoDataLayout = null;
    target.mNoDataResult = null;
    target.mRefreshLayout = null;
  }
}
