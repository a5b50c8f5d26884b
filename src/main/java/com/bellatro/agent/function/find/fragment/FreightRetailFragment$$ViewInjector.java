/*
 * Binds the two place inputs, the search button, the refresh layout and the list of a
 * FreightRetailFragment by id, and nulls all five in reset. The fragment calls reset from
 * onDestroyView. That is why its refreshDatas checks mSwipeContainer for null before touching any
 * view, since a response can arrive after the views are gone.
 */
package com.bellatro.agent.function.find.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class FreightRetailFragment$$ViewInjector<T extends FreightRetailFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.start_place, "field 'mStartPlace'");
        target.mStartPlace = finder.castView(view, R.id.start_place, "field 'mStartPlace'");
        view = finder.findRequiredView(source, R.id.end_place, "field 'mEndPlace'");
        target.mEndPlace = finder.castView(view, R.id.end_place, "field 'mEndPlace'");
        view = finder.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn'");
        target.mSearchBtn = finder.castView(view, R.id.search_btn, "field 'mSearchBtn'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
        target.mSwipeContainer = finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    }

    @Override public void reset(T target) {
        target.mStartPlace = null;
        target.mEndPlace = null;
        target.mSearchBtn = null;
        target.mSwipeContainer = null;
        target.mListView = null;
    }
}
