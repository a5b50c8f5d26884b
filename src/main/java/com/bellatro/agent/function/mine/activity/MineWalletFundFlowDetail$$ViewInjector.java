/*
 * Binds MineWalletFundFlowDetail's toolbar and nine detail TextViews by id, and nulls them in
 * reset. The views are name, amount, state, time, line number, order number, counterpart, bank and
 * route. Because T only has to extend MineWalletFundFlowDetail, the same injector can serve
 * subclasses such as AgentPayDetail that add no views, as long as their layout carries every one
 * of these ids. Each lookup is required, so a layout missing R.id.route, for example, makes inject
 * fail with 'mRouteTv' named in the error.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletFundFlowDetail$$ViewInjector<T extends MineWalletFundFlowDetail> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.amount, "field 'mAmountTv'");
    target.mAmountTv = finder.castView(view, R.id.amount, "field 'mAmountTv'");
    view = finder.findRequiredView(source, R.id.state, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.state, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.line_no, "field 'mLineNoTv'");
    target.mLineNoTv = finder.castView(view, R.id.line_no, "field 'mLineNoTv'");
    view = finder.findRequiredView(source, R.id.order_no, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.order_no, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.target, "field 'mTargetTv'");
    target.mTargetTv = finder.castView(view, R.id.target, "field 'mTargetTv'");
    view = finder.findRequiredView(source, R.id.bank, "field 'mBankTv'");
    target.mBankTv = finder.castView(view, R.id.bank, "field 'mBankTv'");
    view = finder.findRequiredView(source, R.id.route, "field 'mRouteTv'");
    target.mRouteTv = finder.castView(view, R.id.route, "field 'mRouteTv'");
  }

  /**
   * Clears exactly the ten fields that inject set.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mNameTv = null;
    target.mAmountTv = null;
    target.mStateTv = null;
    target.mTimeTv = null;
    target.mLineNoTv = null;
    target.mOrderNoTv = null;
    target.mTargetTv = null;
    target.mBankTv = null;
    target.mRouteTv = null;
  }
}
