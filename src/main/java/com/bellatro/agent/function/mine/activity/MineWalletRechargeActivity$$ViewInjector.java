/*
 * Binds the recharge screen's toolbar, amount field, confirm button and amount-picker image into
 * the activity's fields, and clears them in reset. Each view is looked up by id through the finder
 * as a required view and cast to the field's type; the quoted field name is used in the error if
 * either step fails.
 */
package com.bellatro.agent.function.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MineWalletRechargeActivity$$ViewInjector<T extends com.bellatro.agent.function.mine.activity.MineWalletRechargeActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.amount, "field 'mAmounEt'");
        target.mAmounEt = finder.castView(view, R.id.amount, "field 'mAmounEt'");
        view = finder.findRequiredView(source, R.id.ok, "field 'mOKBtn'");
        target.mOKBtn = finder.castView(view, R.id.ok, "field 'mOKBtn'");
        view = finder.findRequiredView(source, R.id.ivSelectMoney, "field 'ivSelectMoney'");
        target.ivSelectMoney = finder.castView(view, R.id.ivSelectMoney, "field 'ivSelectMoney'");
    }

    /**
     * Nulls exactly the four fields that inject assigned.
     */
    @Override
    public void reset(T target) {
        target.mToolbar = null;
        target.mAmounEt = null;
        target.mOKBtn = null;
        target.ivSelectMoney = null;
    }
}
