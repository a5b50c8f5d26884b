/*
 * Binds the four views a DrivingLicenceView shows, looked up by resource id in the given source,
 * and clears them again. inject finds each id with findRequiredView and casts it to its field's
 * type with castView, so a missing id or a wrong view type stops the injection. reset sets the
 * same four fields back to null.
 */
package com.bellatro.agent.function.mine.view;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

// Generated code from Butter Knife. Do not modify!
public class DrivingLicenceView$$ViewInjector<T extends com.bellatro.agent.function.mine.view.DrivingLicenceView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.licence_level, "field 'mLicenceLevel'");
    target.mLicenceLevel = finder.castView(view, R.id.licence_level, "field 'mLicenceLevel'");
    view = finder.findRequiredView(source, R.id.car_avatar, "field 'mCarAvatar'");
    target.mCarAvatar = finder.castView(view, R.id.car_avatar, "field 'mCarAvatar'");
    view = finder.findRequiredView(source, R.id.driver_avatar, "field 'mDriverAvatar'");
    target.mDriverAvatar = finder.castView(view, R.id.driver_avatar, "field 'mDriverAvatar'");
  }

  @Override public void reset(T target) {
    target.mStatus = null;
    target.mLicenceLevel = null;
    target.mCarAvatar = null;
    target.mDriverAvatar = null;
  }
}
