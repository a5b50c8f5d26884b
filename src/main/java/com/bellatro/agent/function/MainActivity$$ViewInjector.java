/*
 * Binds MainActivity's six view fields to views in the inflated layout, and clears them again.
 * inject looks up each id through the finder, casts the view to the field's type and assigns it.
 * reset nulls the same six fields so the activity stops holding the views. The quoted strings name
 * the field being bound and are passed to the finder's lookup and cast calls.
 */
package com.bellatro.agent.function;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;
import com.bellatro.agent.widgets.view.RadioTagButton;

public class MainActivity$$ViewInjector<T extends com.bellatro.agent.function.MainActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so under ButterKnife's rules a layout missing one of these ids
     * fails here instead of leaving a null field. castView's target type is inferred from the
     * field it is assigned to.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.main_radio, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.main_radio, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, R.id.goods, "field 'goods'");
        target.goods = finder.castView(view, R.id.goods, "field 'goods'");
        view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
        target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
        view = finder.findRequiredView(source, R.id.ivGoldAgent, "field 'ivGoldAgent'");
        target.ivGoldAgent = finder.castView(view, R.id.ivGoldAgent, "field 'ivGoldAgent'");
        view = finder.findRequiredView(source, R.id.home_type, "field 'home_type'");
        target.home_type = finder.castView(view, R.id.home_type, "field 'home_type'");
    }

    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mRadioGroup = null;
        target.goods = null;
        target.tvAdd = null;
        target.ivGoldAgent = null;
        target.home_type = null;
    }
}
