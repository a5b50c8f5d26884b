/*
 * Binds the toolbar, tab radio group and view pager of the order screen to the activity's fields,
 * and clears them on reset.
 */
package com.bellatro.agent.function.order.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MyOrderActivity$$ViewInjector<T extends MyOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view is looked up as required, so a layout without one of these ids fails at injection
   * instead of leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.order_radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.order_radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.radioGroup = null;
    target.viewPager = null;
  }
}
