/*
 * Binds the views of the password-change screen into the fields of a ModifyLoginPsw instance and
 * clears them again. inject looks each id up in source through the Finder and casts it to the
 * field's type, and reset sets the same seven fields back to null.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class ModifyLoginPsw$$ViewInjector<T extends ModifyLoginPsw> implements ButterKnife.Injector<T>{

    /**
     * Each pair first requires the view, then casts it. The quoted field name goes into
     * ButterKnife's exception message if the id is absent or the view has the wrong type. Fields
     * are assigned one by one, so a failure part-way leaves the earlier fields set and the later
     * ones untouched.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.old_pwd, "field 'mOldPwdEt'");
        target.mOldPwdEt = finder.castView(view, R.id.old_pwd, "field 'mOldPwdEt'");
        view = finder.findRequiredView(source, R.id.password, "field 'mPasswordEt'");
        target.mPasswordEt = finder.castView(view, R.id.password, "field 'mPasswordEt'");
        view = finder.findRequiredView(source, R.id.password_cfm, "field 'mPasswordCfmEt'");
        target.mPasswordCfmEt = finder.castView(view, R.id.password_cfm, "field 'mPasswordCfmEt'");
        view = finder.findRequiredView(source, R.id.ok, "field 'mOkBtn'");
        target.mOkBtn = finder.castView(view, R.id.ok, "field 'mOkBtn'");
        view = finder.findRequiredView(source, R.id.phone_label, "field 'mPhoneLabel'");
        target.mPhoneLabel = finder.castView(view, R.id.phone_label, "field 'mPhoneLabel'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneTv'");
        target.mPhoneTv = finder.castView(view, R.id.phone, "field 'mPhoneTv'");
    }

    /**
     * Drops every reference that inject set, so the activity holds no views after a reset. A field
     * added to inject but left out here would keep its view.
     */
    @Override
    public void reset(T target) {
        target.mToolbar = null;
        target.mOldPwdEt = null;
        target.mPasswordEt = null;
        target.mPasswordCfmEt = null;
        target.mOkBtn = null;
        target.mPhoneLabel = null;
        target.mPhoneTv = null;
    }
}
