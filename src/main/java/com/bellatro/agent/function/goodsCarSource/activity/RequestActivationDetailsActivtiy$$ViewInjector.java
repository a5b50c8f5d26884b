/*
 * Binds the detail screen's toolbar, web view, call and activate rows, and the activate label to
 * the activity's fields, and clears them again in reset. Each lookup is required, so a layout
 * lacking any of the five ids fails during inject with a message naming the field.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class RequestActivationDetailsActivtiy$$ViewInjector<T extends com.bellatro.agent.function.goodsCarSource.activity.RequestActivationDetailsActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The layout id and the field name differ here: detaile_webview fills webView.
    view = finder.findRequiredView(source, R.id.detaile_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.detaile_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rlTel, "field 'rlTel'");
    target.rlTel = finder.castView(view, R.id.rlTel, "field 'rlTel'");
    view = finder.findRequiredView(source, R.id.rlActivate, "field 'rlActivate'");
    target.rlActivate = finder.castView(view, R.id.rlActivate, "field 'rlActivate'");
    view = finder.findRequiredView(source, R.id.tvActivate, "field 'tvActivate'");
    target.tvActivate = finder.castView(view, R.id.tvActivate, "field 'tvActivate'");
  }

  /**
   * Nulls exactly the fields inject assigns, so the screen no longer holds its views.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.webView = null;
    target.rlTel = null;
    target.rlActivate = null;
    target.tvActivate = null;
  }
}
