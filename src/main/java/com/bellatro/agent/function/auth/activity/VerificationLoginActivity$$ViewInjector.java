/*
 * Binds ten views of VerificationLoginActivity to its fields by layout id, and clears those fields
 * again. inject looks up each view in the given source and casts it to the field's declared type,
 * and reset sets the same ten fields back to null.
 */
package com.bellatro.agent.function.auth.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class VerificationLoginActivity$$ViewInjector<T extends VerificationLoginActivity> implements ButterKnife.Injector<T> {
    /**
     * Each id is fetched with findRequiredView, so a missing id fails here instead of leaving a
     * null field. The quoted description names the field in that failure; castView then converts
     * the view to the field's declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.phone, "field 'ed_phone'");
        target.ed_phone = finder.castView(view, R.id.phone, "field 'ed_phone'");
        view = finder.findRequiredView(source, R.id.get_auth_code, "field 'btn_get_auth_code'");
        target.btn_get_auth_code = finder.castView(view, R.id.get_auth_code, "field 'btn_get_auth_code'");
        view = finder.findRequiredView(source, R.id.auth_code, "field 'ed_auth_code'");
        target.ed_auth_code = finder.castView(view, R.id.auth_code, "field 'ed_auth_code'");
        view = finder.findRequiredView(source, R.id.ok, "field 'btn_ok'");
        target.btn_ok = finder.castView(view, R.id.ok, "field 'btn_ok'");
        view = finder.findRequiredView(source, R.id.pwd_login, "field 'tv_pwd_login'");
        target.tv_pwd_login = finder.castView(view, R.id.pwd_login, "field 'tv_pwd_login'");
        view = finder.findRequiredView(source, R.id.unrecived_verification, "field 'tv_unrecived'");
        target.tv_unrecived = finder.castView(view, R.id.unrecived_verification, "field 'tv_unrecived'");
        view = finder.findRequiredView(source, R.id.ll_unrecived, "field 'll_unrecived'");
        target.ll_unrecived = finder.castView(view, R.id.ll_unrecived, "field 'll_unrecived'");
        view = finder.findRequiredView(source, R.id.login_rlTel, "field 'rlTel'");
        target.rlTel = finder.castView(view, R.id.login_rlTel, "field 'rlTel'");
        view = finder.findRequiredView(source, R.id.login_rlQuestion, "field 'rlQuestion'");
        target.rlQuestion = finder.castView(view, R.id.login_rlQuestion, "field 'rlQuestion'");
    }

    /**
     * Clears exactly the fields inject set, so the target no longer holds the views.
     */
    @Override public void reset(T target) {
        target.mToolBar = null;
        target.ed_phone = null;
        target.btn_get_auth_code = null;
        target.ed_auth_code = null;
        target.btn_ok = null;
        target.tv_pwd_login = null;
        target.tv_unrecived = null;
        target.ll_unrecived = null;
        target.rlTel = null;
        target.rlQuestion = null;
    }
}
