/*
 * Binds the eighteen views of the profile screen into MyInfomationActivity's fields and releases
 * them again. inject requires each id in source and casts it to the field's declared type,
 * assigning the fields in a fixed order. reset nulls the same eighteen fields so the activity no
 * longer refers to them.
 */
package com.bellatro.agent.function.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class MyInfomationActivity$$ViewInjector<T extends MyInfomationActivity> implements ButterKnife.Injector<T> {

    /**
     * Every view here is required. ButterKnife's findRequiredView throws when an id is missing
     * from source, and castView throws when the view is not of the field's type, with the quoted
     * field name in the message. Lookups are sequential, so if phone were missing, the first four
     * fields would already be set and the rest would stay untouched.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // Several field names differ from their ids, such as headPoarit for goodsInfo_avater,
        // isDeposits for goodsInfo_deposits_default and isNotarization for notarization. The
        // activity's click handling switches on these ids, not on the field names.
        view = finder.findRequiredView(source, R.id.goodsInfo_avater, "field 'headPoarit'");
        target.headPoarit = finder.castView(view, R.id.goodsInfo_avater, "field 'headPoarit'");
        view = finder.findRequiredView(source, R.id.owner_identity, "field 'identity'");
        target.identity = finder.castView(view, R.id.owner_identity, "field 'identity'");
        view = finder.findRequiredView(source, R.id.customer_name, "field 'customerName'");
        target.customerName = finder.castView(view, R.id.customer_name, "field 'customerName'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        // The field companyName is bound to company_name_title, and the activity writes the
        // company name into it.
        view = finder.findRequiredView(source, R.id.company_name_title, "field 'companyName'");
        target.companyName = finder.castView(view, R.id.company_name_title, "field 'companyName'");
        view = finder.findRequiredView(source, R.id.business_address_detail, "field 'businessAddr'");
        target.businessAddr = finder.castView(view, R.id.business_address_detail, "field 'businessAddr'");
        view = finder.findRequiredView(source, R.id.isMoneyHead, "field 'isMoneyHead'");
        target.isMoneyHead = finder.castView(view, R.id.isMoneyHead, "field 'isMoneyHead'");
        view = finder.findRequiredView(source, R.id.isMoney, "field 'isMoney'");
        target.isMoney = finder.castView(view, R.id.isMoney, "field 'isMoney'");
        view = finder.findRequiredView(source, R.id.isMoneyRight, "field 'isMoneyRight'");
        target.isMoneyRight = finder.castView(view, R.id.isMoneyRight, "field 'isMoneyRight'");
        view = finder.findRequiredView(source, R.id.isNotaryRight, "field 'isNotaryRight'");
        target.isNotaryRight = finder.castView(view, R.id.isNotaryRight, "field 'isNotaryRight'");
        view = finder.findRequiredView(source, R.id.depositsHead, "field 'depositsHead'");
        target.depositsHead = finder.castView(view, R.id.depositsHead, "field 'depositsHead'");
        view = finder.findRequiredView(source, R.id.notarizationHead, "field 'notarizationHead'");
        target.notarizationHead = finder.castView(view, R.id.notarizationHead, "field 'notarizationHead'");
        // Both rechargeMoney and recharge are bound here. The activity sends taps on either one to
        // the same recharge screen.
        view = finder.findRequiredView(source, R.id.rechargeMoney, "field 'reChargeMoney'");
        target.reChargeMoney = finder.castView(view, R.id.rechargeMoney, "field 'reChargeMoney'");
        view = finder.findRequiredView(source, R.id.goodsInfo_deposits_default, "field 'isDeposits'");
        target.isDeposits = finder.castView(view, R.id.goodsInfo_deposits_default, "field 'isDeposits'");
        view = finder.findRequiredView(source, R.id.isRechargeRight, "field 'isRechargeRight'");
        target.isRechargeRight = finder.castView(view, R.id.isRechargeRight, "field 'isRechargeRight'");
        view = finder.findRequiredView(source, R.id.recharge, "field 'recharge'");
        target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
        view = finder.findRequiredView(source, R.id.notarization, "field 'isNotarization'");
        target.isNotarization = finder.castView(view, R.id.notarization, "field 'isNotarization'");
    }

    /**
     * Clearing every field lets the activity drop its view references. Any field added to inject
     * needs a matching line here.
     */
    @Override
    public void reset(T target) {
        target.mToolbar = null;
        target.headPoarit = null;
        target.identity = null;
        target.customerName = null;
        target.phone = null;
        target.companyName = null;
        target.businessAddr = null;
        target.isMoneyHead = null;
        target.isMoney = null;
        target.isMoneyRight = null;
        target.isNotaryRight = null;
        target.depositsHead = null;
        target.notarizationHead = null;
        target.reChargeMoney = null;
        target.isDeposits = null;
        target.isRechargeRight = null;
        target.recharge = null;
        target.isNotarization = null;
    }
}
