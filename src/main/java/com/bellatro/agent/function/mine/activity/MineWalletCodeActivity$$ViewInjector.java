/*
 * Binds the toolbar and the wallet-code image view from the given source into
 * MineWalletCodeActivity's fields through ButterKnife. Both lookups are required, so a missing id
 * fails with the quoted field name as its message.
 */
package com.bellatro.agent.function.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletCodeActivity$$ViewInjector<T extends MineWalletCodeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.wallet_code, "field 'mCodeIv'");
    target.mCodeIv = finder.castView(view, R.id.wallet_code, "field 'mCodeIv'");
  }

  /**
   * Drops both view references so the activity no longer holds its views after unbinding.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mCodeIv = null;
  }
}
