/*
 * Looks up three ids in source through the finder and casts each view to its field's type, failing
 * with the quoted field name when one is missing; reset sets the three fields back to null.
 */
package com.bellatro.agent.function.mine.view;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * Binds the fields of BasicInfoView to the views of its layout. Every id is required.
 */
public class BasicInfoView$$ViewInjector<T extends com.bellatro.agent.function.mine.view.BasicInfoView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.basic_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.basic_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.basic_id_number, "field 'mIdNumber'");
    target.mIdNumber = finder.castView(view, R.id.basic_id_number, "field 'mIdNumber'");
    // The photo view is cast to ImageView, so basic_id_photo must be one.
    view = finder.findRequiredView(source, R.id.basic_id_photo, "field 'mIdPhoto'");
    target.mIdPhoto = finder.castView(view, R.id.basic_id_photo, "field 'mIdPhoto'");
  }

  @Override public void reset(T target) {
    target.mName = null;
    target.mIdNumber = null;
    target.mIdPhoto = null;
  }
}
