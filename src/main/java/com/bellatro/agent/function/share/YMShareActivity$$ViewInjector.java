/*
 * Binds YMShareActivity's share grid and close button from their ids, and reset nulls both. A
 * missing id makes findRequiredView throw with the field's name.
 */
package com.bellatro.agent.function.share;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bellatro.agent.R;
import com.bellatro.agent.widgets.view.MyGridView;

public class YMShareActivity$$ViewInjector<T extends YMShareActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.share_gridView, "field 'share_gridView'");
        target.share_gridView = finder.castView(view, R.id.share_gridView, "field 'share_gridView'");
        view = finder.findRequiredView(source, R.id.closeBtn, "field 'closeBtn'");
        target.closeBtn = finder.castView(view, R.id.closeBtn, "field 'closeBtn'");
    }

    /**
     * Runs through ButterKnife.reset in the activity's onDestroy.
     */
    @Override public void reset(T target) {
        target.share_gridView = null;
        target.closeBtn = null;
    }
}
