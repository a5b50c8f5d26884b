/*
 * Binds five views of MineWalletFindPwd1Activity from the source: the toolbar, phone text,
 * get-code button, code input and confirm button. Each id is required, so a layout lacking any of
 * them fails with that field's quoted name, and each view is cast to the field's declared type.
 */
package com.bellatro.agent.function.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletFindPwd1Activity$$ViewInjector<T extends MineWalletFindPwd1Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.phone, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.get_auth_code, "field 'mGetAuthCode'");
    target.mGetAuthCode = finder.castView(view, R.id.get_auth_code, "field 'mGetAuthCode'");
    view = finder.findRequiredView(source, R.id.code, "field 'mCodeEt'");
    target.mCodeEt = finder.castView(view, R.id.code, "field 'mCodeEt'");
    view = finder.findRequiredView(source, R.id.ok, "field 'mOkBtn'");
    target.mOkBtn = finder.castView(view, R.id.ok, "field 'mOkBtn'");
  }

  /**
   * Nulls every bound field so the activity no longer keeps references to its views.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mPhoneTv = null;
    target.mGetAuthCode = null;
    target.mCodeEt = null;
    target.mOkBtn = null;
  }
}
