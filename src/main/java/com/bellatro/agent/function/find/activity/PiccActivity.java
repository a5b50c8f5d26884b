/*
 * Collects insurance details across three step views, asks the server for a rate and cost from the
 * goods value, and hands everything to AffirmInsuranceActivity. The intent's add_insurance_type
 * chooses the mode. Type 801 fills the route and goods name from the passed order and sets flag to
 * 1; any other type sets flag to 0. flag is the type sent with each rate request, and it is also
 * carried in the sticky event that commitInsurance posts before it starts the next screen.
 */
package com.bellatro.agent.function.find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.fenguo.library.util.JsonUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.GoodNode;
import com.bellatro.agent.bean.InsuranceUpdataDataEven;
import com.bellatro.agent.bean.OrderDetails;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.widgets.view.InputListenerLayout;
import com.bellatro.agent.widgets.view.InsuranceInfoView;
import com.bellatro.agent.widgets.view.InsuredPersonView;
import com.bellatro.agent.widgets.view.TransportInfoView;

import de.greenrobot.event.EventBus;

/**
 * 描述 —  人保
 */
public class PiccActivity extends FrameActivity {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.next)
    TextView mNext;
    @InjectView(R.id.picc_step1)
    InsuredPersonView mPiccStep1;
    @InjectView(R.id.picc_step3)
    InsuranceInfoView mPiccStep3;
    @InjectView(R.id.picc_step4)
    TransportInfoView mPiccStep4;
    @InjectView(R.id.imageBtn_delectTitlehint)
    ImageButton delectTitleHintImagBtn;
    @InjectView(R.id.Rlayout_titleHint)
    RelativeLayout titleHint;
    @InjectView(R.id.scrollView_view)
    InputListenerLayout layout;
    /**
     * addInsuranceType comes from the intent; orderId and orderDetail are filled only for type
     * 801.
     */
    private int addInsuranceType;
    private OrderDetails.OrderDetail orderDetail;
    private int orderId;
    int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void receiveDataFromPreActivity() {
        // getExtras() must return a bundle here. Bundle.getInt gives 0 for a missing key, so a
        // missing type is treated as not 801.
        addInsuranceType = getIntent().getExtras().getInt("add_insurance_type");
        // orderId and the orderList JSON are read only for type 801. Otherwise orderId stays 0 and
        // orderDetail stays null.
        if (addInsuranceType == 801) {
            orderId = getIntent().getExtras().getInt("orderId");
            orderDetail = JsonUtil.fromJson(getIntent().getStringExtra("orderList"), OrderDetails.OrderDetail.class);
        }
    }

    @Override
    protected void initData() {
        // flag is worked out once from the type; rateFormula and commitInsurance both read it, and
        // orderId is sent only when flag is 1.
        if (addInsuranceType == 801) {
            flag = 1;
        } else {
            flag = 0;
        }
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_picc);
        setToolbar(mToolbar);

        //连接sp获取用户名 手机号 身份证号
        mPiccStep1.setCustomerName(preference.getString("name"));
        mPiccStep1.setContactPhone(preference.getString("account"));
        mPiccStep1.setIdCard(preference.getString("idNumber"));
        // When orderDetail is null, the route and goods name stay empty for the user to fill in.
        if (addInsuranceType == 801 && orderDetail != null) {
            mPiccStep4.setStartPlace(orderDetail.getsProvince(), orderDetail.getsCity(), orderDetail.getsArea());
            mPiccStep4.setEndPlace(orderDetail.getdProvince(), orderDetail.getdCity(), orderDetail.getdArea());
            mPiccStep3.setGoodsName(orderDetail.getgName());
        }
        // Asks for a new rate only when the callback reports false. A blank goods value does
        // nothing; zero, a negative value or one that is no number (such as ".") shows a toast and
        // sends no request.
        layout.setOnChangedListener(new InputListenerLayout.OnChangedListener() {
            @Override
            public void onChanged(boolean isCha) {
                if (!isCha) {
                    if (CheckUtil.isNull(mPiccStep3.getGoodsValue())) {
                        return;
                    } else {
                        double goodsValue;
                        try {
                            // For example, "1500" parses to 1500.0 and requests a rate with flag,
                            // while "0" or "-3" shows the toast.
                            goodsValue = Double.parseDouble(mPiccStep3.getGoodsValue());
                        } catch (NumberFormatException e) {
                            goodsValue = 0;
                        }
                        if (goodsValue <= 0) {
                            showToast("请输入正确的货物价值");
                        } else {
                            rateFormula(flag, goodsValue);
                        }
                    }
                }
            }
        });

    }
    /**
     * Requests the rate for this type and goods value, then writes the returned rate and cost into
     * the step 3 view, where commitInsurance later reads them. A failure shows the server's status
     * and message and leaves the old values.
     */
    private void rateFormula(int type,double goodsValue){
        HomeAPI.getInstance().getGoodsRate(type, goodsValue, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                GoodNode goodNode = jsonResponse.getData(GoodNode.class);
                mPiccStep3.setInsuranceRate(goodNode.getRate());
                mPiccStep3.setInsuranceCost(goodNode.getCost());
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }
    protected void setDatas(OrderDetails details) {
    }

    @Override
    protected void initListener() {
        delectTitleHintImagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE removes the hint from the layout, so the space it took is given to the
                // other views.
                titleHint.setVisibility(View.GONE);
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitInsurance();
            }
        });
    }

    /**
     * 提交保险信息
     */
    public void commitInsurance() {
        // The steps are checked in the order 1, 4, 3. Because && stops at the first failure, the
        // later steps are not validated until that one passes.
        if (mPiccStep1.validationData() && mPiccStep4.validationData() && mPiccStep3.validationData()) {
            Intent intent = new Intent(this, AffirmInsuranceActivity.class);
            // The event is posted sticky before the activity starts, so AffirmInsuranceActivity
            // can still receive it when it registers afterwards. The arguments are positional and
            // must follow InsuranceUpdataDataEven's constructor order; orderId goes in only when
            // flag is 1.
            EventBus.getDefault().postSticky(
                    new InsuranceUpdataDataEven(mPiccStep1.getCustomerName(),
                            mPiccStep1.getContactPhone(),
                            mPiccStep4.getStartDestination(),
                            mPiccStep4.getEndDestination(),
                            mPiccStep4.getStartDestinationIds(),
                            mPiccStep4.getEndDestinationIds(),
                            mPiccStep4.getTransport(),
                            mPiccStep4.getStartTime(),
                            mPiccStep3.getGoodsName(),
                            mPiccStep3.getGoodsValue(),
                            mPiccStep3.getInsuranceRate(),
                            mPiccStep3.getInsuranceCost(),
                            flag,
                            flag == 1 ? orderId : 0,
                            mPiccStep4.getStringStartTime(),
                            mPiccStep1.getIdCard(),
                            mPiccStep3.getGoodsWegiht(),
                            mPiccStep3.getPackageCode(),
                            mPiccStep1.getIdLicence()));
            startActivity(intent);
        }
    }
}
