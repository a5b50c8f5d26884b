/*
 * Binds the wallet screen's fourteen views to MineWalletActivity fields. These are the toolbar,
 * the total, balance and deposit labels, the deposit container and the action labels. inject
 * resolves each id with findRequiredView, which fails naming the field when a view is missing,
 * then converts it with castView. reset nulls all fourteen fields.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletActivity$$ViewInjector<T extends MineWalletActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.total, "field 'mTotalTv'");
    target.mTotalTv = finder.castView(view, R.id.total, "field 'mTotalTv'");
    view = finder.findRequiredView(source, R.id.withdraw, "field 'mWithdrawBtn'");
    target.mWithdrawBtn = finder.castView(view, R.id.withdraw, "field 'mWithdrawBtn'");
    view = finder.findRequiredView(source, R.id.recharge, "field 'mRechargeBtn'");
    target.mRechargeBtn = finder.castView(view, R.id.recharge, "field 'mRechargeBtn'");
    // castView takes its type from the field, so the container becomes a LinearLayout. Most other
    // fields, including withdraw and recharge, are TextView. If a field's type changes in the
    // activity, the view in the layout must still be compatible, or the cast fails during inject.
    view = finder.findRequiredView(source, R.id.deposit_container, "field 'mDepositLayout'");
    target.mDepositLayout = finder.castView(view, R.id.deposit_container, "field 'mDepositLayout'");
    view = finder.findRequiredView(source, R.id.deposit, "field 'mDepositTv'");
    target.mDepositTv = finder.castView(view, R.id.deposit, "field 'mDepositTv'");
    view = finder.findRequiredView(source, R.id.balance, "field 'mBalanceTv'");
    target.mBalanceTv = finder.castView(view, R.id.balance, "field 'mBalanceTv'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.bank, "field 'mBank'");
    target.mBank = finder.castView(view, R.id.bank, "field 'mBank'");
    view = finder.findRequiredView(source, R.id.fund, "field 'mFund'");
    target.mFund = finder.castView(view, R.id.fund, "field 'mFund'");
    view = finder.findRequiredView(source, R.id.modify_pwd, "field 'mModifyPwd'");
    target.mModifyPwd = finder.castView(view, R.id.modify_pwd, "field 'mModifyPwd'");
    view = finder.findRequiredView(source, R.id.find_pwd, "field 'mFindPwd'");
    target.mFindPwd = finder.castView(view, R.id.find_pwd, "field 'mFindPwd'");
    view = finder.findRequiredView(source, R.id.code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.transfer, "field 'mTransfer'");
    target.mTransfer = finder.castView(view, R.id.transfer, "field 'mTransfer'");
  }

  /**
   * reset clears exactly the fields that inject sets, so a field added to one method has to be
   * added to the other.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mTotalTv = null;
    target.mWithdrawBtn = null;
    target.mRechargeBtn = null;
    target.mDepositLayout = null;
    target.mDepositTv = null;
    target.mBalanceTv = null;
    target.mPhone = null;
    target.mBank = null;
    target.mFund = null;
    target.mModifyPwd = null;
    target.mFindPwd = null;
    target.mCode = null;
    target.mTransfer = null;
  }
}
