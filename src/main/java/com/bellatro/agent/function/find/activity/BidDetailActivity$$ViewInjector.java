/*
 * Binds the toolbar, share icon, sign-up button and web view of BidDetailActivity from a view
 * source and clears them again. inject finds each required id, casts it to the field's type and
 * assigns it, failing if the id is absent. reset nulls the same four fields.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class BidDetailActivity$$ViewInjector<T extends BidDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.ivShare, "field 'Share'");
        target.Share = finder.castView(view, R.id.ivShare, "field 'Share'");
        view = finder.findRequiredView(source, R.id.btnSign, "field 'btnSign'");
        target.btnSign = finder.castView(view, R.id.btnSign, "field 'btnSign'");
        view = finder.findRequiredView(source, R.id.detail_web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.detail_web_view, "field 'webView'");
    }

    /**
     * Must clear exactly the fields that inject assigned, so adding a binding needs a matching
     * line here.
     */
    @Override public void reset(T target) {
        target.mToolbar = null;
        target.Share = null;
        target.btnSign = null;
        target.webView = null;
    }
}
