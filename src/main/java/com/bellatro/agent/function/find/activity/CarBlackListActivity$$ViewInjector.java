/*
 * Binds the five view fields of CarBlackListActivity (toolbar, search box, search button, list and
 * refresh container) from a view source and clears them again. inject looks up each id as
 * required, so a missing id fails at once, then casts the view to the field's declared type and
 * assigns it.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;

public class CarBlackListActivity$$ViewInjector<T extends CarBlackListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.search_content, "field 'mSearchContent'");
        target.mSearchContent = finder.castView(view, R.id.search_content, "field 'mSearchContent'");
        view = finder.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn'");
        target.mSearchBtn = finder.castView(view, R.id.search_btn, "field 'mSearchBtn'");
        view = finder.findRequiredView(source, R.id.car_black_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.car_black_list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
        target.mSwipeContainer = finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
    }

    /**
     * Nulls the same five fields inject set, so the activity no longer keeps references to the
     * views; a new binding needs a matching line here.
     */
    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mSearchContent = null;
        target.mSearchBtn = null;
        target.mListView = null;
        target.mSwipeContainer = null;
    }
}
