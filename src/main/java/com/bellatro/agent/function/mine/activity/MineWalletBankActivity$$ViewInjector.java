/*
 * Assigns MineWalletBankActivity's fields from the views with matching ids and nulls them in
 * reset. These are the toolbar, the bound-card text, the holder, bank-name and card-number inputs,
 * the GridPasswordView password grid and the OK button. Every view is required: a missing id, or a
 * view of another type, stops inject with an error that names the field from the quoted string.
 * Field names differ from the ids (card to mCardTv, pwd to mPwd), so a field rename in the
 * activity must be mirrored in both methods here.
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

public class MineWalletBankActivity$$ViewInjector<T extends MineWalletBankActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCardTv'");
    target.mCardTv = finder.castView(view, R.id.card, "field 'mCardTv'");
    view = finder.findRequiredView(source, R.id.holder, "field 'mHolderEt'");
    target.mHolderEt = finder.castView(view, R.id.holder, "field 'mHolderEt'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'mBankNameEt'");
    target.mBankNameEt = finder.castView(view, R.id.bank_name, "field 'mBankNameEt'");
    view = finder.findRequiredView(source, R.id.card_no, "field 'mCardNoEt'");
    target.mCardNoEt = finder.castView(view, R.id.card_no, "field 'mCardNoEt'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'mPwd'");
    target.mPwd = finder.castView(view, R.id.pwd, "field 'mPwd'");
    view = finder.findRequiredView(source, R.id.ok, "field 'mOkBtn'");
    target.mOkBtn = finder.castView(view, R.id.ok, "field 'mOkBtn'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mCardTv = null;
    target.mHolderEt = null;
    target.mBankNameEt = null;
    target.mCardNoEt = null;
    target.mPwd = null;
    target.mOkBtn = null;
  }
}
