/*
 * Binds the settings screen's five views to the matching fields of MineSettingActivity. inject
 * looks up each id in the source with findRequiredView, which fails naming the field when the id
 * is absent, then casts the view to the field's type. reset sets the same five fields back to null
 * so the activity keeps no view references after unbinding. inject can only succeed once the
 * layout holding these ids is in place.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineSettingActivity$$ViewInjector<T extends MineSettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.modify, "field 'mModify'");
    target.mModify = finder.castView(view, R.id.modify, "field 'mModify'");
    view = finder.findRequiredView(source, R.id.aboutUs, "field 'mAboutUs'");
    target.mAboutUs = finder.castView(view, R.id.aboutUs, "field 'mAboutUs'");
    view = finder.findRequiredView(source, R.id.logout, "field 'mLogout'");
    target.mLogout = finder.castView(view, R.id.logout, "field 'mLogout'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mMessage = null;
    target.mModify = null;
    target.mAboutUs = null;
    target.mLogout = null;
  }
}
