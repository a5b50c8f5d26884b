package com.bellatro.agent.function.common.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;
import com.bellatro.agent.function.mine.view.AccountInfoView;
import com.bellatro.agent.function.mine.view.BasicInfoView;
import com.bellatro.agent.function.mine.view.CompanyInfoView;

/**
 * Binds the four fields of GoodsProfileActivity. R.id.toolbar fills mToolbar. Every id is required
 * and throws when missing from the layout.
 */
public class GoodsProfileActivity$$ViewInjector<T extends GoodsProfileActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = ((Toolbar)finder.castView(view, R.id.toolbar, "field 'mToolbar'"));
        view = (View)finder.findRequiredView(source, R.id.account_info, "field 'mAccountInfoView'");
        target.mAccountInfoView = ((AccountInfoView)finder.castView(view, R.id.account_info, "field 'mAccountInfoView'"));
        view = (View)finder.findRequiredView(source, R.id.basis_info, "field 'mBasisInfoView'");
        target.mBasisInfoView = ((BasicInfoView)finder.castView(view, R.id.basis_info, "field 'mBasisInfoView'"));
        view = (View)finder.findRequiredView(source, R.id.company_info, "field 'mCompanyInfoView'");
        target.mCompanyInfoView = ((CompanyInfoView)finder.castView(view, R.id.company_info, "field 'mCompanyInfoView'"));
    }

    @Override
    public void reset(T target) {
        target.mToolbar = null;
        target.mAccountInfoView = null;
        target.mBasisInfoView = null;
        target.mCompanyInfoView = null;
    }
}
