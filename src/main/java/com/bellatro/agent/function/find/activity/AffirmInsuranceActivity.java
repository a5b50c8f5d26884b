/*
 * Shows a policy draft received as a sticky event, submits it to the server on commit and hands
 * the returned order to the payment screen. It closes once payment returns a result. The event
 * handler fills the insurance field, initComponent reads it to fill the text rows, and
 * addInsurance sends the same object to the server.
 */
package com.bellatro.agent.function.find.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.InsuranceUpdataDataEven;
import com.bellatro.agent.bean.LineNumber;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.mine.business.SwtActivity;
import com.bellatro.agent.utils.OpenPayUtil;
import com.td.macaupay.sdk.macaupay.InitMacauPay;

/**
 * 确认投保：显示 PiccActivity 发来的投保单（粘性事件），提交后支付保费
 */
public class AffirmInsuranceActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.insurance_name)
    TextView mInsuranceName;
    @InjectView(R.id.link_mobile)
    TextView mLinkMobile;
    @InjectView(R.id.id_number)
    TextView mIdNumber;
    @InjectView(R.id.licence)
    TextView mLicence;
    @InjectView(R.id.start_place)
    TextView mStartPlace;
    @InjectView(R.id.end_place)
    TextView mEndPlace;
    @InjectView(R.id.license_plate)
    TextView mLicensePlate;
    @InjectView(R.id.start_time)
    TextView mStartTime;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.goods_value)
    TextView mGoodsValue;
    @InjectView(R.id.goods_weight)
    TextView mGoodsWeight;
    @InjectView(R.id.insurance_rate)
    TextView mInsuranceRate;
    @InjectView(R.id.insurance_cost)
    TextView mInsuranceCost;
    @InjectView(R.id.commit_btn)
    TextView mCommitBtn;

    /**
     * Set only by the event handler; initComponent needs it to be non-null.
     */
    private InsuranceUpdataDataEven insurance;

    /**
     * 注册时就收到 PiccActivity 发的粘性事件，早于 initData
     */
    public void onEventMainThread(InsuranceUpdataDataEven event) {
        insurance = event;
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_affirm_insurance);
        setToolbar(mToolbar);
        // Each row is a fixed label plus the field value. The value and premium rows get the 元
        // suffix, and the weight row shows getGoodsUnit.
        mInsuranceName.setText("被保险人：" + insurance.getInsuranceName());
        mLinkMobile.setText("联系电话：" + insurance.getLinkMobile());
        mIdNumber.setText("身份证号：" + insurance.getInsurantIdNumber());
        mLicence.setText("营业执照号：" + insurance.getInsurantLicence());
        mStartPlace.setText("起运地：" + insurance.getStartDestination());
        mEndPlace.setText("目的地：" + insurance.getEndDestination());
        mLicensePlate.setText("车牌号：" + insurance.getLicensePlate());
        mStartTime.setText("起运日期：" + insurance.getStartTime());
        mGoodsName.setText("货物名称：" + insurance.getGoodsName());
        mGoodsValue.setText("货物价值：" + insurance.getGoodsValue() + "元");
        mGoodsWeight.setText("货物重量：" + insurance.getGoodsUnit());
        mInsuranceRate.setText("费率：" + insurance.getInsuranceRate());
        mInsuranceCost.setText("保费：" + insurance.getInsuranceCost() + "元");
    }

    @Override
    protected void initListener() {
        mCommitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the commit button is routed here.
        switch (v.getId()) {
            case R.id.commit_btn:
                addInsurance();
                break;
        }
    }

    /**
     * 投保单存为未支付，应答的流水号交给支付界面
     */
    private void addInsurance() {
        showLoadingDialog();
        HomeAPI.getInstance().addInsurance(insurance, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                LineNumber lineNumber = jsonResponse.getData(LineNumber.class);
                // An order id is required before paying; without one, only a toast is shown and
                // the screen stays open.
                if (!CheckUtil.isNull(lineNumber.getORDERID())) {
                    // The payment SDK's server address is the returned URL with /RMobPay/
                    // appended, so a URL of X becomes X/RMobPay/. It is set before
                    // SwtActivity.next starts payment.
                    InitMacauPay.setServerUrl(lineNumber.getURL() + "/RMobPay/");
                    SwtActivity.next(AffirmInsuranceActivity.this, lineNumber);
                } else {
                    showToast("订单号获取失败");
                }
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // On failure the server's status and message are shown and the form stays open.
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 投保单已提交，支付结果提示后关闭
        OpenPayUtil.getInstance().promptResult(data, context);
        finish();
    }
}
