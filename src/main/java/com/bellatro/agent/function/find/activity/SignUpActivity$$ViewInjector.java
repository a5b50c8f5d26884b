/*
 * Binds SignUpActivity's cancel and OK text views by id as required views and sets both back to
 * null on reset; a layout missing btn_cancel or btn_ok fails at inject time.
 */
package com.bellatro.agent.function.find.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class SignUpActivity$$ViewInjector<T extends SignUpActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.btn_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.btn_ok, "field 'tvOk'");
  }

  @Override public void reset(T target) {
    target.tvCancel = null;
    target.tvOk = null;
  }
}
