/*
 * Binds the views of GoodsInfoAuditActivity's layout to its annotated fields, and clears them
 * again. inject looks up each id in source through the finder and casts the view to the field's
 * declared type. reset nulls the same thirteen fields so the activity stops holding those views.
 */
package com.bellatro.agent.function.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * T is bounded by the activity so the injector can assign its fields directly, which works because
 * those fields are package-private and this class is in the same package.
 */
public class GoodsInfoAuditActivity$$ViewInjector<T extends GoodsInfoAuditActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required: if an id is absent from source, the finder fails with an error
        // naming the quoted field, so injection stops at that line. The single view local is
        // reused for each lookup.
        View view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tvStatue, "field 'tvStatue'");
        target.tvStatue = finder.castView(view, R.id.tvStatue, "field 'tvStatue'");
        view = finder.findRequiredView(source, R.id.tvStatueHint, "field 'tvStatueHint'");
        target.tvStatueHint = finder.castView(view, R.id.tvStatueHint, "field 'tvStatueHint'");
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.edName, "field 'edName'");
        target.edName = finder.castView(view, R.id.edName, "field 'edName'");
        view = finder.findRequiredView(source, R.id.edIdCard, "field 'edIdCard'");
        target.edIdCard = finder.castView(view, R.id.edIdCard, "field 'edIdCard'");
        view = finder.findRequiredView(source, R.id.rl_idCardAudit, "field 'rl_idCardAudit'");
        target.rl_idCardAudit = finder.castView(view, R.id.rl_idCardAudit, "field 'rl_idCardAudit'");
        view = finder.findRequiredView(source, R.id.tvIdCarStatus, "field 'tvIdCarStatus'");
        target.tvIdCarStatus = finder.castView(view, R.id.tvIdCarStatus, "field 'tvIdCarStatus'");
        view = finder.findRequiredView(source, R.id.ivIdCardHead, "field 'ivIdCardHead'");
        target.ivIdCardHead = finder.castView(view, R.id.ivIdCardHead, "field 'ivIdCardHead'");
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.ivIdCard, "field 'ivIdCard'");
        target.ivIdCard = finder.castView(view, R.id.ivIdCard, "field 'ivIdCard'");
        view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk'");
        target.btnOk = finder.castView(view, R.id.btnOk, "field 'btnOk'");
        // input_idcard is cast to the custom InputListenerLayout, so the layout element with this
        // id must be of that type or the cast fails.
        view = finder.findRequiredView(source, R.id.input_idcard, "field 'input_idcard'");
        target.input_idcard = finder.castView(view, R.id.input_idcard, "field 'input_idcard'");
    }

    @Override
    public void reset(T target) {
        // Must null every field that inject assigns; a field added to inject but not here would
        // keep its view after reset.
        target.toolbar = null;
        target.tvStatue = null;
        target.tvStatueHint = null;
        target.tvPhone = null;
        target.edName = null;
        target.edIdCard = null;
        target.rl_idCardAudit = null;
        target.tvIdCarStatus = null;
        target.ivIdCardHead = null;
        target.ivHead = null;
        target.ivIdCard = null;
        target.btnOk = null;
        target.input_idcard = null;
    }
}
