/*
 * Binds the nine views of MineFragment's layout to its fields and clears them again. For each
 * field, inject finds the view by id, failing with a message naming the field when it is absent,
 * then casts it to the field's type. reset sets every one of those fields to null.
 */
package com.bellatro.agent.function.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ, for example avatar binds mAvatarIv; the description names the
    // field because the failure message reports it.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarIv'");
    target.mAvatarIv = finder.castView(view, R.id.avatar, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.name, "field 'mNameTv'");
    // The view behind the star id must be a RatingBar, or castView fails.
    view = finder.findRequiredView(source, R.id.star, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.star, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.state, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.state, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.profile, "field 'mProfile'");
    target.mProfile = finder.castView(view, R.id.profile, "field 'mProfile'");
    view = finder.findRequiredView(source, R.id.wallet, "field 'mWallet'");
    target.mWallet = finder.castView(view, R.id.wallet, "field 'mWallet'");
    view = finder.findRequiredView(source, R.id.wallet_code, "field 'mWalletCode'");
    target.mWalletCode = finder.castView(view, R.id.wallet_code, "field 'mWalletCode'");
    view = finder.findRequiredView(source, R.id.setting, "field 'mSetting'");
    target.mSetting = finder.castView(view, R.id.setting, "field 'mSetting'");
  }

  /**
   * Must list the same fields as inject so none keeps a view after reset.
   */
  @Override public void reset(T target) {
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mStarBar = null;
    target.mStateTv = null;
    target.mInfo = null;
    target.mProfile = null;
    target.mWallet = null;
    target.mWalletCode = null;
    target.mSetting = null;
  }
}
