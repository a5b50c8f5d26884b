/*
 * Binds GoodsProfileActivity's toolbar and its three info views from the layout to the activity's
 * fields, and reset clears them. Each lookup is required, so a missing id stops injection with an
 * error naming the quoted field.
 */
package com.bellatro.agent.function.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class GoodsProfileActivity$$ViewInjector<T extends GoodsProfileActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The description names the field mToolbar while the id is toolbar; only the description
        // appears in the error text.
        View view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.account_info, "field 'mAccountInfoView'");
        target.mAccountInfoView = finder.castView(view, R.id.account_info, "field 'mAccountInfoView'");
        view = finder.findRequiredView(source, R.id.basis_info, "field 'mBasisInfoView'");
        target.mBasisInfoView = finder.castView(view, R.id.basis_info, "field 'mBasisInfoView'");
        view = finder.findRequiredView(source, R.id.company_info, "field 'mCompanyInfoView'");
        target.mCompanyInfoView = finder.castView(view, R.id.company_info, "field 'mCompanyInfoView'");
    }

    @Override
    public void reset(T target) {
        target.mToolbar = null;
        target.mAccountInfoView = null;
        target.mBasisInfoView = null;
        target.mCompanyInfoView = null;
    }
}
