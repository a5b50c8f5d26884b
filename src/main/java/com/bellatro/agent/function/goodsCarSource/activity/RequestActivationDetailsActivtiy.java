/*
 * Shows one quote's goods-source detail in a web view and offers calling the contact and agreeing
 * to activate. receiveDataFromPreActivity reads the id, mobile, quote id and status passed by the
 * list screen, and encrypts the id and the stored customer id. initComponent URL-encodes both into
 * the detail address and loads it. Agreeing posts the confirmation, then finishes the list screen
 * held in its static field and opens a fresh one so the list reloads.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.bellatro.agent.R;
import com.bellatro.agent.api.CarGoodsSourceAPI;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

/**
 * 代理商激活详情（WebView加载车源详情）
 */
public class RequestActivationDetailsActivtiy extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    //详情视图
    @InjectView(R.id.detaile_webview)
    WebView webView;
    //拨打电话
    @InjectView(R.id.rlTel)
    RelativeLayout rlTel;
    @InjectView(R.id.rlActivate)
    RelativeLayout rlActivate;
    @InjectView(R.id.tvActivate)
    TextView tvActivate;
    //详情地址
    private String detailsUrl = "http://detail-host.example:8888/front/f/tpl/goodsSource_detail.act?";
    //加密货源ID
    private String goodsSourceId;
    //客户ID
    private String custId;
    //车源Id
    private long id;
    //经纪人手机号
    private String mobile;
    /**
     * quoteId is the value posted on confirmation; quoteStatusId decides the label and whether
     * activation is allowed.
     */
    private long quoteId;
    private long quoteStatusId;

    @Override
    protected void receiveDataFromPreActivity() {
        // Without extras every field keeps its default: the ids stay 0 and the strings stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getLong("id", 0);
            mobile = bundle.getString("mobile");
            quoteId = bundle.getLong("quoteId");
            quoteStatusId = bundle.getLong("quoteStatusId");
            // Both values pass through AES256Cipher before they go into the URL; if encoding
            // throws, the trace is printed and the remaining fields stay unset.
            try {
                goodsSourceId = AES256Cipher.AES_Encode(String.valueOf(bundle.getLong("id")));
                custId = AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_request_activation_details_activtiy);
        setToolbar(toolbar);
        // Status 11 labels the row for agreeing, and any other status labels it as waiting,
        // matching the check in onClick.
        tvActivate.setText(quoteStatusId == 11 ? "同意激活" : "等待激活");
        //设置以概览模式（webView自适应手机屏幕）
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // 设置可以被显示的屏幕控制
        webView.getSettings().setBuiltInZoomControls(true);
        // 支持缩放
        webView.getSettings().setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(webViewClient);

        try {
            // Both values are URL-encoded so the encrypted text passes literally in the query.
            // custId is rewritten into the whole "&customerId=..." fragment, so this step relies
            // on running once per instance.
            detailsUrl += "goodsSourceNo=" + URLEncoder.encode(goodsSourceId, "utf-8");
            custId = "&customerId=" + URLEncoder.encode(custId, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loaded address is detailsUrl followed by that fragment, in the form
        // ...?goodsSourceNo=<encoded>&customerId=<encoded>.
        webView.loadUrl(detailsUrl + custId);
    }

    @Override
    protected void initListener() {
        rlTel.setOnClickListener(this);
        rlActivate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlTel:
                // Dialing is gated by the inherited review check, as on the list screen.
                if (getReviewStatus()) {
                    telPhone(mobile);
                }
                break;
            case R.id.rlActivate:
                if (quoteStatusId == 11) {
                    MobclickAgent.onEvent(this, "17");
                    confirmQuoteDialg(quoteId);
                } else {
                    showToast("请耐心等待货主申请激活");
                }
                break;
        }
    }

    //WebViewClient主要帮助WebView处理一些页面控制和请求通知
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

        // On a load error the web view stops loading; the other overrides only keep the default
        // behaviour.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            webView.stopLoading();
        }
    };

    /**
     * 同意激活
     */
    private void confirmQuoteDialg(final long id) {
        // As on the list screen, the confirmation request runs from onCancelClick and onOkClick
        // does nothing.
        TipsDialog.makeDialog(this, "是否同意激活", getString(R.string.driver_agree_qoute), "再等等", "同意激活", new TipsDialog.onDialogListener() {
            @Override
            public void onOkClick() {
            }

            @Override
            public void onCancelClick() {
                getConfirmQuote(id);
            }
        }).show();
    }

    /**
     * 请求同意激活
     */
    private void getConfirmQuote(long id) {
        showLoadingDialog();
        CarGoodsSourceAPI.getInstance().getConfirmQuote(id, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast("激活成功");
                // Ends the list screen through its static reference and opens a new one, so the
                // list reloads from page one with the updated status.
                RequestActivationActivity.activity.finish();
                openActivity(RequestActivationActivity.class, null);
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showRequestToast(String.valueOf(jsonResponse.getStatus()), String.valueOf(jsonResponse.getMessage()));
            }
        });
    }
}
