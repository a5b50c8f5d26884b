package com.bellatro.agent.function.find.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;

public class LogisticCardFragment$$ViewInjector<T extends com.bellatro.agent.function.find.fragment.LogisticCardFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, and castView fails if the
    // view is not the field's type.
    view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'logisticList'");
    target.logisticList = (ListView) finder.castView(view, R.id.list_view, "field 'logisticList'");
    view = (View) finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
    target.searchBtn = (Button) finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    view = (View) finder.findRequiredView(source, R.id.search_content, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.search_content, "field 'editText'");
  }

  /**
   * Called from onDestroyView. It nulls every bound view so the fragment does not keep the old
   * view tree.
   */
  @Override public void reset(T target) {
    target.mRefreshLayout = null;
    target.logisticList = null;
    target.searchBtn = null;
    target.editText = null;
  }
}
