/*
 * Looks up ten views in the shipper blacklist layout by id and stores each in the matching field
 * of GoodsBlackListDetailsActivity; reset nulls the same ten fields. Every lookup is required, so
 * the layout must contain every id or inject fails at that point. A view whose class does not
 * match its field's type also fails, in castView. The fields are reachable here because they are
 * package-private in the activity, which sits in this same package.
 */
package com.bellatro.agent.function.find.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class GoodsBlackListDetailsActivity$$ViewInjector<T extends GoodsBlackListDetailsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument names the target field and only appears in the error raised when the
        // lookup or the cast fails.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.real_name, "field 'mRealName'");
        target.mRealName = finder.castView(view, R.id.real_name, "field 'mRealName'");
        view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
        target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
        view = finder.findRequiredView(source, R.id.business_address, "field 'mBusinessAddress'");
        target.mBusinessAddress = finder.castView(view, R.id.business_address, "field 'mBusinessAddress'");
        view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber'");
        target.mPhoneNumber = finder.castView(view, R.id.phone_number, "field 'mPhoneNumber'");
        view = finder.findRequiredView(source, R.id.id_card_number, "field 'mIdCardNumber'");
        target.mIdCardNumber = finder.castView(view, R.id.id_card_number, "field 'mIdCardNumber'");
        view = finder.findRequiredView(source, R.id.recruitment, "field 'mRecruitment'");
        target.mRecruitment = finder.castView(view, R.id.recruitment, "field 'mRecruitment'");
        view = finder.findRequiredView(source, R.id.black_list_time, "field 'mBlackListTime'");
        target.mBlackListTime = finder.castView(view, R.id.black_list_time, "field 'mBlackListTime'");
        view = finder.findRequiredView(source, R.id.accident_reason, "field 'mAccidentReason'");
        target.mAccidentReason = finder.castView(view, R.id.accident_reason, "field 'mAccidentReason'");
        view = finder.findRequiredView(source, R.id.cause_detail, "field 'mCauseDetail'");
        target.mCauseDetail = finder.castView(view, R.id.cause_detail, "field 'mCauseDetail'");
    }

    /**
     * reset clears every field that inject set, so after it runs the activity must not touch these
     * views until inject is called again.
     */
    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mRealName = null;
        target.mCompanyName = null;
        target.mBusinessAddress = null;
        target.mPhoneNumber = null;
        target.mIdCardNumber = null;
        target.mRecruitment = null;
        target.mBlackListTime = null;
        target.mAccidentReason = null;
        target.mCauseDetail = null;
    }
}
