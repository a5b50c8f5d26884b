/*
 * Binds the fifteen views that AffirmInsuranceActivity shows by id: the toolbar, thirteen text
 * rows of the policy and the commit button. It clears all of them again on reset.
 */
package com.bellatro.agent.function.find.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class AffirmInsuranceActivity$$ViewInjector<T extends AffirmInsuranceActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws with the quoted field description when the id is missing from
     * source. castView does the same when the view cannot be cast to the field's type, so a layout
     * mismatch shows up at injection rather than later.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup stands alone, so the order of these pairs does not change the result.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // Insured-party rows: name, contact phone, ID number and business licence number.
        view = finder.findRequiredView(source, R.id.insurance_name, "field 'mInsuranceName'");
        target.mInsuranceName = finder.castView(view, R.id.insurance_name, "field 'mInsuranceName'");
        view = finder.findRequiredView(source, R.id.link_mobile, "field 'mLinkMobile'");
        target.mLinkMobile = finder.castView(view, R.id.link_mobile, "field 'mLinkMobile'");
        view = finder.findRequiredView(source, R.id.id_number, "field 'mIdNumber'");
        target.mIdNumber = finder.castView(view, R.id.id_number, "field 'mIdNumber'");
        view = finder.findRequiredView(source, R.id.licence, "field 'mLicence'");
        target.mLicence = finder.castView(view, R.id.licence, "field 'mLicence'");
        // Transport rows: start place, end place, plate number and start date.
        view = finder.findRequiredView(source, R.id.start_place, "field 'mStartPlace'");
        target.mStartPlace = finder.castView(view, R.id.start_place, "field 'mStartPlace'");
        view = finder.findRequiredView(source, R.id.end_place, "field 'mEndPlace'");
        target.mEndPlace = finder.castView(view, R.id.end_place, "field 'mEndPlace'");
        view = finder.findRequiredView(source, R.id.license_plate, "field 'mLicensePlate'");
        target.mLicensePlate = finder.castView(view, R.id.license_plate, "field 'mLicensePlate'");
        view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTime'");
        target.mStartTime = finder.castView(view, R.id.start_time, "field 'mStartTime'");
        // Goods rows: name, value and weight.
        view = finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
        target.mGoodsName = finder.castView(view, R.id.goods_name, "field 'mGoodsName'");
        view = finder.findRequiredView(source, R.id.goods_value, "field 'mGoodsValue'");
        target.mGoodsValue = finder.castView(view, R.id.goods_value, "field 'mGoodsValue'");
        view = finder.findRequiredView(source, R.id.goods_weight, "field 'mGoodsWeight'");
        target.mGoodsWeight = finder.castView(view, R.id.goods_weight, "field 'mGoodsWeight'");
        // Rate and premium rows, then the commit button that submits the policy.
        view = finder.findRequiredView(source, R.id.insurance_rate, "field 'mInsuranceRate'");
        target.mInsuranceRate = finder.castView(view, R.id.insurance_rate, "field 'mInsuranceRate'");
        view = finder.findRequiredView(source, R.id.insurance_cost, "field 'mInsuranceCost'");
        target.mInsuranceCost = finder.castView(view, R.id.insurance_cost, "field 'mInsuranceCost'");
        view = finder.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn'");
        target.mCommitBtn = finder.castView(view, R.id.commit_btn, "field 'mCommitBtn'");
    }

    /**
     * Reset nulls every field that inject sets, so the activity keeps no references to its views;
     * a new binding needs a line in both methods.
     */
    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mInsuranceName = null;
        target.mLinkMobile = null;
        target.mIdNumber = null;
        target.mLicence = null;
        target.mStartPlace = null;
        target.mEndPlace = null;
        target.mLicensePlate = null;
        target.mStartTime = null;
        target.mGoodsName = null;
        target.mGoodsValue = null;
        target.mGoodsWeight = null;
        target.mInsuranceRate = null;
        target.mInsuranceCost = null;
        target.mCommitBtn = null;
    }
}
