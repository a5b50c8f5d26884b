/*
 * Shows one goods source as a web page. initData reads the ids from the launching intent and
 * encrypts them, and initComponent builds the page address from them and loads it in the WebView.
 * The share button passes YMShareActivity the same address without the customer part. The call bar
 * is hidden when the bundle's customerId equals the stored login id; otherwise tapping it dials
 * the contact number once getReviewStatus allows it.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.share.YMShareActivity;

import java.net.URLEncoder;

public class GoodsSourceListDetails extends FrameActivity implements View.OnClickListener {

    @Override
    protected void receiveDataFromPreActivity() {
    }

    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.ivShare) ImageView ivShare;
    /*
     * 电话图片和文字部分
     * */
    @InjectView(R.id.rl_tel) RelativeLayout rl_tel;

    /*
     * 货源详情
     * */
    @InjectView(R.id.detaile_webview) WebView webView;
    /*
     * 页面传递过来的bundle
     * */
    private Bundle bundle = null;
    /*
     * 分享的url
     * */
    private String shareUrl = "http://goods.example:8888/front/goodsSourceManager/showGoodsSourceDetail.act?";
    /*
     * 大于0时使用传递过来的custId
     * */
    private int keyId = 0;

    /**
     * 货源Id
     */
    private String goodsSourceId;
    /*
     * 传递过来的货源id
     * */
    private String id;
    /*
     * 加密后的客户id参数
     * */
    private String custId;
    /**
     * Owner of the source as passed in the bundle, 0 when absent. initComponent compares it with
     * the stored login id to decide whether the call bar shows.
     */
    private long customerId = 0;
    /**
     * 货源联系人电话
     */
    private String mobile;

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // keyId chooses which customer id is encrypted below: above 0 the bundle's custId,
            // otherwise the stored customerId. For example, keyId 3 uses the bundle value.
            keyId = bundle.getInt("keyId", 0);
            try {
                goodsSourceId = AES256Cipher.AES_Encode(String.valueOf(bundle.getLong("id")));
                if (keyId > 0) {
                    custId = AES256Cipher.AES_Encode(String.valueOf(bundle.getLong("custId")));
                } else {
                    custId = AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // id is kept as plain text, unlike the encrypted goodsSourceId used in the page
            // address.
            id = String.valueOf(bundle.getLong("id"));
            mobile = bundle.getString("mobile");
            customerId = bundle.getLong("customerId", 0);

        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_goods_source_list_details);
        setToolbar(toolbar);

        // Example: stored id 42 and bundle customerId 42 hide the call bar. A missing bundle id
        // (0) shows it unless the stored id is also 0.
        rl_tel.setVisibility(preference.getLong("customerId") == customerId ? View.GONE : View.VISIBLE);


        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(webViewClient);

        try {
            // Relies on initData having set goodsSourceId and custId. After these two lines
            // shareUrl carries the sourceId parameter, and custId no longer holds the bare
            // encrypted id but the ready "&custId=" fragment. If encoding throws, the remaining
            // assignment is skipped.
            shareUrl += "sourceId=" + URLEncoder.encode(goodsSourceId, "utf-8");
            custId = "&custId=" + URLEncoder.encode(custId, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the loaded address includes the customer fragment; shareUrl alone is what the share
        // button passes on.
        webView.loadUrl(shareUrl + custId);
    }

    @Override
    protected void initListener() {

        rl_tel.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tel:
                if(getReviewStatus()) {
                    telPhone(mobile);
                }
                break;
            case R.id.ivShare:
                Bundle bundle = new Bundle();
                bundle.putString("shareUrl", shareUrl);
                bundle.putInt("type", 2);
                openActivityNotClose(YMShareActivity.class,bundle);
                break;
        }
    }


    /*
     * 加载网页监听
     * */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error stops the current load of the detail page.
            webView.stopLoading();

        }
    };
}
