/*
 * Binds the views of ReleaseGoodsActivity's layout to the activity's fields, and clears those
 * bindings again. inject looks up each id through the finder, casts it to the field's declared
 * type and assigns it on the target. reset sets the same 19 fields back to null. Each id is
 * required, so a layout that lacks one fails during inject rather than leaving a field null. Both
 * methods touch exactly the fields the activity marks with @InjectView, so adding or removing an
 * annotated field means changing both lists.
 */
package com.bellatro.agent.function.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ReleaseGoodsActivity$$ViewInjector<T extends com.bellatro.agent.function.home.activity.ReleaseGoodsActivity> implements ButterKnife.Injector<T> {
  /**
   * For each of the 19 fields, findRequiredView resolves the id from source, and castView converts
   * it to the field's type. The quoted string names the field for Butter Knife's error message
   * when the view is missing or has the wrong type. Assignments write straight into the target's
   * package-visible fields, so those fields cannot be private.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.delivery_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.delivery_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.goods_info_layout, "field 'mGoodsInfoLayout'");
    target.mGoodsInfoLayout = finder.castView(view, R.id.goods_info_layout, "field 'mGoodsInfoLayout'");
    view = finder.findRequiredView(source, R.id.start_place, "field 'tvStartPlace'");
    target.tvStartPlace = finder.castView(view, R.id.start_place, "field 'tvStartPlace'");
    view = finder.findRequiredView(source, R.id.end_place, "field 'tvEndPlace'");
    target.tvEndPlace = finder.castView(view, R.id.end_place, "field 'tvEndPlace'");
    view = finder.findRequiredView(source, R.id.end_place_add, "field 'ivPlaceAdd'");
    target.ivPlaceAdd = finder.castView(view, R.id.end_place_add, "field 'ivPlaceAdd'");
    view = finder.findRequiredView(source, R.id.goods_info, "field 'edGoodsType'");
    target.edGoodsType = finder.castView(view, R.id.goods_info, "field 'edGoodsType'");
    view = finder.findRequiredView(source, R.id.ivGoodsName, "field 'ivGoodsName'");
    target.ivGoodsName = finder.castView(view, R.id.ivGoodsName, "field 'ivGoodsName'");
    view = finder.findRequiredView(source, R.id.rl_goodType, "field 'rl_goodType'");
    target.rl_goodType = finder.castView(view, R.id.rl_goodType, "field 'rl_goodType'");
    view = finder.findRequiredView(source, R.id.tvCarType, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tvCarType, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.car_length, "field 'tvCarLength'");
    target.tvCarLength = finder.castView(view, R.id.car_length, "field 'tvCarLength'");
    view = finder.findRequiredView(source, R.id.edGoodsWeight, "field 'edGoodsWeight'");
    target.edGoodsWeight = finder.castView(view, R.id.edGoodsWeight, "field 'edGoodsWeight'");
    view = finder.findRequiredView(source, R.id.edGoodsVolume, "field 'edGoodsVolume'");
    target.edGoodsVolume = finder.castView(view, R.id.edGoodsVolume, "field 'edGoodsVolume'");
    view = finder.findRequiredView(source, R.id.edRemark, "field 'edRemark'");
    target.edRemark = finder.castView(view, R.id.edRemark, "field 'edRemark'");
    view = finder.findRequiredView(source, R.id.remark_gridview, "field 'remark_gridview'");
    target.remark_gridview = finder.castView(view, R.id.remark_gridview, "field 'remark_gridview'");
    view = finder.findRequiredView(source, R.id.releaseBtn, "field 'releaseBtn'");
    target.releaseBtn = finder.castView(view, R.id.releaseBtn, "field 'releaseBtn'");
    view = finder.findRequiredView(source, R.id.check, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.check, "field 'mCheck'");
    view = finder.findRequiredView(source, R.id.goodsName_gridview, "field 'goodsName_gridview'");
    target.goodsName_gridview = finder.castView(view, R.id.goodsName_gridview, "field 'goodsName_gridview'");
    view = finder.findRequiredView(source, R.id.cb_isVisibility, "field 'cb_isVisibility'");
    target.cb_isVisibility = finder.castView(view, R.id.cb_isVisibility, "field 'cb_isVisibility'");
  }

  /**
   * Nulls the same 19 fields that inject assigned, in the same order, so the target keeps no view
   * references after reset.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.tvTime = null;
    target.mGoodsInfoLayout = null;
    target.tvStartPlace = null;
    target.tvEndPlace = null;
    target.ivPlaceAdd = null;
    target.edGoodsType = null;
    target.ivGoodsName = null;
    target.rl_goodType = null;
    target.tvCarType = null;
    target.tvCarLength = null;
    target.edGoodsWeight = null;
    target.edGoodsVolume = null;
    target.edRemark = null;
    target.remark_gridview = null;
    target.releaseBtn = null;
    target.mCheck = null;
    target.goodsName_gridview = null;
    target.cb_isVisibility = null;
  }
}
