/*
 * Fills LoginActivity's five view fields from the inflated layout and clears them again in reset.
 * Each view is found by its ID and cast to its field's type, so the layout must contain all five
 * IDs before inject runs.
 */
package com.bellatro.agent.function.auth.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * Binds each injected field of the activity to its view by ID. The quoted field names must match
 * the activity's field names.
 */
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an ID is missing, so a layout
        // without the toolbar stops injection at this line.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.phone, "field 'ed_phone'");
        target.ed_phone = finder.castView(view, R.id.phone, "field 'ed_phone'");
        view = finder.findRequiredView(source, R.id.password, "field 'ed_password'");
        target.ed_password = finder.castView(view, R.id.password, "field 'ed_password'");
        view = finder.findRequiredView(source, R.id.ok, "field 'btn_ok'");
        target.btn_ok = finder.castView(view, R.id.ok, "field 'btn_ok'");
        view = finder.findRequiredView(source, R.id.verification_login, "field 'tv_verification_login'");
        target.tv_verification_login = finder.castView(view, R.id.verification_login, "field 'tv_verification_login'");
    }

    @Override public void reset(T target) {
        // Nulling the fields drops the references, so the activity no longer holds these views.
        target.mToolBar = null;
        target.ed_phone = null;
        target.ed_password = null;
        target.btn_ok = null;
        target.tv_verification_login = null;
    }
}
