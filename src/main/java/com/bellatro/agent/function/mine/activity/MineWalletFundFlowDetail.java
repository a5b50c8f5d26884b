/*
 * Shows one fund-flow record, fetched by the "id" and "tradingType" extras of the starting intent.
 * getFundFlowDetails sends both values to the server. When a body comes back, setDatas fills the
 * name, amount, state and time lines and uses setRow for the optional lines, hiding each one that
 * has no value. AgentPayDetail and the other empty subclasses reuse all of this unchanged.
 */
package com.bellatro.agent.function.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.FundFlowDetails;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 一条资金流水的详情（extras：int "id"、"tradingType"）。各类交易的详情页都继承这个页面
 */
public class MineWalletFundFlowDetail extends FrameActivity {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.name)
    TextView mNameTv;
    @InjectView(R.id.amount)
    TextView mAmountTv;
    @InjectView(R.id.state)
    TextView mStateTv;
    @InjectView(R.id.time)
    TextView mTimeTv;
    @InjectView(R.id.line_no)
    TextView mLineNoTv;
    @InjectView(R.id.order_no)
    TextView mOrderNoTv;
    @InjectView(R.id.target)
    TextView mTargetTv;
    @InjectView(R.id.bank)
    TextView mBankTv;
    @InjectView(R.id.route)
    TextView mRouteTv;

    private int id;
    private int tradingType;

    @Override
    protected void receiveDataFromPreActivity() {
        Bundle bundle = getIntent().getExtras();
        // Both keys are read with getInt, so an absent key yields 0, which for tradingType is the
        // withdrawal code.
        id = bundle.getInt("id");
        tradingType = bundle.getInt("tradingType");
    }

    @Override
    protected void initData() {
        getFundFlowDetails();
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_fund_flow_detail);
        setToolbar(mToolbar);
    }

    @Override
    protected void initListener() {

    }

    private void getFundFlowDetails() {
        showLoadingDialog();
        MineAPI.getInstance().getFundFlowDetails(id, tradingType, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                FundFlowDetails details = response.getData(FundFlowDetails.class);
                // A success without a parseable body leaves the views as the layout defines them.
                if (details != null) {
                    setDatas(details);
                }
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }

    private void setDatas(FundFlowDetails details) {
        mNameTv.setText(details.getName());
        // tradingTo 1 gets "+" and every other value gets "-", so tradingTo 0 and 2 both show a
        // minus. The amount is formatted by StringUtil.to2Decimal.
        mAmountTv.setText((details.getTradingTo() == 1 ? "+" : "-") + StringUtil.to2Decimal(details.getTradingAmount()));
        // 提现（tradingType 0）的状态：0、1 提交，2 失败，3 成功；其余交易：0 进行中，1 成功，2 失败
        String[] states = details.getTradingType() == 0 ? new String[]{"提交", "提交", "提现失败", "提现成功"}
                : new String[]{"进行中", "交易成功", "交易失败"};
        int state = details.getTradingState();
        // The state indexes the table chosen above, with a bounds check. A withdrawal in state 3
        // shows 提现成功, but another trade in state 3 is past its three-entry table and shows 状态异常,
        // as does any negative state.
        mStateTv.setText("交易状态：" + (state >= 0 && state < states.length ? states[state] : "状态异常"));
        mTimeTv.setText("交易时间：" + details.getCreateDateStr());
        setRow(mLineNoTv, "流水号：", details.getLineNo());
        setRow(mOrderNoTv, "订单号：", details.getOrderNo());
        setRow(mTargetTv, "对方账户：", details.getAccount());
        // The bank row needs a card number and the route row needs a start name. Without it, null
        // is passed, so setRow hides the row rather than showing a half-filled string such as a
        // lone " - ".
        setRow(mBankTv, "银行卡：", StringUtil.isEmpty(details.getBankCard()) ? null : details.getBankName() + " " + details.getBankCard());
        setRow(mRouteTv, "线路：", StringUtil.isEmpty(details.getStartName()) ? null : details.getStartName() + " - " + details.getDestinationName());
    }

    /** 没有内容的一行不显示 */
    private void setRow(TextView view, String label, String value) {
        // Hides the row by visibility only. The text is still set, with "null" appended when value
        // is null, but it stays invisible.
        view.setVisibility(StringUtil.isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(label + value);
    }
}
