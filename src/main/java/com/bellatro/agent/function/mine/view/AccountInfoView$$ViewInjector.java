/*
 * Looks up six ids in source through the finder and casts each view to its field's type; a missing
 * id or a view of another type fails with the quoted field name in the message. The reset method
 * sets all six fields back to null.
 */
package com.bellatro.agent.function.mine.view;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * Binds the fields of AccountInfoView to the views of its layout. Every id is required.
 */
public class AccountInfoView$$ViewInjector<T extends com.bellatro.agent.function.mine.view.AccountInfoView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here source is the AccountInfoView itself, as its constructor injects with its own view, so
    // these ids must be in view_account_info.
    view = finder.findRequiredView(source, R.id.account_head, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.account_head, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.account_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.account_name, "field 'mName'");
    // The star view is cast to RatingBar, so account_star must be one.
    view = finder.findRequiredView(source, R.id.account_star, "field 'mStar'");
    target.mStar = finder.castView(view, R.id.account_star, "field 'mStar'");
    view = finder.findRequiredView(source, R.id.account_mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.account_mobile, "field 'mMobile'");
    view = finder.findRequiredView(source, R.id.account_type, "field 'mType'");
    target.mType = finder.castView(view, R.id.account_type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.account_state, "field 'mState'");
    target.mState = finder.castView(view, R.id.account_state, "field 'mState'");
  }

  @Override public void reset(T target) {
    target.mHead = null;
    target.mName = null;
    target.mStar = null;
    target.mMobile = null;
    target.mType = null;
    target.mState = null;
  }
}
