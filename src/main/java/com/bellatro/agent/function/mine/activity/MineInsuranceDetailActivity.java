/*
 * Shows one insurance policy. Its id arrives in the starting intent's extras under "id", and
 * getInsuranceDetail requests that policy from the server and fills nine text views with its
 * fields. receiveDataFromPreActivity has to store id before initComponent runs, because
 * initComponent sends the request with whatever id holds at that moment.
 */
package com.bellatro.agent.function.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.InsuranceDetail;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 保单详情：按调用方传来的保单 id（"id"）向服务器取一份保单并显示
 */
public class MineInsuranceDetailActivity extends FrameActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.tvPolicyNo)
    TextView tvPolicyNo;
    @InjectView(R.id.tvInsuranceName)
    TextView tvInsuranceName;
    @InjectView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @InjectView(R.id.tvGoodsValue)
    TextView tvGoodsValue;
    @InjectView(R.id.tvInsuranceCost)
    TextView tvInsuranceCost;
    @InjectView(R.id.tvStartDestination)
    TextView tvStartDestination;
    @InjectView(R.id.tvEndDestination)
    TextView tvEndDestination;
    @InjectView(R.id.tvLicensePlate)
    TextView tvLicensePlate;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;

    /**
     * Stays 0 when the intent has no extras or no "id" key, and the request is then sent with 0.
     */
    private int id;// 保单id

    @Override
    protected void receiveDataFromPreActivity() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_insurance_detail);
        setToolbar(toolbar);
        getInsuranceDetail();
    }

    @Override
    protected void initListener() {

    }

    /**
     * 获取保单详情
     */
    private void getInsuranceDetail() {
        showLoadingDialog();
        // The response body is parsed as an InsuranceDetail and copied field by field into the
        // text views.
        MineAPI.getInstance().getInsuranceDetail(id, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                InsuranceDetail detail = jsonResponse.getData(InsuranceDetail.class);
                tvPolicyNo.setText(detail.getPolicyNo());
                tvInsuranceName.setText(detail.getInsuranceName());
                tvGoodsName.setText(detail.getGoodsName());
                // Appends 元 to the goods value and insurance cost by string concatenation, so the
                // numbers show exactly as their string form renders them.
                tvGoodsValue.setText(detail.getGoodsValue() + "元");
                tvInsuranceCost.setText(detail.getInsuranceCost() + "元");
                tvStartDestination.setText(detail.getStartDestination());
                tvEndDestination.setText(detail.getEndDestination());
                tvLicensePlate.setText(detail.getLicensePlate());
                tvStartTime.setText(detail.getStartTime());
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // Hides the dialog before the toast, so a failed lookup leaves the screen usable
                // but with its fields unfilled.
                hideLoadingDialog();
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }
}
