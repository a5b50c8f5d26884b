/*
 * Binds the seven view fields of PublishGoodsManageActivity to views found through the finder, and
 * clears them again. inject looks up each id in source, casts the view to the field's type and
 * stores it on the target. reset sets the same seven fields back to null.
 */
package com.bellatro.agent.function.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;

public class PublishGoodsManageActivity$$ViewInjector<T extends com.bellatro.agent.function.home.activity.PublishGoodsManageActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, and the string names the target field so that a missing view is
   * reported against that field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found as a plain View and then cast to the field's declared type, such as
    // Toolbar for R.id.toolbar; the one local variable is reused for all seven fields.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btnPublish, "field 'btnPublish'");
    target.btnPublish = finder.castView(view, R.id.btnPublish, "field 'btnPublish'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.ivHint, "field 'ivHint'");
    target.ivHint = finder.castView(view, R.id.ivHint, "field 'ivHint'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
  }

  /**
   * Drops the references set by inject so the target no longer holds its views; only these seven
   * fields are touched.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.btnPublish = null;
    target.ll_noData = null;
    target.ivHint = null;
    target.tvHint = null;
  }
}
