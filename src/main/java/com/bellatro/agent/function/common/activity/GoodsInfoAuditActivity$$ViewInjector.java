package com.bellatro.agent.function.common.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;
import com.bellatro.agent.widgets.view.InputListenerLayout;

public class GoodsInfoAuditActivity$$ViewInjector<T extends GoodsInfoAuditActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field names appear only in exception text; keep them in step with the real
        // field names.
        View view = (View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = ((Toolbar)finder.castView(view, R.id.toolbar, "field 'toolbar'"));
        view = (View) finder.findRequiredView(source, R.id.tvStatue, "field 'tvStatue'");
        target.tvStatue = ((TextView)finder.castView(view, R.id.tvStatue, "field 'tvStatue'"));
        view = (View)finder.findRequiredView(source, R.id.tvStatueHint, "field 'tvStatueHint'");
        target.tvStatueHint = ((TextView)finder.castView(view, R.id.tvStatueHint, "field 'tvStatueHint'"));
        view = (View)finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = ((TextView)finder.castView(view, R.id.tvPhone, "field 'tvPhone'"));
        view = (View)finder.findRequiredView(source, R.id.edName, "field 'edName'");
        target.edName = ((EditText)finder.castView(view, R.id.edName, "field 'edName'"));
        view = (View)finder.findRequiredView(source, R.id.edIdCard, "field 'edIdCard'");
        target.edIdCard = ((EditText)finder.castView(view, R.id.edIdCard, "field 'edIdCard'"));
        view = (View)finder.findRequiredView(source, R.id.rl_idCardAudit, "field 'rl_idCardAudit'");
        target.rl_idCardAudit = ((RelativeLayout)finder.castView(view, R.id.rl_idCardAudit, "field 'rl_idCardAudit'"));
        view = (View)finder.findRequiredView(source, R.id.tvIdCarStatus, "field 'tvIdCarStatus'");
        target.tvIdCarStatus = ((TextView)finder.castView(view, R.id.tvIdCarStatus, "field 'tvIdCarStatus'"));
        view = (View)finder.findRequiredView(source, R.id.ivIdCardHead, "field 'ivIdCardHead'");
        target.ivIdCardHead = ((ImageView)finder.castView(view, R.id.ivIdCardHead, "field 'ivIdCardHead'"));
        view = (View)finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = ((ImageView)finder.castView(view, R.id.ivHead, "field 'ivHead'"));
        view = (View)finder.findRequiredView(source, R.id.ivIdCard, "field 'ivIdCard'");
        target.ivIdCard = ((ImageView)finder.castView(view, R.id.ivIdCard, "field 'ivIdCard'"));
        view = (View)finder.findRequiredView(source, R.id.btnOk, "field 'btnOk'");
        target.btnOk = ((Button)finder.castView(view, R.id.btnOk, "field 'btnOk'"));
        // The layout's input_idcard view must be an InputListenerLayout, otherwise castView fails.
        view = (View)finder.findRequiredView(source, R.id.input_idcard, "field 'input_idcard'");
        target.input_idcard = ((InputListenerLayout)finder.castView(view, R.id.input_idcard, "field 'input_idcard'"));
    }

    @Override
    public void reset(T target) {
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
