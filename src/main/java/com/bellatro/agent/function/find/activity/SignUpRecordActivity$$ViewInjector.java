/*
 * Binds three views of a SignUpRecordActivity to its fields and clears them again: inject looks
 * each id up in the given source, casts the view to the field's type and assigns it, and reset
 * sets the same three fields back to null.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;

public class SignUpRecordActivity$$ViewInjector<T extends SignUpRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises if the id is missing.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.listView = null;
  }
}
