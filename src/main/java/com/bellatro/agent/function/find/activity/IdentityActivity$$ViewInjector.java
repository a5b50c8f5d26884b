/*
 * Binds the five IdentityActivity view fields to their views by id, and clears them again. inject
 * looks up each id in source with findRequiredView and then casts the view to the field's declared
 * type. reset sets every field back to null so that the activity holds no views after unbinding.
 */
package com.bellatro.agent.function.find.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class IdentityActivity$$ViewInjector<T extends IdentityActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks one of these ids fails here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.identity_btn, "field 'mIdentityBtn'");
    target.mIdentityBtn = finder.castView(view, R.id.identity_btn, "field 'mIdentityBtn'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recent_record_rl, "field 'mRecentRecord'");
    target.mRecentRecord = finder.castView(view, R.id.recent_record_rl, "field 'mRecentRecord'");
    view = finder.findRequiredView(source, R.id.identity_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.identity_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
    target.mSwipeContainer = finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
  }

  @Override public void reset(T target) {
    target.mIdentityBtn = null;
    target.mToolbar = null;
    target.mRecentRecord = null;
    target.mListView = null;
    target.mSwipeContainer = null;
  }
}
