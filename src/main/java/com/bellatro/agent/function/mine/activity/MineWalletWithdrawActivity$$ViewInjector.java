/*
 * Binds the six view fields of MineWalletWithdrawActivity to views of its layout and clears them
 * again. The inject method finds each id in source through the finder and casts it to the field's
 * type, naming the field in the error message when a view is missing or of another type.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.jungly.gridpasswordview.GridPasswordView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletWithdrawActivity$$ViewInjector<T extends MineWalletWithdrawActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.bank, "field 'mBankTv'");
    target.mBankTv = finder.castView(view, R.id.bank, "field 'mBankTv'");
    view = finder.findRequiredView(source, R.id.balance, "field 'mBalanceTv'");
    target.mBalanceTv = finder.castView(view, R.id.balance, "field 'mBalanceTv'");
    view = finder.findRequiredView(source, R.id.amount, "field 'mAmountEt'");
    target.mAmountEt = finder.castView(view, R.id.amount, "field 'mAmountEt'");
    // The pwd view is cast to GridPasswordView, so the layout must use that widget under this id.
    view = finder.findRequiredView(source, R.id.pwd, "field 'mPwd'");
    target.mPwd = finder.castView(view, R.id.pwd, "field 'mPwd'");
    view = finder.findRequiredView(source, R.id.ok, "field 'mOkBtn'");
    target.mOkBtn = finder.castView(view, R.id.ok, "field 'mOkBtn'");
  }

  @Override public void reset(T target) {
    // After reset every field is null, so no callback of the activity may touch these views
    // afterwards.
    target.mToolbar = null;
    target.mBankTv = null;
    target.mBalanceTv = null;
    target.mAmountEt = null;
    target.mPwd = null;
    target.mOkBtn = null;
  }
}
