/*
 * Shows one vehicle blacklist record, fetched by id, and offers a button into the car evaluation
 * screen. The id comes from the launching intent. initComponent sets the layout and toolbar and
 * then fires the request. The success callback passes the parsed record to setDatas, which fills
 * the labelled text views. The id must therefore be read in receiveDataFromPreActivity before
 * initComponent starts the request, or the request goes out with the default 0.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.CarBlackListDetails;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 车辆黑名单详情，可进入车辆评价
 */
public class CarBlackListDetailsActivity extends FrameActivity implements View.OnClickListener {
    /**
     * The view fields are package-private so that the injector class in this same package can
     * assign them; they hold nothing until the layout has been set and bound.
     */
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.head_portrait)
    ImageView mHeadPortrait;
    @InjectView(R.id.real_name)
    TextView mRealName;
    @InjectView(R.id.car_number)
    TextView mCarNumber;
    @InjectView(R.id.vehicle_info)
    TextView mVehicleInfo;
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
    @InjectView(R.id.main_content)
    TextView mMainContent;
    @InjectView(R.id.evaluate_btn)
    TextView mEvaluateBtn;

    /**
     * Id of the blacklist record; it is the only key sent with the details request.
     */
    private long id;

    @Override
    protected void receiveDataFromPreActivity() {
        // Needs the launching intent to carry extras; if the "id" key is absent, Bundle.getLong
        // returns 0 and that 0 is what gets requested.
        id = getIntent().getExtras().getLong("id");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_car_black_list_details);
        setToolbar(mToolbar);
        getVehBlacklistDetails();
    }

    @Override
    protected void initListener() {
        mEvaluateBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evaluate_btn:
                // Opens the evaluation screen with no extras and keeps this screen on the back
                // stack, so back returns here.
                openActivityNotClose(CarEvaluateActivity.class, null);
                break;
        }
    }

    private void getVehBlacklistDetails() {
        showLoadingDialog();
        HomeAPI.getInstance().getVehBlacklistDetails(id, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                // The dialog is hidden before binding, and the payload is parsed directly into
                // CarBlackListDetails for setDatas.
                hideLoadingDialog();
                setDatas(jsonResponse.getData(CarBlackListDetails.class));
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }

    private void setDatas(CarBlackListDetails details) {
        // When the portrait URL is reported empty, no image load starts and the view keeps
        // whatever the layout gives it.
        if (!StringUtil.isEmpty(details.getHeadPortrait())) {
            ImageLoader.getInstance().displayImage(details.getHeadPortrait(), mHeadPortrait, UniversalImageLoaderUtil.getInstance());
        }
        mRealName.setText("姓名：" + details.getCustomerName());
        // The plate, and below it the ID number, go through helper calls that also take the
        // customer id, while name, mobile and origin are shown as returned.
        mCarNumber.setText("车牌号：" + bellatroUtil.getLicensePlate(details.getLicensePlate(), details.getCustomerId()));
        mVehicleInfo.setText("车型车长：" + bellatroUtil.getVehicleType(details.getVehicleType())
                + " " + bellatroUtil.getVehicleLong(details.getVehicleLong()));
        mPhoneNumber.setText("手机号：" + details.getMobile());
        mIdCardNumber.setText("身份证号：" + bellatroUtil.getIdNumber(details.getIdNumber(), details.getCustomerId()));
        mRecruitment.setText("籍贯：" + details.getPlaceOrigin());
        // The blacklist time arrives as a long and is turned into display text by the helper
        // before the label is added.
        mBlackListTime.setText("拉黑时间：" + bellatroUtil.getLongToDateString(details.getBlackTime()));
        mAccidentReason.setText("拉黑原因：" + details.getCause());
        mCauseDetail.setText("详细经过：" + details.getCauseDetail());
        mMainContent.setText(details.getMainContent());
    }
}
