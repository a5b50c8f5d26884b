/*
 * Binds the seven views of GoldApplyPaymentDialog (the payment date, the amount fields, the oil
 * card figure and the two buttons) by resource id, and clears them again. inject finds each id
 * with findRequiredView and casts it with castView to its field's type, so a missing id or a wrong
 * view type stops the injection instead of leaving a field null.
 */
package com.bellatro.agent.function.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

// Generated code from Butter Knife. Do not modify!
public class GoldApplyPaymentDialog$$ViewInjector<T extends com.bellatro.agent.function.order.activity.GoldApplyPaymentDialog> implements ButterKnife.Injector<T> {
  /**
   * source is the root searched for each id; the quoted string names the field in the error if the
   * lookup or cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPaymentDate, "field 'tvPaymentDate'");
    target.tvPaymentDate = finder.castView(view, R.id.tvPaymentDate, "field 'tvPaymentDate'");
    view = finder.findRequiredView(source, R.id.tvTransTotal, "field 'tvTransTotal'");
    target.tvTransTotal = finder.castView(view, R.id.tvTransTotal, "field 'tvTransTotal'");
    view = finder.findRequiredView(source, R.id.tvPoundage, "field 'tvPoundage'");
    target.tvPoundage = finder.castView(view, R.id.tvPoundage, "field 'tvPoundage'");
    view = finder.findRequiredView(source, R.id.tvArrival, "field 'tvArrival'");
    target.tvArrival = finder.castView(view, R.id.tvArrival, "field 'tvArrival'");
    view = finder.findRequiredView(source, R.id.cancelPaymentBtn, "field 'cancelPaymentBtn'");
    target.cancelPaymentBtn = finder.castView(view, R.id.cancelPaymentBtn, "field 'cancelPaymentBtn'");
    view = finder.findRequiredView(source, R.id.okPaymentBtn, "field 'okPaymentBtn'");
    target.okPaymentBtn = finder.castView(view, R.id.okPaymentBtn, "field 'okPaymentBtn'");
    view = finder.findRequiredView(source, R.id.tvOilCardPrice, "field 'tvOilCardPrice'");
    target.tvOilCardPrice = finder.castView(view, R.id.tvOilCardPrice, "field 'tvOilCardPrice'");
  }

  /**
   * Nulls the same seven fields that inject set, so the activity no longer holds those views once
   * they are released.
   */
  @Override public void reset(T target) {
    target.tvPaymentDate = null;
    target.tvTransTotal = null;
    target.tvPoundage = null;
    target.tvArrival = null;
    target.cancelPaymentBtn = null;
    target.okPaymentBtn = null;
    target.tvOilCardPrice = null;
  }
}
