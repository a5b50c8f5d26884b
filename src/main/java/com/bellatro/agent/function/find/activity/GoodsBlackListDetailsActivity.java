/*
 * Shows one shipper blacklist record, fetched by id, as labelled text. It follows the same
 * lifecycle order as the vehicle details screen: read the id from the intent, set the layout and
 * toolbar, then request. The success callback binds the fields inline. There is no image and no
 * onward action, so initListener does nothing.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.GoodsBlackListList;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 货主黑名单详情
 */
public class GoodsBlackListDetailsActivity extends FrameActivity {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.real_name)
    TextView mRealName;
    @InjectView(R.id.company_name)
    TextView mCompanyName;
    @InjectView(R.id.business_address)
    TextView mBusinessAddress;
    @InjectView(R.id.phone_number)
    TextView mPhoneNumber;
    @InjectView(R.id.id_card_number)
    TextView mIdCardNumber;
    @InjectView(R.id.recruitment)
    TextView mRecruitment;
    @InjectView(R.id.black_list_time)
    TextView mBlackListTime;
    @InjectView(R.id.accident_reason)
    TextView mAccidentReason;
    @InjectView(R.id.cause_detail)
    TextView mCauseDetail;

    /**
     * Id of the shipper blacklist record, sent as the request key.
     */
    private long id;

    @Override
    protected void receiveDataFromPreActivity() {
        // Needs extras on the launching intent; if the "id" key is absent, getLong yields 0 and 0
        // is requested.
        id = getIntent().getExtras().getLong("id");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_goods_black_list_details);
        setToolbar(mToolbar);
        getGooBlacklistDetails();
    }

    @Override
    protected void initListener() {

    }

    private void getGooBlacklistDetails() {
        showLoadingDialog();
        HomeAPI.getInstance().getGooBlacklistDetails(id, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // The detail payload is parsed as the list entry type
                // GoodsBlackListList.GoodsBlackList, so the details response is read with the same
                // fields as one list row.
                GoodsBlackListList.GoodsBlackList details = jsonResponse.getData(GoodsBlackListList.GoodsBlackList.class);
                mRealName.setText("姓名：" + details.getCustomerName());
                mCompanyName.setText("公司：" + details.getCompanyName());
                mBusinessAddress.setText("公司地址：" + details.getCompanyAddress());
                mPhoneNumber.setText("手机号：" + details.getMobile());
                // The ID number is shown exactly as returned, without the helper call the vehicle
                // details screen uses.
                mIdCardNumber.setText("身份证号：" + details.getIdNumber());
                mRecruitment.setText("籍贯：" + details.getPlaceOrigin());
                // blackTime is a long that the helper turns into text before the label is
                // prefixed.
                mBlackListTime.setText("拉黑时间：" + bellatroUtil.getLongToDateString(details.getBlackTime()));
                mAccidentReason.setText("拉黑原因：" + details.getCause());
                mCauseDetail.setText("详细经过：" + details.getCauseDetail());
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }
}
