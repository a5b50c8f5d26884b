/*
 * Binds DistributionImageActivity's close icon and image view by id in inject and clears both in
 * reset.
 */
package com.bellatro.agent.function.find.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class DistributionImageActivity$$ViewInjector<T extends com.bellatro.agent.function.find.activity.DistributionImageActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so the layout must contain ivCancel and dis_image or injection
    // fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.ivCancel, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.ivCancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.dis_image, "field 'disImg'");
    target.disImg = finder.castView(view, R.id.dis_image, "field 'disImg'");
  }

  @Override public void reset(T target) {
    target.ivCancel = null;
    target.disImg = null;
  }
}
