/*
 * Binds the five views of the car source detail screen onto the activity's fields and clears them
 * again. inject looks up each id in the source, requires it to be present and casts it to the
 * field's type; reset nulls the same five fields.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class CarSourceDetailsActivity$$ViewInjector<T extends CarSourceDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    // The btnTel id fills the field callPhoneBtn, so the id name and the field name differ here
    // and in reset.
    view = finder.findRequiredView(source, R.id.btnTel, "field 'callPhoneBtn'");
    target.callPhoneBtn = finder.castView(view, R.id.btnTel, "field 'callPhoneBtn'");
    view = finder.findRequiredView(source, R.id.btnTrade, "field 'btnTrade'");
    target.btnTrade = finder.castView(view, R.id.btnTrade, "field 'btnTrade'");
    view = finder.findRequiredView(source, R.id.detaile_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.detaile_webview, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.ivShare = null;
    target.callPhoneBtn = null;
    target.btnTrade = null;
    target.webView = null;
  }
}
