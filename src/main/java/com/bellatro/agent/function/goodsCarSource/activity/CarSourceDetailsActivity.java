/*
 * Shows one car source as a web page and offers calling the owner, starting a trade and sharing.
 * initData reads the extras and encrypts the source id and a customer id; initComponent needs
 * those values, since it URL-encodes them into the query string and loads the page. The click
 * handler gates calling and trading on the review status, and trading asks the server for the
 * user's order count to pick either the goods list or a prompt to publish goods. The shareUrl
 * field is shared between page loading and the share button.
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
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.bellatro.agent.R;
import com.bellatro.agent.api.CarGoodsSourceAPI;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.home.activity.ReleaseGoodsActivity;
import com.bellatro.agent.function.order.activity.MyGoodsSouceList;
import com.bellatro.agent.function.share.YMShareActivity;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

/**
 *车源详情
 */
public class CarSourceDetailsActivity extends FrameActivity implements View.OnClickListener {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.ivShare)
    ImageView ivShare;
    @InjectView(R.id.btnTel)
    Button callPhoneBtn;
    @InjectView(R.id.btnTrade)
    Button btnTrade;
    @InjectView(R.id.detaile_webview)
    WebView webView;

    private Bundle bundle = null;
    private String mobile;
    private String id;
    private String carSourceData;
    /**
     * Base address; initComponent appends the encoded source id to it, and the share button passes
     * on the result.
     */
    private String shareUrl = "http://app.example:8888/front/vehicleSourceManager/showVehicleSourceDetail.act?";
    private String carSourceId;//加密后的车源ID
    private String custId;//加密后的客户ID
    /**
     * Above zero means the customer id comes from the extras rather than from the stored login; it
     * stays 0 when the extra is absent.
     */
    private int keyId = 0;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            keyId = bundle.getInt("keyId", 0);
            try {
                carSourceId = AES256Cipher.AES_Encode(String.valueOf(bundle.getLong("id")));
                // Example: keyId 3 encrypts the custId extra, while keyId 0 encrypts the
                // preference customerId instead.
                if (keyId > 0) {
                    custId = AES256Cipher.AES_Encode(String.valueOf(bundle.getLong("custId")));
                } else {
                    custId = AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            id = String.valueOf(bundle.getLong("id"));
            mobile = bundle.getString("mobile");
            carSourceData = bundle.getString("orderList");
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_car_source_details);
        setToolbar(toolbar);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true); //设置使用够执行JS脚本
        webView.getSettings().setBuiltInZoomControls(true);//设置使支持缩放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(webViewClient);
        try {
            shareUrl = shareUrl + "sourceId=" + URLEncoder.encode(carSourceId, "utf-8");
            // custId is overwritten with the whole query fragment, so after this it no longer
            // holds just the encrypted id.
            custId = "&custId=" + URLEncoder.encode(custId, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The customer fragment is added only here, so the shared link kept in shareUrl carries
        // the source id but not the customer id.
        webView.loadUrl(shareUrl + custId);//定义进入的网址
    }

    @Override
    protected void initListener() {
        callPhoneBtn.setOnClickListener(this);
        btnTrade.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btnTel:
                // A false review status ends the click with no analytics event and no call.
                if (!getReviewStatus()) {
                    return;
                }
                MobclickAgent.onEvent(this, "6");
                telPhone(mobile);
                break;
            case R.id.btnTrade:
                if (!getReviewStatus()) {
                    return;
                }
                MobclickAgent.onEvent(this, "7");
                getCheckValid();
                break;
            case R.id.ivShare:
                bundle.putString("shareUrl", shareUrl);
                bundle.putInt("type", 1);
                openActivityNotClose(YMShareActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void getCheckValid() {
        // The loading dialog opened here is hidden in both callbacks below.
        showLoadingDialog();
        CarGoodsSourceAPI.getInstance().getCheckValid(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                int number = response.getOrderNum();
                // Any order count above zero opens the goods list with the passed-in order data;
                // zero or less asks whether to publish goods.
                if (number > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderList", carSourceData);
                    openActivityNotClose(MyGoodsSouceList.class, bundle);
                } else {
                    getShowDialog();
                }

            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(String.valueOf(jsonResponse.getMessage()));
            }
        });
    }

    private void getShowDialog() {
        TipsDialog.makeDialog(this, "提示", "您还没发布货源，是否立即去发布货源？", "否", "是", new TipsDialog.onDialogListener() {
            @Override
            public void onOkClick() {
            }

            // Only this callback acts: it opens the goods release page with the same order data,
            // while onOkClick does nothing.
            @Override
            public void onCancelClick() {
                Bundle bundle = new Bundle();
                bundle.putString("orderList", carSourceData);
                openActivity(ReleaseGoodsActivity.class, bundle);
            }
        }).show();
    }

    /**
     * Links load inside this WebView because the default shouldOverrideUrlLoading returns false;
     * the page start and finish hooks just call super.
     */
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
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // A load error stops the WebView from loading further rather than showing any
            // fallback.
            webView.stopLoading();
        }
    };
}
