package com.bellatro.agent.function.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;
import com.bellatro.agent.widgets.view.MyGridView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ReleaseGoodsActivity$$ViewInjector<T extends com.bellatro.agent.function.home.activity.ReleaseGoodsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.delivery_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.delivery_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.goods_info_layout, "field 'mGoodsInfoLayout'");
    target.mGoodsInfoLayout = (LinearLayout) finder.castView(view, R.id.goods_info_layout, "field 'mGoodsInfoLayout'");
    view = (View) finder.findRequiredView(source, R.id.start_place, "field 'tvStartPlace'");
    target.tvStartPlace = (TextView) finder.castView(view, R.id.start_place, "field 'tvStartPlace'");
    view = (View) finder.findRequiredView(source, R.id.end_place, "field 'tvEndPlace'");
    target.tvEndPlace = (TextView) finder.castView(view, R.id.end_place, "field 'tvEndPlace'");
    view = (View) finder.findRequiredView(source, R.id.end_place_add, "field 'ivPlaceAdd'");
    target.ivPlaceAdd = (ImageView) finder.castView(view, R.id.end_place_add, "field 'ivPlaceAdd'");
    view = (View) finder.findRequiredView(source, R.id.goods_info, "field 'edGoodsType'");
    target.edGoodsType = (EditText) finder.castView(view, R.id.goods_info, "field 'edGoodsType'");
    view = (View) finder.findRequiredView(source, R.id.ivGoodsName, "field 'ivGoodsName'");
    target.ivGoodsName = (ImageView) finder.castView(view, R.id.ivGoodsName, "field 'ivGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.rl_goodType, "field 'rl_goodType'");
    target.rl_goodType = (RelativeLayout) finder.castView(view, R.id.rl_goodType, "field 'rl_goodType'");
    view = (View) finder.findRequiredView(source, R.id.tvCarType, "field 'tvCarType'");
    target.tvCarType = (TextView) finder.castView(view, R.id.tvCarType, "field 'tvCarType'");
    view = (View) finder.findRequiredView(source, R.id.car_length, "field 'tvCarLength'");
    target.tvCarLength = (TextView) finder.castView(view, R.id.car_length, "field 'tvCarLength'");
    view = (View) finder.findRequiredView(source, R.id.edGoodsWeight, "field 'edGoodsWeight'");
    target.edGoodsWeight = (EditText) finder.castView(view, R.id.edGoodsWeight, "field 'edGoodsWeight'");
    view = (View) finder.findRequiredView(source, R.id.edGoodsVolume, "field 'edGoodsVolume'");
    target.edGoodsVolume = (EditText) finder.castView(view, R.id.edGoodsVolume, "field 'edGoodsVolume'");
    view = (View) finder.findRequiredView(source, R.id.edRemark, "field 'edRemark'");
    target.edRemark = (EditText) finder.castView(view, R.id.edRemark, "field 'edRemark'");
    view = (View) finder.findRequiredView(source, R.id.remark_gridview, "field 'remark_gridview'");
    target.remark_gridview = (MyGridView) finder.castView(view, R.id.remark_gridview, "field 'remark_gridview'");
    view = (View) finder.findRequiredView(source, R.id.releaseBtn, "field 'releaseBtn'");
    target.releaseBtn = (Button) finder.castView(view, R.id.releaseBtn, "field 'releaseBtn'");
    view = (View) finder.findRequiredView(source, R.id.check, "field 'mCheck'");
    target.mCheck = (CheckBox) finder.castView(view, R.id.check, "field 'mCheck'");
    view = (View) finder.findRequiredView(source, R.id.goodsName_gridview, "field 'goodsName_gridview'");
    target.goodsName_gridview = (MyGridView) finder.castView(view, R.id.goodsName_gridview, "field 'goodsName_gridview'");
    view = (View) finder.findRequiredView(source, R.id.cb_isVisibility, "field 'cb_isVisibility'");
    target.cb_isVisibility = (CheckBox) finder.castView(view, R.id.cb_isVisibility, "field 'cb_isVisibility'");
  }

  /**
   * Sets every bound field back to null. After this, any click handler or picker callback that
   * touches these views would throw, so the activity must not use them once reset has run.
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
