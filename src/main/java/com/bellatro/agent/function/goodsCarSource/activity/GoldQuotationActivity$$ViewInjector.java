/*
 * Binds the toolbar and the order_radioGroup view onto the quotation list activity's toolbar and
 * radioGroup fields, requiring both ids in the layout; reset sets both fields back to null.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class GoldQuotationActivity$$ViewInjector<T extends GoldQuotationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.order_radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.order_radioGroup, "field 'radioGroup'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.radioGroup = null;
  }
}
