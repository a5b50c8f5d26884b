/*
 * Binds the four views that PickingStationFragment declares with @InjectView to their layout ids,
 * and clears them again. inject looks up each id in the given source and casts it to the field's
 * type. reset sets the fields back to null so a destroyed view is not held.
 */
package com.bellatro.agent.function.find.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;

public class PickingStationFragment$$ViewInjector<T extends PickingStationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name when the id is absent from the inflated
    // layout, so a layout change breaks binding here rather than later.
    view = finder.findRequiredView(source, R.id.search_content, "field 'mSearchContent'");
    target.mSearchContent = finder.castView(view, R.id.search_content, "field 'mSearchContent'");
    view = finder.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn'");
    target.mSearchBtn = finder.castView(view, R.id.search_btn, "field 'mSearchBtn'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
    target.mSwipeContainer = finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
  }

  @Override public void reset(T target) {
    target.mSearchContent = null;
    target.mSearchBtn = null;
    target.mListView = null;
    target.mSwipeContainer = null;
  }
}
