/*
 * Binds the thirteen views of CarBlackListDetailsActivity by id and clears them on reset. A
 * missing view or a wrong type stops injection with an error naming the field.
 */
package com.bellatro.agent.function.find.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class CarBlackListDetailsActivity$$ViewInjector<T extends CarBlackListDetailsActivity> implements ButterKnife.Injector<T> {
    /**
     * source is the object that finder searches for each id.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view by id and then casts it to the type the activity declares for
        // that field; the quoted text only labels errors.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // Portrait, name, plate number and vehicle info views.
        view = finder.findRequiredView(source, R.id.head_portrait, "field 'mHeadPortrait'");
        target.mHeadPortrait = finder.castView(view, R.id.head_portrait, "field 'mHeadPortrait'");
        view = finder.findRequiredView(source, R.id.real_name, "field 'mRealName'");
        target.mRealName = finder.castView(view, R.id.real_name, "field 'mRealName'");
        view = finder.findRequiredView(source, R.id.car_number, "field 'mCarNumber'");
        target.mCarNumber = finder.castView(view, R.id.car_number, "field 'mCarNumber'");
        view = finder.findRequiredView(source, R.id.vehicle_info, "field 'mVehicleInfo'");
        target.mVehicleInfo = finder.castView(view, R.id.vehicle_info, "field 'mVehicleInfo'");
        // Phone number and ID card number views.
        view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber'");
        target.mPhoneNumber = finder.castView(view, R.id.phone_number, "field 'mPhoneNumber'");
        view = finder.findRequiredView(source, R.id.id_card_number, "field 'mIdCardNumber'");
        target.mIdCardNumber = finder.castView(view, R.id.id_card_number, "field 'mIdCardNumber'");
        // Recruitment, blacklist time, accident reason and cause detail views.
        view = finder.findRequiredView(source, R.id.recruitment, "field 'mRecruitment'");
        target.mRecruitment = finder.castView(view, R.id.recruitment, "field 'mRecruitment'");
        view = finder.findRequiredView(source, R.id.black_list_time, "field 'mBlackListTime'");
        target.mBlackListTime = finder.castView(view, R.id.black_list_time, "field 'mBlackListTime'");
        view = finder.findRequiredView(source, R.id.accident_reason, "field 'mAccidentReason'");
        target.mAccidentReason = finder.castView(view, R.id.accident_reason, "field 'mAccidentReason'");
        view = finder.findRequiredView(source, R.id.cause_detail, "field 'mCauseDetail'");
        target.mCauseDetail = finder.castView(view, R.id.cause_detail, "field 'mCauseDetail'");
        // main_content and the evaluate button end the list.
        view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
        target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
        view = finder.findRequiredView(source, R.id.evaluate_btn, "field 'mEvaluateBtn'");
        target.mEvaluateBtn = finder.castView(view, R.id.evaluate_btn, "field 'mEvaluateBtn'");
    }

    /**
     * Reset nulls each field that inject sets, in the same order, so the activity drops its view
     * references; adding a binding means adding it to both methods.
     */
    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mHeadPortrait = null;
        target.mRealName = null;
        target.mCarNumber = null;
        target.mVehicleInfo = null;
        target.mPhoneNumber = null;
        target.mIdCardNumber = null;
        target.mRecruitment = null;
        target.mBlackListTime = null;
        target.mAccidentReason = null;
        target.mCauseDetail = null;
        target.mMainContent = null;
        target.mEvaluateBtn = null;
    }
}
