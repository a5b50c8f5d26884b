/*
 * Binds MineWalletFundFlowNewActivity's toolbar and the type_group RadioGroup by id, both
 * required, and clears them in reset. The activity's filter listener is attached to the group this
 * sets, so inject has to run before initListener.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletFundFlowNewActivity$$ViewInjector<T extends MineWalletFundFlowNewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.type_group, "field 'mTypeGroup'");
    target.mTypeGroup = finder.castView(view, R.id.type_group, "field 'mTypeGroup'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mTypeGroup = null;
  }
}
