/*
 * Binds each view field of the order details screen to its view in the layout, and clears those
 * bindings again. inject looks up fifteen required views by id under the given source. It casts
 * each one to its field's declared type and stores it on the target. reset sets the same fifteen
 * fields back to null. The text passed with each lookup names the field the view belongs to.
 */
package com.bellatro.agent.function.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * Typed on the order details activity or a subclass, so it can write that class's package-visible
 * view fields directly.
 */
public class OrderDetailsActvity$$ViewInjector<T extends OrderDetailsActvity> implements ButterKnife.Injector<T>
{
    /**
     * Every lookup is required, so a layout missing any of these ids fails the binding. Each view
     * is found first and only then cast, with the one local reused for every pair.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
        view = finder.findRequiredView(source, R.id.tvTransFree, "field 'tvTransFree'");
        target.tvTransFree = finder.castView(view, R.id.tvTransFree, "field 'tvTransFree'");
        view = finder.findRequiredView(source, R.id.ivDetailTel, "field 'ivDetailTel'");
        target.ivDetailTel = finder.castView(view, R.id.ivDetailTel, "field 'ivDetailTel'");
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tvDriverName, "field 'tvDriverName'");
        target.tvDriverName = finder.castView(view, R.id.tvDriverName, "field 'tvDriverName'");
        view = finder.findRequiredView(source, R.id.tvCarNumber, "field 'tvCarNumber'");
        target.tvCarNumber = finder.castView(view, R.id.tvCarNumber, "field 'tvCarNumber'");
        view = finder.findRequiredView(source, R.id.tvOrderStartAddr, "field 'tvOrderStartAddr'");
        target.tvOrderStartAddr = finder.castView(view, R.id.tvOrderStartAddr, "field 'tvOrderStartAddr'");
        view = finder.findRequiredView(source, R.id.tvOrderEndAddr, "field 'tvOrderEndAddr'");
        target.tvOrderEndAddr = finder.castView(view, R.id.tvOrderEndAddr, "field 'tvOrderEndAddr'");
        view = finder.findRequiredView(source, R.id.tvCarInfo, "field 'tvCarInfo'");
        target.tvCarInfo = finder.castView(view, R.id.tvCarInfo, "field 'tvCarInfo'");
        view = finder.findRequiredView(source, R.id.tvOrderRemark, "field 'tvOrderRemark'");
        target.tvOrderRemark = finder.castView(view, R.id.tvOrderRemark, "field 'tvOrderRemark'");
        view = finder.findRequiredView(source, R.id.insuranceBtn, "field 'insuranceBtn'");
        target.insuranceBtn = finder.castView(view, R.id.insuranceBtn, "field 'insuranceBtn'");
        view = finder.findRequiredView(source, R.id.orderBtn, "field 'orderBtn'");
        target.orderBtn = finder.castView(view, R.id.orderBtn, "field 'orderBtn'");
        view = finder.findRequiredView(source, R.id.tvOrderAgreement, "field 'tvOrderAgreement'");
        target.tvOrderAgreement = finder.castView(view, R.id.tvOrderAgreement, "field 'tvOrderAgreement'");
        // The layout id here is order_number while the field is tvOrderNumber, so a rename on
        // either side must keep this pairing, in both the lookup and the cast.
        view = finder.findRequiredView(source, R.id.order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = finder.castView(view, R.id.order_number, "field 'tvOrderNumber'");
    }

    /**
     * Drops every reference that inject took, so the target holds no views once reset. Any field
     * added to inject needs a matching null here, or the target keeps that view after reset.
     */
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
