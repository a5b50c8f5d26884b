/*
 * Binds each view field of GoldOrderDetailsActivity to its view in the current view hierarchy, and
 * clears those fields again. inject looks up every field's id through the ButterKnife finder and
 * casts the result to the field's declared type. reset sets the same eleven fields back to null.
 * inject can only succeed after the activity's layout is in place, because every lookup is
 * required.
 */
package com.bellatro.agent.function.order.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class GoldOrderDetailsActivity$$ViewInjector<T extends GoldOrderDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView stops with an error that names the field when the id is absent from source. A
   * layout missing any of these ids therefore halts injection at that field. The description text
   * is only used in the error messages.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ivMenu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.ivMenu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.ll_Bottom, "field 'll_Bottom'");
    target.ll_Bottom = finder.castView(view, R.id.ll_Bottom, "field 'll_Bottom'");
    view = finder.findRequiredView(source, R.id.rlCode, "field 'rlCode'");
    target.rlCode = finder.castView(view, R.id.rlCode, "field 'rlCode'");
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.ll_order_finish, "field 'll_order_finish'");
    target.ll_order_finish = finder.castView(view, R.id.ll_order_finish, "field 'll_order_finish'");
    view = finder.findRequiredView(source, R.id.rl_commentOnwer, "field 'rl_commentOnwer'");
    target.rl_commentOnwer = finder.castView(view, R.id.rl_commentOnwer, "field 'rl_commentOnwer'");
    view = finder.findRequiredView(source, R.id.rlPay, "field 'rlPay'");
    target.rlPay = finder.castView(view, R.id.rlPay, "field 'rlPay'");
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    // The field is named webView but its id is detaile_webview. The text passed names the field,
    // not the id.
    view = finder.findRequiredView(source, R.id.detaile_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.detaile_webview, "field 'webView'");
  }

  /**
   * Nulling every bound field releases the activity's references to the views. Any field added to
   * inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.ivMenu = null;
    target.ll_Bottom = null;
    target.rlCode = null;
    target.tvCode = null;
    target.ll_order_finish = null;
    target.rl_commentOnwer = null;
    target.rlPay = null;
    target.tvPay = null;
    target.tvComment = null;
    target.webView = null;
  }
}
