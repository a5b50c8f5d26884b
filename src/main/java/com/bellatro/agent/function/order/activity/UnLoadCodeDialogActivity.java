/*
 * Dialog screen where a four-character code is typed into a grid and checked for the order through
 * getCheckUnloadCode. The phone number and order number come from the intent extras. The grid's
 * listener starts the check once four characters are entered. A successful check opens the order
 * list and finishes the two order screens held in static fields. The cancel icon closes the
 * dialog, and the contact text dials the stored number.
 */
package com.bellatro.agent.function.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.StringUtil;
import com.jungly.gridpasswordview.GridPasswordView;
import com.bellatro.agent.R;
import com.bellatro.agent.api.OrderAPI;
import com.bellatro.agent.function.base.FrameActivity;

public class UnLoadCodeDialogActivity extends FrameActivity implements View.OnClickListener {

    @InjectView(R.id.code)
    GridPasswordView gridPasswordView;
    @InjectView(R.id.ivCancel)
    ImageView ivCancel;
    @InjectView(R.id.tvConnect)
    TextView tvConnect;
    private String mobile;
    private String orderNo;


    @Override
    protected void receiveDataFromPreActivity() {
        // With no extras both values stay null and are later used as they are, orderNo in the
        // check and mobile in telPhone.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            orderNo = bundle.getString("orderNo");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.unload_code_dialog);
    }

    @Override
    protected void initListener() {
        ivCancel.setOnClickListener(this);
        tvConnect.setOnClickListener(this);
        gridPasswordView.setOnPasswordChangedListener(changedListener);
        gridPasswordView.getPassWord().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancel://关闭
                finish();
                break;
            case R.id.tvConnect://联系司机
                telPhone(mobile);
                break;

        }
    }

    //监听密码输入型
    private GridPasswordView.OnPasswordChangedListener changedListener = new GridPasswordView.OnPasswordChangedListener() {
        @Override
        public void onTextChanged(String s) {
            // Makes the characters visible once anything is typed; nothing here hides them again.
            if (!StringUtil.isEmpty(s)) {
                gridPasswordView.setPasswordVisibility(true);
            }
        }

        @Override
        public void onInputFinish(String s) {
            // Only an entry of exactly four characters starts the request; any other length never
            // submits.
            if (!StringUtil.isEmpty(s) && s.length() == 4) {
                getCheckUnloadCode();
            }
        }
    };

    /**
     * 核对卸货验证码
     */
    private void getCheckUnloadCode() {
        showLoadingDialog();
        // The code is read from the grid when the request is sent, not taken from the listener's
        // argument.
        OrderAPI.getInstance().getCheckUnloadCode(orderNo, gridPasswordView.getPassWord(), new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast("卸货成功");
                // Opens the order list with flag 2 before finishing the screens held in the two
                // static activity fields. Both fields must be set when this runs.
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                openActivity(GoldOrderActivity.class, bundle);
                GoldOrderDetailsActivity.activity.finish();
                GoldOrderActivity.activity.finish();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // Appending an empty string turns a null status or message into the text "null"
                // instead of throwing.
                showRequestToast(jsonResponse.getStatus() + "", jsonResponse.getMessage() + "");
            }
        });
    }
}
