/*
 * Lets the user submit or edit a price quote for one goods source. receiveDataFromPreActivity
 * reads the ids and the mode from the intent. initComponent labels the screen by mode and requests
 * the starting data, and that request's success callback fills the views and stores quoteInit,
 * which the fee watcher needs. Pressing the quote button validates the inputs and calls getQuote.
 * On success it finishes GoldQuotationActivity.activity, reopens GoldQuotationActivity with flag
 * 2, and when detalis is 1 also finishes GoldGoodsSourceDetailsActivity.activity.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.CarGoodsSourceAPI;
import com.bellatro.agent.bean.QuoteInit;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.widgets.view.DialogWithList;

import java.net.URLEncoder;

/**
 * Description：我要报价
 */
public class QuotationDialgActivity extends FrameActivity implements View.OnClickListener {

    /**
     * All keys default to 0 when missing. status 2 switches the screen to editing an existing
     * quote, and detalis 1 makes a successful quote also finish the details activity.
     */
    @Override
    protected void receiveDataFromPreActivity() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            id = bundle.getLong("id",0);
            consignorId = bundle.getLong("consignorId",0);
            status = bundle.getInt("status",0);
            quoteId = bundle.getLong("quoteId",0);
            detalis = bundle.getInt("detalis",0);
        }
    }

    /**
     * 报价初始信息
     */
    private QuoteInit quoteInit;
    /**
     * 货源id
     */
    private long id;
    /**
     * 详情传递过来的数据
     */
    private int detalis;
    /**
     * 货主id
     */
    private long consignorId;
    /**
     * 0：报价  2：修改
     */
    private int status;
    /**
     * Quote being edited, 0 when absent; sent with both the init request and the submit request.
     */
    private long quoteId;
    @InjectView(R.id.toolbar) Toolbar toolbar;
    //距离
    @InjectView(R.id.tvDistance) TextView tvDistance;
    //上次报价 或 结款周期 标题
    @InjectView(R.id.tvPayment) TextView tvPayment;
    //上次报价金额 或 结款周期
    @InjectView(R.id.tvDatePayment) TextView tvDatePayment;
    //运费
    @InjectView(R.id.edTransFree) EditText edTransFree;
    //保险
    @InjectView(R.id.tvInsurance) TextView tvInsurance;
    //金额总计
    @InjectView(R.id.tvTotalCost) TextView tvTotalCost;
    //参考运费
    @InjectView(R.id.tvReferenceFree) TextView tvReferenceFree;
    //报价时效
    @InjectView(R.id.tvQuoteFailure) TextView tvQuoteFailure;
    /**
     * Row for choosing the time limit; the ivDetails icon beside it is shown only when that choice
     * is open.
     */
    @InjectView(R.id.rl_QuoteTime) RelativeLayout rl_QuoteTime;
    //时效可选时显示
    @InjectView(R.id.ivDetails) ImageView ivDetails;
    //报价说明
    @InjectView(R.id.edQuotExplain) EditText edQuotExplain;
    //我要报价
    @InjectView(R.id.btnQuot) Button btnQuot;
    //结款周期
    @InjectView(R.id.ll_Date) LinearLayout ll_Date;
    /**
     * Settlement period in edit mode, visible through ll_Date only when status is 2.
     */
    @InjectView(R.id.tvDate) TextView tvDate;
    @InjectView(R.id.cb_quot) CheckBox cb_quot;
    /**
     * Opens the trading rules page with the encrypted consignorId.
     */
    @InjectView(R.id.tvquotAgreement) TextView tvquotAgreement;


    /*
     * 报价时效
     * */
    private String quoteFailureTime;
    /*
     * 报价说明
     * */
    private String remark;
    /*
     *报价价格
     * */
    private String price;
    /**
     * 交易规则地址
     */
    private String tradingRules= "http://goods.example:8888/front/f/tpl/getTplTradingRules.act?";

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_quotation_dialg);
        // status 2 picks the edit wording for the title, button and payment label. Any other
        // value, including the default 0, gets the new-quote wording.
        toolbar.setTitle(status == 2 ? "修改报价":"我要报价");
        setToolbar(toolbar);
        // 修改报价时显示结款周期
        ll_Date.setVisibility(status == 2 ? View.VISIBLE:View.GONE);
        btnQuot.setText(status == 2?"修改报价":"我要报价");
        tvPayment.setText(status == 2?"上次报价:":"结款周期:");
        // The watcher is attached before the request starts, but it does nothing until the
        // request's success sets quoteInit.
        edTransFree.addTextChangedListener(textWatcher);
        getQuoteInit();
    }

    @Override
    protected void initListener() {
        btnQuot.setOnClickListener(this);
        tvquotAgreement.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //报价时效
            case R.id.rl_QuoteTime:
                BellatroUtil.getInstance(this).showListDialogWithHot(this, R.array.quote_failure_time, "请选择报价时效时间", new DialogWithList.OnSelectedListener() {
                    @Override
                    public void setOnSelectedListener(int position, String content) {
                        tvQuoteFailure.setText(content+"小时");
                        // The raw choice is stored without the hour suffix so the submit check can
                        // parse it as an integer.
                        quoteFailureTime = content;
                    }
                });
                break;
            case R.id.tvquotAgreement:
                // Stays empty if encryption or encoding throws, in which case the rules page opens
                // without the consignorId parameter.
                String ownerId="";
                try {
                    ownerId="consignorId="+ URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(consignorId)),"utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FenguoUtil.openWebViewActivity(this,"示例班车货主版交易规则",tradingRules+ownerId,"");
                break;
            // 确定发布
            case R.id.btnQuot:
                // Checks run in order: price present, price not zero (so "0.00" and a lone "." are
                // rejected), time limit set and not "0", agreement checked.
                remark = edQuotExplain.getText().toString().trim();
                // remark is read on every press, so getQuote sends the explanation as it stands
                // when a check passes.
                price = edTransFree.getText().toString().trim();
                if(StringUtil.isEmpty(price)) {
                    showToast("请输入报价金额");
                } else if(!StringUtil.isEmpty(price) && StringUtil.toDouble(price) == 0) {
                    showToast("报价金额不能为0");
                } else if(StringUtil.isEmpty(quoteFailureTime) || (!StringUtil.isEmpty(quoteFailureTime) && Integer.parseInt(quoteFailureTime) == 0)) {
                    showToast("请选择报价时效时间");
                } else if(!cb_quot.isChecked()){
                    showToast("请勾选同意《示例班车货主版交易规则》");
                }else {
                    getQuote();
                }
                break;
        }
    }

    /**
     * Recomputes the reference fee on every edit, but only once quoteInit has loaded. A partial
     * number such as a lone "." counts as 0.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String quotePrice = editable.toString();
            // Emptying the field leaves the last reference fee shown, since nothing is recomputed
            // for empty text.
            if (!StringUtil.isEmpty(quotePrice) && quoteInit != null) {
                String transFree = edTransFree.getText().toString().trim();
                //参考保证金
                tvReferenceFree.setText("\uffe5" + bellatroUtil.subZeroAndDot((StringUtil.toDouble(transFree) + quoteInit.getInsurance()) * quoteInit.getHandlingRate()) + "/天");
            }
        }
    };


    /**
     * 报价初始信息
     */
    private void getQuoteInit( ) {
        //请求参数
        remark = StringUtil.isEmpty(remark) ? "" : remark;
        // 显示Loading
        showLoadingDialog();
        // Sends id, consignorId, quoteId and status, all taken from the intent.
        CarGoodsSourceAPI.getInstance().getQuoteInit(id, consignorId,quoteId, status, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                // Storing quoteInit here is what enables the fee watcher.
                quoteInit = response.getData(QuoteInit.class);

                tvDistance.setText(quoteInit.getDistance());
                // In edit mode this shows the last quoted amount with a currency sign; otherwise
                // it shows the settlement period in days.
                tvDatePayment.setText(status == 2 ? "\uffe5"+bellatroUtil.subZeroAndDot(quoteInit.getLastQuote()):quoteInit.getSettlementPeriod()+"天");
                //结款周期
                tvDate.setText(quoteInit.getSettlementPeriod()+"天");
                //时效，未设置时默认1小时
                quoteFailureTime= quoteInit.getQuotePrescription() == 0 ? "1":bellatroUtil.subZeroAndDot(quoteInit.getQuotePrescription());
                tvQuoteFailure.setText(quoteInit.getQuotePrescription() == 0 ? quoteFailureTime+"小时":bellatroUtil.subZeroAndDot(quoteInit.getQuotePrescription())+"小时");
                //报价说明
                edQuotExplain.setText(quoteInit.getQuotationNote());
                ivDetails.setVisibility(quoteInit.getQuotePrescription() == 0 ? View.VISIBLE:View.GONE);
                //未设置时效时可选择时效
                if(quoteInit.getQuotePrescription() == 0) {
                    rl_QuoteTime.setOnClickListener(QuotationDialgActivity.this);
                }
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                // On failure quoteInit stays null, so the fee watcher stays idle and the time row
                // stays unclickable. Submitting then stops at the time limit check.
                hideLoadingDialog();
                // 显示提示
                showRequestToast(String.valueOf(response.getStatus()), String.valueOf(response.getMessage()));
            }
        });
    }

    /**
     * 报价接口
     */
    private void getQuote() {
        //显示Loading
        showLoadingDialog();
        // Submits price, remark and time limit as the strings read and checked in onClick, plus
        // the ids and mode.
        CarGoodsSourceAPI.getInstance().getQuote(id, consignorId, quoteId, remark, price, quoteFailureTime, status, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                if(status == 2) {
                    showToast("修改报价成功");
                }else {
                    showToast("报价成功");
                }
                // Finishes the GoldQuotationActivity instance held in its static field before
                // opening a fresh one with flag 2.
                GoldQuotationActivity.activity.finish();
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                openActivity(GoldQuotationActivity.class, bundle);
                if(detalis == 1) {
                    GoldGoodsSourceDetailsActivity.activity.finish();
                }
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                // The screen keeps the entered values, so the user can press the button again.
                hideLoadingDialog();
                // 显示提示
                showRequestToast(String.valueOf(response.getStatus()), String.valueOf(response.getMessage()));
            }
        });

    }

}
