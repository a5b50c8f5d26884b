package com.bellatro.agent.function.order.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class OrderDetailsActvity$$ViewInjector<T extends OrderDetailsActvity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
        target.tvOrderStatus = (TextView) finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
        view = (View) finder.findRequiredView(source, R.id.tvTransFree, "field 'tvTransFree'");
        target.tvTransFree = (TextView) finder.castView(view, R.id.tvTransFree, "field 'tvTransFree'");
        view = (View) finder.findRequiredView(source, R.id.ivDetailTel, "field 'ivDetailTel'");
        target.ivDetailTel = (ImageView) finder.castView(view, R.id.ivDetailTel, "field 'ivDetailTel'");
        view = (View) finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = (ImageView) finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = (View) finder.findRequiredView(source, R.id.tvDriverName, "field 'tvDriverName'");
        target.tvDriverName = (TextView) finder.castView(view, R.id.tvDriverName, "field 'tvDriverName'");
        view = (View) finder.findRequiredView(source, R.id.tvCarNumber, "field 'tvCarNumber'");
        target.tvCarNumber = (TextView) finder.castView(view, R.id.tvCarNumber, "field 'tvCarNumber'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderStartAddr, "field 'tvOrderStartAddr'");
        target.tvOrderStartAddr = (TextView) finder.castView(view, R.id.tvOrderStartAddr, "field 'tvOrderStartAddr'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderEndAddr, "field 'tvOrderEndAddr'");
        target.tvOrderEndAddr = (TextView) finder.castView(view, R.id.tvOrderEndAddr, "field 'tvOrderEndAddr'");
        view = (View) finder.findRequiredView(source, R.id.tvCarInfo, "field 'tvCarInfo'");
        target.tvCarInfo = (TextView) finder.castView(view, R.id.tvCarInfo, "field 'tvCarInfo'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderRemark, "field 'tvOrderRemark'");
        target.tvOrderRemark = (TextView) finder.castView(view, R.id.tvOrderRemark, "field 'tvOrderRemark'");
        view = (View) finder.findRequiredView(source, R.id.insuranceBtn, "field 'insuranceBtn'");
        target.insuranceBtn = (Button) finder.castView(view, R.id.insuranceBtn, "field 'insuranceBtn'");
        view = (View) finder.findRequiredView(source, R.id.orderBtn, "field 'orderBtn'");
        target.orderBtn = (Button) finder.castView(view, R.id.orderBtn, "field 'orderBtn'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderAgreement, "field 'tvOrderAgreement'");
        target.tvOrderAgreement = (TextView) finder.castView(view, R.id.tvOrderAgreement, "field 'tvOrderAgreement'");
        view = (View) finder.findRequiredView(source, R.id.order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = (TextView) finder.castView(view, R.id.order_number, "field 'tvOrderNumber'");
    }

    @Override
    public void reset(T target)
    {
        target.toolbar = null;
        target.tvOrderStatus = null;
        target.tvTransFree = null;
        target.ivDetailTel = null;
        target.ivHead = null;
        target.tvDriverName = null;
        target.tvCarNumber = null;
        target.tvOrderStartAddr = null;
        target.tvOrderEndAddr = null;
        target.tvCarInfo = null;
        target.tvOrderRemark = null;
        target.insuranceBtn = null;
        target.orderBtn = null;
        target.tvOrderAgreement = null;
        target.tvOrderNumber = null;
    }
}
