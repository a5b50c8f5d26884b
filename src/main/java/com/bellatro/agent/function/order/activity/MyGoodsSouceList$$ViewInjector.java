/*
 * Binds the toolbar, list and refresh layout of the goods-source list screen to the activity's
 * fields, and clears them again on reset.
 */
package com.bellatro.agent.function.order.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;

public class MyGoodsSouceList$$ViewInjector<T extends MyGoodsSouceList> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up as required, so a layout that lacks any of these three ids fails here
   * instead of leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  /**
   * Drops the view references so the activity no longer holds them.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
