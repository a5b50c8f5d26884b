/*
 * Assigns MineWalletModifyPasswordsActivity's toolbar, the old and new GridPasswordView grids and
 * the OK button from the views with matching ids, and sets them back to null in reset. Each lookup
 * is required, so inject fails if the layout lacks one of these ids or holds another view type
 * under it. The error names the field.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import com.jungly.gridpasswordview.GridPasswordView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletModifyPasswordsActivity$$ViewInjector<T extends MineWalletModifyPasswordsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.old_pwd, "field 'mOldPwd'");
    target.mOldPwd = finder.castView(view, R.id.old_pwd, "field 'mOldPwd'");
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'mNewPwd'");
    target.mNewPwd = finder.castView(view, R.id.new_pwd, "field 'mNewPwd'");
    view = finder.findRequiredView(source, R.id.ok, "field 'mOkBtn'");
    target.mOkBtn = finder.castView(view, R.id.ok, "field 'mOkBtn'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mOkBtn = null;
  }
}
