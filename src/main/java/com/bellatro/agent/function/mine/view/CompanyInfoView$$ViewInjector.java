/*
 * Looks up two ids in source through the finder and casts each view to TextView, failing with the
 * quoted field name when one is missing or of another type.
 */
package com.bellatro.agent.function.mine.view;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * Binds the fields of CompanyInfoView to the views of its layout. Every id is required.
 */
public class CompanyInfoView$$ViewInjector<T extends com.bellatro.agent.function.mine.view.CompanyInfoView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.company_address, "field 'mCompanyAddress'");
    target.mCompanyAddress = finder.castView(view, R.id.company_address, "field 'mCompanyAddress'");
  }

  @Override public void reset(T target) {
    // Both references are dropped, so the view must not be filled after reset.
    target.mCompanyName = null;
    target.mCompanyAddress = null;
  }
}
