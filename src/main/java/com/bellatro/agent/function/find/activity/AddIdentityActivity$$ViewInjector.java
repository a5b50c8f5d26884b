/*
 * Binds the toolbar, name field, ID-number field and verify button of AddIdentityActivity by id,
 * and stops with an error naming the field if a view is missing or has the wrong type.
 */
package com.bellatro.agent.function.find.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class AddIdentityActivity$$ViewInjector<T extends AddIdentityActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up in source and then cast to the field's declared type.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.id_number, "field 'mIdNumber'");
        target.mIdNumber = finder.castView(view, R.id.id_number, "field 'mIdNumber'");
        view = finder.findRequiredView(source, R.id.identity_btn, "field 'mIdentityBtn'");
        target.mIdentityBtn = finder.castView(view, R.id.identity_btn, "field 'mIdentityBtn'");
    }

    @Override public void reset(T target) {
        // Reset drops all four references so the activity no longer points at its views.
        target.mToolbar = null;
        target.mName = null;
        target.mIdNumber = null;
        target.mIdentityBtn = null;
    }
}
