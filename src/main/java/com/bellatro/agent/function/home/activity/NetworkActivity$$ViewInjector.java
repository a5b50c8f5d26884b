/*
 * Assigns NetworkActivity's toolbar and settings button from the layout by id, each through a
 * required lookup and then a cast to the field's type, so neither may be missing; reset sets both
 * fields back to null.
 */
package com.bellatro.agent.function.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * Binds the toolbar and the settings button of NetworkActivity by ID.
 */
public class NetworkActivity$$ViewInjector<T extends NetworkActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btnSetting, "field 'btnSetting'");
    target.btnSetting = finder.castView(view, R.id.btnSetting, "field 'btnSetting'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.btnSetting = null;
  }
}
