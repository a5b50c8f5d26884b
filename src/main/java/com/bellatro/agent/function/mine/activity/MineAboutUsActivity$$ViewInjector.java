/*
 * Binds the About screen's toolbar, version text and check-update text by id to
 * MineAboutUsActivity's fields, and nulls all three in reset. Each lookup is required, so a layout
 * without one of these ids makes inject fail with an error naming the field. After reset the
 * activity must not touch them.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineAboutUsActivity$$ViewInjector<T extends MineAboutUsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.version, "field 'mVersion'");
    view = finder.findRequiredView(source, R.id.check_update, "field 'mCheckUpdate'");
    target.mCheckUpdate = finder.castView(view, R.id.check_update, "field 'mCheckUpdate'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mVersion = null;
    target.mCheckUpdate = null;
  }
}
