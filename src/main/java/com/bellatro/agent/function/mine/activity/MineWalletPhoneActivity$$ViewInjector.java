/*
 * Binds the wallet phone screen's five views into the activity's fields, and clears them again.
 * inject looks up each view by its resource id in the source through the ButterKnife finder as a
 * required view, then casts it to the field's type. reset nulls the same five fields so the
 * activity no longer holds the views.
 */
package com.bellatro.agent.function.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletPhoneActivity$$ViewInjector<T extends com.bellatro.agent.function.mine.activity.MineWalletPhoneActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; the quoted field name appears in the error raised
        // if an id is absent or a cast fails.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneEt'");
        target.mPhoneEt = finder.castView(view, R.id.phone, "field 'mPhoneEt'");
        view = finder.findRequiredView(source, R.id.get_auth_code, "field 'mGetAuthCodeBtn'");
        target.mGetAuthCodeBtn = finder.castView(view, R.id.get_auth_code, "field 'mGetAuthCodeBtn'");
        view = finder.findRequiredView(source, R.id.auth_code, "field 'mAuthCodeEt'");
        target.mAuthCodeEt = finder.castView(view, R.id.auth_code, "field 'mAuthCodeEt'");
        view = finder.findRequiredView(source, R.id.ok, "field 'mOKBtn'");
        target.mOKBtn = finder.castView(view, R.id.ok, "field 'mOKBtn'");
    }

    @Override
    public void reset(T target) {
        target.mToolbar = null;
        target.mPhoneEt = null;
        target.mGetAuthCodeBtn = null;
        target.mAuthCodeEt = null;
        target.mOKBtn = null;
    }
}
