/*
 * Connects MessageSetActivity's toolbar and its four Switch fields to the views with matching ids
 * in the source, and clears them again in reset. Every lookup is required, so inject fails if the
 * layout lacks one of these ids or holds another view type under it. The error names the field
 * from the quoted string. After reset the fields are null and must not be used.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MessageSetActivity$$ViewInjector<T extends MessageSetActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.msg, "field 'mMsg'");
    target.mMsg = finder.castView(view, R.id.msg, "field 'mMsg'");
    view = finder.findRequiredView(source, R.id.disturb, "field 'mDisturb'");
    target.mDisturb = finder.castView(view, R.id.disturb, "field 'mDisturb'");
    view = finder.findRequiredView(source, R.id.ring, "field 'mRing'");
    target.mRing = finder.castView(view, R.id.ring, "field 'mRing'");
    view = finder.findRequiredView(source, R.id.vibrate, "field 'mVibrate'");
    target.mVibrate = finder.castView(view, R.id.vibrate, "field 'mVibrate'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mMsg = null;
    target.mDisturb = null;
    target.mRing = null;
    target.mVibrate = null;
  }
}
