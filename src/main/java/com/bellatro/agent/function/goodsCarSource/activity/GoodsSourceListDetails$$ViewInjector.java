/*
 * Binds the four views that GoodsSourceListDetails displays from the inflated layout into its
 * fields, and clears them again in reset. Each lookup is required, so a layout without one of
 * these ids fails at injection with an error naming the field.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class GoodsSourceListDetails$$ViewInjector<T extends com.bellatro.agent.function.goodsCarSource.activity.GoodsSourceListDetails> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.rl_tel, "field 'rl_tel'");
    target.rl_tel = finder.castView(view, R.id.rl_tel, "field 'rl_tel'");
    view = finder.findRequiredView(source, R.id.detaile_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.detaile_webview, "field 'webView'");
  }

  /**
   * Nulling every field drops the activity's references to the views, so it no longer holds them
   * after unbinding.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.ivShare = null;
    target.rl_tel = null;
    target.webView = null;
  }
}
