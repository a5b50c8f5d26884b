/*
 * Binds DistributeStationActivity's radio group, its two tab buttons and the toolbar by id in
 * inject, casting each found view to its field type, and reset nulls the same four fields.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class DistributeStationActivity$$ViewInjector<T extends com.bellatro.agent.function.find.activity.DistributeStationActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The group and its buttons are separate fields because the activity reads the group's checked
    // id and compares it with TabLeft and TabRight.
    view = finder.findRequiredView(source, R.id.TabRadioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.TabRadioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.TabLeft, "field 'tabLeft'");
    target.tabLeft = finder.castView(view, R.id.TabLeft, "field 'tabLeft'");
    view = finder.findRequiredView(source, R.id.TabRight, "field 'tabRight'");
    target.tabRight = finder.castView(view, R.id.TabRight, "field 'tabRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Clears each field that inject fills, so a reset target keeps no view references.
   */
  @Override public void reset(T target) {
    target.mRadioGroup = null;
    target.tabLeft = null;
    target.tabRight = null;
    target.mToolbar = null;
  }
}
