/*
 * Binds the add-order screen's views to the activity's fields. inject looks up each required view
 * by resource id in the source and casts it to the field's type. reset sets the same sixteen
 * fields back to null.
 */
package com.bellatro.agent.function.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * Generic over T, so any subclass of AddOrderActivity can use this binder. The fields are written
 * directly, so the activity must keep them non-private for this class to compile in the same
 * package.
 */
public class AddOrderActivity$$ViewInjector<T extends com.bellatro.agent.function.order.activity.AddOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted text names the field
   * in the error. castView converts the found view to the field's declared type. An exception here
   * leaves the fields bound before it set and the rest unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view local is reused for every lookup; each pair of lines binds exactly one field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvOrderHint, "field 'tvOrderHint'");
    target.tvOrderHint = finder.castView(view, R.id.tvOrderHint, "field 'tvOrderHint'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvDriverName, "field 'tvDriverName'");
    target.tvDriverName = finder.castView(view, R.id.tvDriverName, "field 'tvDriverName'");
    view = finder.findRequiredView(source, R.id.tvCarNumber, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.tvCarNumber, "field 'tvCarNumber'");
    view = finder.findRequiredView(source, R.id.tvOrderStartAddr, "field 'tvOrderStartAddr'");
    target.tvOrderStartAddr = finder.castView(view, R.id.tvOrderStartAddr, "field 'tvOrderStartAddr'");
    view = finder.findRequiredView(source, R.id.tvOrderEndAddr, "field 'tvOrderEndAddr'");
    target.tvOrderEndAddr = finder.castView(view, R.id.tvOrderEndAddr, "field 'tvOrderEndAddr'");
    view = finder.findRequiredView(source, R.id.tvCarInfo, "field 'tvCarInfo'");
    target.tvCarInfo = finder.castView(view, R.id.tvCarInfo, "field 'tvCarInfo'");
    view = finder.findRequiredView(source, R.id.tvOrderRemark, "field 'tvOrderRemark'");
    target.tvOrderRemark = finder.castView(view, R.id.tvOrderRemark, "field 'tvOrderRemark'");
    view = finder.findRequiredView(source, R.id.edInfoFree, "field 'edInfoFree'");
    target.edInfoFree = finder.castView(view, R.id.edInfoFree, "field 'edInfoFree'");
    view = finder.findRequiredView(source, R.id.edTotalFree, "field 'edTotalFree'");
    target.edTotalFree = finder.castView(view, R.id.edTotalFree, "field 'edTotalFree'");
    view = finder.findRequiredView(source, R.id.ivSendcar_order, "field 'ivSendcar_order'");
    target.ivSendcar_order = finder.castView(view, R.id.ivSendcar_order, "field 'ivSendcar_order'");
    view = finder.findRequiredView(source, R.id.cb_order, "field 'cb_order'");
    target.cb_order = finder.castView(view, R.id.cb_order, "field 'cb_order'");
    view = finder.findRequiredView(source, R.id.tvOrderAgreement, "field 'tvOrderAgreement'");
    target.tvOrderAgreement = finder.castView(view, R.id.tvOrderAgreement, "field 'tvOrderAgreement'");
    view = finder.findRequiredView(source, R.id.orderBtn, "field 'orderBtn'");
    target.orderBtn = finder.castView(view, R.id.orderBtn, "field 'orderBtn'");
    view = finder.findRequiredView(source, R.id.ivDetail, "field 'ivDetail'");
    target.ivDetail = finder.castView(view, R.id.ivDetail, "field 'ivDetail'");
  }

  /**
   * Nulls every field that inject filled, so the target stops holding its views; they stay null
   * until inject runs again.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.tvOrderHint = null;
    target.ivHead = null;
    target.tvDriverName = null;
    target.tvCarNumber = null;
    target.tvOrderStartAddr = null;
    target.tvOrderEndAddr = null;
    target.tvCarInfo = null;
    target.tvOrderRemark = null;
    target.edInfoFree = null;
    target.edTotalFree = null;
    target.ivSendcar_order = null;
    target.cb_order = null;
    target.tvOrderAgreement = null;
    target.orderBtn = null;
    target.ivDetail = null;
  }
}
