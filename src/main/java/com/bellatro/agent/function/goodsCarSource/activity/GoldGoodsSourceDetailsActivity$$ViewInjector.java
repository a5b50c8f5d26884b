/*
 * Binds the seven views of the goods source detail screen onto the activity's fields and clears
 * them in reset. Each lookup requires the id to be present and casts the view to the field's
 * declared type, so the layout must hold a RelativeLayout for btnTel and btnQuota and a
 * LinearLayout for Rl_bottom.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class GoldGoodsSourceDetailsActivity$$ViewInjector<T extends GoldGoodsSourceDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ivDriverInfo, "field 'ivDriverInfo'");
    target.ivDriverInfo = finder.castView(view, R.id.ivDriverInfo, "field 'ivDriverInfo'");
    // btnTel fills callPhoneBtn and Rl_bottom fills rl_bottom; reset nulls these under the field
    // names.
    view = finder.findRequiredView(source, R.id.btnTel, "field 'callPhoneBtn'");
    target.callPhoneBtn = finder.castView(view, R.id.btnTel, "field 'callPhoneBtn'");
    view = finder.findRequiredView(source, R.id.btnQuota, "field 'btnQuota'");
    target.btnQuota = finder.castView(view, R.id.btnQuota, "field 'btnQuota'");
    view = finder.findRequiredView(source, R.id.tvQuote, "field 'tvQuote'");
    target.tvQuote = finder.castView(view, R.id.tvQuote, "field 'tvQuote'");
    view = finder.findRequiredView(source, R.id.detaile_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.detaile_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.Rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.Rl_bottom, "field 'rl_bottom'");
  }

  /**
   * Nulling all seven fields drops the activity's references to the views.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.ivDriverInfo = null;
    target.callPhoneBtn = null;
    target.btnQuota = null;
    target.tvQuote = null;
    target.webView = null;
    target.rl_bottom = null;
  }
}
