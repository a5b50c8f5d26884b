/*
 * Binds SearchCarSourceActivity's view fields to views in its layout, and later clears them, as
 * the ButterKnife injector for that activity. inject runs one find-then-cast pair for each field
 * against the given source. reset sets the same sixteen fields back to null. Every lookup goes
 * through findRequiredView, so an id missing from the layout stops the injection with an error
 * instead of leaving that field null.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;

public class SearchCarSourceActivity$$ViewInjector<T extends com.bellatro.agent.function.goodsCarSource.activity.SearchCarSourceActivity> implements ButterKnife.Injector<T> {
  /**
   * Looks up each id in source and casts the view to the type of the field it is assigned to.
   * Depending on the finder, source is an activity or a view. The quoted string only names the
   * field in the error raised when the view is absent or has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each found view is held in the shared local only until the next line casts it into its
    // field, so the pairs can be reordered but not split.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.start_place, "field 'mStartPlaceTv'");
    target.mStartPlaceTv = finder.castView(view, R.id.start_place, "field 'mStartPlaceTv'");
    view = finder.findRequiredView(source, R.id.start_place_con, "field 'mStartPlaceConLayout'");
    target.mStartPlaceConLayout = finder.castView(view, R.id.start_place_con, "field 'mStartPlaceConLayout'");
    view = finder.findRequiredView(source, R.id.end_place, "field 'mEndPlaceTv'");
    target.mEndPlaceTv = finder.castView(view, R.id.end_place, "field 'mEndPlaceTv'");
    view = finder.findRequiredView(source, R.id.end_place_con, "field 'mEndPlaceConLayout'");
    target.mEndPlaceConLayout = finder.castView(view, R.id.end_place_con, "field 'mEndPlaceConLayout'");
    view = finder.findRequiredView(source, R.id.type, "field 'mTypeTv'");
    target.mTypeTv = finder.castView(view, R.id.type, "field 'mTypeTv'");
    view = finder.findRequiredView(source, R.id.type_con, "field 'mTypeConLayout'");
    target.mTypeConLayout = finder.castView(view, R.id.type_con, "field 'mTypeConLayout'");
    view = finder.findRequiredView(source, R.id.length, "field 'mLengthTv'");
    target.mLengthTv = finder.castView(view, R.id.length, "field 'mLengthTv'");
    view = finder.findRequiredView(source, R.id.length_con, "field 'mLengthConLayout'");
    target.mLengthConLayout = finder.castView(view, R.id.length_con, "field 'mLengthConLayout'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.ivHint, "field 'ivHint'");
    target.ivHint = finder.castView(view, R.id.ivHint, "field 'ivHint'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tvLoadDataHint, "field 'tvLoadDataHint'");
    target.tvLoadDataHint = finder.castView(view, R.id.tvLoadDataHint, "field 'tvLoadDataHint'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'll_select'");
    target.ll_select = finder.castView(view, R.id.ll_select, "field 'll_select'");
  }

  /**
   * Nulls every field that inject assigned, so the activity stops holding views after reset.
   * Adding or removing a binding means changing both this list and inject.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mStartPlaceTv = null;
    target.mStartPlaceConLayout = null;
    target.mEndPlaceTv = null;
    target.mEndPlaceConLayout = null;
    target.mTypeTv = null;
    target.mTypeConLayout = null;
    target.mLengthTv = null;
    target.mLengthConLayout = null;
    target.ll_noData = null;
    target.ivHint = null;
    target.tvHint = null;
    target.tvLoadDataHint = null;
    target.ll_select = null;
  }
}
