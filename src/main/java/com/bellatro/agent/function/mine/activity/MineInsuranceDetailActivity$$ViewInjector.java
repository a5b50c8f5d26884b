/*
 * Wires MineInsuranceDetailActivity's toolbar and nine policy TextViews to the views with matching
 * ids, and clears them on reset. Each pair of lines finds a view in the source, then casts it to
 * the field's declared type. The quoted text names the field in the error raised when the id is
 * absent or the cast fails. The activity's fields are package-private, and that is what lets this
 * class in the same package assign them directly.
 */
package com.bellatro.agent.function.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * Binds the toolbar and the policy's text fields by id; every one is required.
 */
public class MineInsuranceDetailActivity$$ViewInjector<T extends MineInsuranceDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Call this only once the layout holding these ids is in place; otherwise the very first lookup,
   * for the toolbar, already fails.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvPolicyNo, "field 'tvPolicyNo'");
    target.tvPolicyNo = finder.castView(view, R.id.tvPolicyNo, "field 'tvPolicyNo'");
    view = finder.findRequiredView(source, R.id.tvInsuranceName, "field 'tvInsuranceName'");
    target.tvInsuranceName = finder.castView(view, R.id.tvInsuranceName, "field 'tvInsuranceName'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsValue, "field 'tvGoodsValue'");
    target.tvGoodsValue = finder.castView(view, R.id.tvGoodsValue, "field 'tvGoodsValue'");
    view = finder.findRequiredView(source, R.id.tvInsuranceCost, "field 'tvInsuranceCost'");
    target.tvInsuranceCost = finder.castView(view, R.id.tvInsuranceCost, "field 'tvInsuranceCost'");
    view = finder.findRequiredView(source, R.id.tvStartDestination, "field 'tvStartDestination'");
    target.tvStartDestination = finder.castView(view, R.id.tvStartDestination, "field 'tvStartDestination'");
    view = finder.findRequiredView(source, R.id.tvEndDestination, "field 'tvEndDestination'");
    target.tvEndDestination = finder.castView(view, R.id.tvEndDestination, "field 'tvEndDestination'");
    view = finder.findRequiredView(source, R.id.tvLicensePlate, "field 'tvLicensePlate'");
    target.tvLicensePlate = finder.castView(view, R.id.tvLicensePlate, "field 'tvLicensePlate'");
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds the views. Code that reads
   * them afterwards gets null.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.tvPolicyNo = null;
    target.tvInsuranceName = null;
    target.tvGoodsName = null;
    target.tvGoodsValue = null;
    target.tvInsuranceCost = null;
    target.tvStartDestination = null;
    target.tvEndDestination = null;
    target.tvLicensePlate = null;
    target.tvStartTime = null;
  }
}
