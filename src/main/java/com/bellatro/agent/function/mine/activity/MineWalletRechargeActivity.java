/*
 * 钱包充值：收集充值金额，向服务器获取订单，再把订单交给支付页面。金额可以手动输入，也可以通过 ivSelectMoney 打开的列表选择；点击 ok 时会拒绝空金额和超过 20000
 * 的金额，然后调用 getSerialNumber。返回结果带有订单号时，用返回的 URL 设置支付 SDK 的服务器地址，并带着订单打开 SwtActivity。之后回到
 * onActivityResult 的任何结果都交给 OpenPayUtil 提示。
 */
package com.bellatro.agent.function.mine.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.LineNumber;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.mine.business.SwtActivity;
import com.bellatro.agent.utils.OpenPayUtil;
import com.bellatro.agent.widgets.view.DialogWithList;
import com.td.macaupay.sdk.macaupay.InitMacauPay;

/**
 * 钱包充值
 */
public class MineWalletRechargeActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.amount)
    EditText mAmounEt;

    @InjectView(R.id.ok)
    Button mOKBtn;

    @InjectView(R.id.ivSelectMoney)
    ImageView ivSelectMoney;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_wallet_recharge);
        setToolbar(mToolbar);
    }

    @Override
    protected void initListener() {
        mOKBtn.setOnClickListener(this);
        ivSelectMoney.setOnClickListener(this);
    }

    private void showDialog() {
        DialogWithList dialog = new DialogWithList(MineWalletRechargeActivity.this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                if (CheckUtil.isNull(mAmounEt.getText().toString())) {
                    showToast("请输入金额");
                    return;
                }

                if (StringUtil.toDouble(mAmounEt.getText().toString().trim()) > 20000) {
                    showToast("单笔充值金额不能超过20000元");
                    return;
                }

                // 发送的金额是输入框的原始文字，没有去掉首尾空格。
                getSerialNumber();

                break;

            case R.id.ivSelectMoney:
                // 列出 R.array.pay_money_select 中的选项；所选条目会先去掉所有“元”再填入金额，例如“100元”会变成“100”。
                bellatroUtil.showListDialogWithHot(this, R.array.pay_money_select, "请选择充值金额", new DialogWithList.OnSelectedListener() {
                    @Override
                    public void setOnSelectedListener(int position, String content) {
                        mAmounEt.setText(content.replaceAll("元", ""));
                    }
                });
                break;

            default:

                break;
        }
    }


    //获取订单号
    private void getSerialNumber() {
        showLoadingDialog();
        MineAPI.getInstance().getSerialNumber(mAmounEt.getText().toString(), new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // 把返回数据解析为 LineNumber；ORDERID 为空视为失败，只提示，不进入支付。
                LineNumber lineNumber = jsonResponse.getData(LineNumber.class);

                if (!CheckUtil.isNull(lineNumber.getORDERID())) {
                    // SDK 地址由返回的 URL 加上 /RMobPay/ 组成，并在用该订单启动 SwtActivity 之前设置好。
                    InitMacauPay.setServerUrl(lineNumber.getURL() + "/RMobPay/");
                    Log.i("lina", "getUrl---" + lineNumber.getURL() + "/RMobPay/");
                    SwtActivity.next(MineWalletRechargeActivity.this, lineNumber);
                } else {
                    showToast("订单号获取失败");
                }


            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回到本页面的每个结果，不论 requestCode 和 resultCode 是什么，都会连同 data 交给 OpenPayUtil。
        OpenPayUtil.getInstance().promptResult(data,context);
    }
}
