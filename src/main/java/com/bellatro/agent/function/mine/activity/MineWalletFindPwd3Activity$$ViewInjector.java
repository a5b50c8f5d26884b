/*
 * Binds MineWalletFindPwd3Activity's toolbar, grid password input, confirm button and phone text
 * view from the source. Each is a required view cast to its field's type. The phone view lands in
 * clientPhone, which the activity uses to call customer service.
 */
package com.bellatro.agent.function.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletFindPwd3Activity$$ViewInjector<T extends MineWalletFindPwd3Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.new_pwd, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.ok, "field 'mOkBtn'");
    target.mOkBtn = finder.castView(view, R.id.ok, "field 'mOkBtn'");
    view = finder.findRequiredView(source, R.id.phone, "field 'clientPhone'");
    target.clientPhone = finder.castView(view, R.id.phone, "field 'clientPhone'");
  }

  /**
   * Clears all four fields so the activity stops holding its views.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mPassword = null;
    target.mOkBtn = null;
    target.clientPhone = null;
  }
}
