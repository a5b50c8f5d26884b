/*
 * Shows the breakdown of a payment request passed in as JSON (payment date, total, fee, amount
 * received and oil card prepayment) and sends the payment for the given order number when the user
 * confirms. isRequest lets only one request be in flight: it is cleared when a request is sent and
 * set again only on failure. On success, if the screen was opened with detalis 1, it opens
 * GoldOrderActivity with flag 2 and finishes both order screens; otherwise it just closes.
 */
package com.bellatro.agent.function.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.JsonUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.OrderAPI;
import com.bellatro.agent.bean.GoldApplyPayment;
import com.bellatro.agent.function.base.FrameActivity;

public class GoldApplyPaymentDialog extends FrameActivity implements View.OnClickListener{

    @InjectView(R.id.tvPaymentDate)
    TextView tvPaymentDate;
    @InjectView(R.id.tvTransTotal)
    TextView tvTransTotal;
    @InjectView(R.id.tvPoundage)
    TextView tvPoundage;
    @InjectView(R.id.tvArrival)
    TextView tvArrival;
    @InjectView(R.id.cancelPaymentBtn)
    TextView cancelPaymentBtn;
    @InjectView(R.id.okPaymentBtn)
    TextView okPaymentBtn;
    @InjectView(R.id.tvOilCardPrice)
    TextView tvOilCardPrice;

    private String orderNo;
    private GoldApplyPayment applyPayment;
    private int detalis;//判断从哪进入页面
    /**
     * True while a new payment request may be sent; success never sets it back because the screen
     * closes.
     */
    private boolean isRequest=true;

    @Override
    protected void receiveDataFromPreActivity() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, orderNo and applyPayment stay null and detalis stays 0.
        if (bundle != null) {
            orderNo=bundle.getString("orderNo");
            detalis = bundle.getInt("detalis",0);
            applyPayment = JsonUtil.fromJson(bundle.getString("applyPayment"),GoldApplyPayment.class);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_gold_apply_payment_dialog);

        // A missing applyPayment leaves all five date and amount fields as laid out.
        if(applyPayment!=null){
            tvPaymentDate.setText(applyPayment.getPaymentTime());//付款日期
            // Each amount is shown with a ￥ prefix after BellatroUtil's subZeroAndDot formatting.
            tvTransTotal.setText("￥"+bellatroUtil.subZeroAndDot(applyPayment.getAmount()));//总货款
            tvPoundage.setText("￥"+bellatroUtil.subZeroAndDot(applyPayment.getCounterFee()));//手续费
            tvArrival.setText("￥"+bellatroUtil.subZeroAndDot(applyPayment.getBalance()));//到账钱数
            tvOilCardPrice.setText("￥"+bellatroUtil.subZeroAndDot(applyPayment.getOilCardPrice()));//油卡预返
        }

    }

    @Override
    protected void initListener() {
        cancelPaymentBtn.setOnClickListener(this);
        okPaymentBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancelPaymentBtn://取消按钮
                finish();
                break;
            case R.id.okPaymentBtn://确定按钮
                if(isRequest){
                    isRequest=false;
                    getApplyPayment();//请求付款
                }else{
                    showToast("请求已发送，请稍后再试");
                }

                break;
        }
    }

    /** 发送确定付款的申请**/
    private void getApplyPayment(){
        showLoadingDialog();
        OrderAPI.getInstance().getApplyPayment(orderNo, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                if(detalis==1){
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 2);
                    openActivity(GoldOrderActivity.class,bundle);
                    // Both static activity references must point at live activities here, or
                    // finish() throws a NullPointerException; the new GoldOrderActivity is opened
                    // first.
                    GoldOrderDetailsActivity.activity.finish();
                    GoldOrderActivity.activity.finish();
                }else{
                    finish();
                }

            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                isRequest=true;
                hideLoadingDialog();
                // Shows the server's status and message; isRequest was set back above, so the user
                // can confirm again.
                showRequestToast(String.valueOf(jsonResponse.getStatus()), String.valueOf(jsonResponse.getMessage()));
            }
        });
    }


}
