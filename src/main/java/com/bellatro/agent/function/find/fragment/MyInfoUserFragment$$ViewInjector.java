/*
 * Binds MyInfoUserFragment's add button, list and refresh container by resource id, and releases
 * them again. ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView drive it.
 */
package com.bellatro.agent.function.find.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MyInfoUserFragment$$ViewInjector<T extends com.bellatro.agent.function.find.fragment.MyInfoUserFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes ButterKnife fail with the quoted field name, and castView converts each
    // view to the field's type.
    view = finder.findRequiredView(source, R.id.add_btn, "field 'mAddBtn'");
    target.mAddBtn = finder.castView(view, R.id.add_btn, "field 'mAddBtn'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
    target.mSwipeContainer = finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
  }

  @Override public void reset(T target) {
    // After this, the fragment's null checks on mSwipeContainer detect a destroyed view.
    target.mAddBtn = null;
    target.mListView = null;
    target.mSwipeContainer = null;
  }
}
