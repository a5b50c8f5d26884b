/*
 * Binds the four views CarEvaluateActivity uses by id: inject looks each one up in the source,
 * casts it to the field's type and stores it on the target, and reset sets the same four fields
 * back to null so the target holds no view references.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class CarEvaluateActivity$$ViewInjector<T extends com.bellatro.agent.function.find.activity.CarEvaluateActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when no view has this id, so the
    // layout must contain all four ids before injection runs.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appraise_good, "field 'mAppraiseGood'");
    target.mAppraiseGood = finder.castView(view, R.id.appraise_good, "field 'mAppraiseGood'");
    view = finder.findRequiredView(source, R.id.appraise_bad, "field 'mAppraiseBad'");
    target.mAppraiseBad = finder.castView(view, R.id.appraise_bad, "field 'mAppraiseBad'");
    view = finder.findRequiredView(source, R.id.appraise_radio, "field 'mAppraiseRadio'");
    target.mAppraiseRadio = finder.castView(view, R.id.appraise_radio, "field 'mAppraiseRadio'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mAppraiseGood = null;
    target.mAppraiseBad = null;
    target.mAppraiseRadio = null;
  }
}
