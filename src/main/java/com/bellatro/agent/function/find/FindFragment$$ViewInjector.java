/*
 * Binds the find_grid view to mGridView when Butter Knife injects a FindFragment, failing if the
 * view is missing, and clears the field again on reset.
 */
package com.bellatro.agent.function.find;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class FindFragment$$ViewInjector<T extends FindFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.find_grid, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.find_grid, "field 'mGridView'");
    }

    @Override public void reset(T target) {
        target.mGridView = null;
    }
}
