/*
 * Binds the toolbar and the frozen-amount text view from the source into
 * MineWalletDepositActivity's fields. Each id is required and cast to the field's type.
 */
package com.bellatro.agent.function.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletDepositActivity$$ViewInjector<T extends MineWalletDepositActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.bond, "field 'mBondTv'");
    target.mBondTv = finder.castView(view, R.id.bond, "field 'mBondTv'");
  }

  /**
   * Nulls both bindings so the activity stops referencing its views.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mBondTv = null;
  }
}
