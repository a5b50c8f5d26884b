/*
 * Looks up each view of CarTeamDetailsActivity's layout by its id, assigns it to the matching
 * field, and clears those fields again on reset. For each field, inject first finds the view,
 * failing with a message that names the field when the id is absent, then casts it to the field's
 * declared type. Direct assignment works because the target fields are package-private and this
 * class is in the same package. reset must mirror inject field for field, so a field added to one
 * has to be added to the other.
 */
package com.bellatro.agent.function.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;
import com.bellatro.agent.function.mine.view.DrivingLicenceView;

/**
 * Binds the fields of CarTeamDetailsActivity to the views of its layout. Every id is required.
 */
public class CarTeamDetailsActivity$$ViewInjector<T extends com.bellatro.agent.function.home.activity.CarTeamDetailsActivity> implements ButterKnife.Injector<T> {
    /**
     * The single local view is reused for every lookup; only the cast result is stored on target.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description appears in the failure message, so it must keep naming the field
        // it binds.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvAudit, "field 'tvAudit'");
        target.tvAudit = finder.castView(view, R.id.tvAudit, "field 'tvAudit'");
        view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tvIdNumber, "field 'tvIdNumber'");
        target.tvIdNumber = finder.castView(view, R.id.tvIdNumber, "field 'tvIdNumber'");
        view = finder.findRequiredView(source, R.id.tvCarNumber, "field 'tvCarNumber'");
        target.tvCarNumber = finder.castView(view, R.id.tvCarNumber, "field 'tvCarNumber'");
        view = finder.findRequiredView(source, R.id.tvCarType, "field 'tvCarType'");
        target.tvCarType = finder.castView(view, R.id.tvCarType, "field 'tvCarType'");
        // The id and the field both keep the spelling tvCarLenth, which must match the layout and
        // the activity exactly.
        view = finder.findRequiredView(source, R.id.tvCarLenth, "field 'tvCarLenth'");
        target.tvCarLenth = finder.castView(view, R.id.tvCarLenth, "field 'tvCarLenth'");
        view = finder.findRequiredView(source, R.id.tvTradeNumber, "field 'tvTradeNumber'");
        target.tvTradeNumber = finder.castView(view, R.id.tvTradeNumber, "field 'tvTradeNumber'");
        view = finder.findRequiredView(source, R.id.tvPublishNumber, "field 'tvPublishNumber'");
        target.tvPublishNumber = finder.castView(view, R.id.tvPublishNumber, "field 'tvPublishNumber'");
        view = finder.findRequiredView(source, R.id.tvLocContent, "field 'tvLocContent'");
        target.tvLocContent = finder.castView(view, R.id.tvLocContent, "field 'tvLocContent'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        // Here the id driving_licence and the field name differ; the description follows the field
        // name, because that is what the message reports.
        view = finder.findRequiredView(source, R.id.driving_licence, "field 'mDrivingLicenceView'");
        target.mDrivingLicenceView = finder.castView(view, R.id.driving_licence, "field 'mDrivingLicenceView'");
        view = finder.findRequiredView(source, R.id.btnTel, "field 'btnTel'");
        target.btnTel = finder.castView(view, R.id.btnTel, "field 'btnTel'");
    }

    /**
     * Sets all fifteen bound fields to null so the activity stops referring to the views; any of
     * them read after this is null.
     */
    @Override public void reset(T target) {
        target.toolbar = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvAudit = null;
        target.tvMobile = null;
        target.tvIdNumber = null;
        target.tvCarNumber = null;
        target.tvCarType = null;
        target.tvCarLenth = null;
        target.tvTradeNumber = null;
        target.tvPublishNumber = null;
        target.tvLocContent = null;
        target.tvTime = null;
        target.mDrivingLicenceView = null;
        target.btnTel = null;
    }
}
