/*
 * Loads one fleet-record driver by the id passed in the intent and fills the detail screen with
 * identity, vehicle, counts, last location and licence data. receiveDataFromPreActivity reads the
 * id, and initComponent sets the layout and starts the request. The success callback writes every
 * view and stores the result in driver. The call button reads that stored driver, so it does
 * nothing until a response has arrived.
 */
package com.bellatro.agent.function.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.JsonUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.AddDriverList;
import com.bellatro.agent.bean.DriverProfile;
import com.bellatro.agent.enums.ReexamineState;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.mine.view.DrivingLicenceView;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/**
 * 司机详情：车队记录中的司机与车辆，司机的驾驶证、行驶证资料，拨打司机电话
 */
public class CarTeamDetailsActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.ivHead)
    ImageView ivHead;
    @InjectView(R.id.tvUserName)
    TextView tvUserName;
    @InjectView(R.id.tvAudit)
    TextView tvAudit;
    @InjectView(R.id.tvMobile)
    TextView tvMobile;
    @InjectView(R.id.tvIdNumber)
    TextView tvIdNumber;
    @InjectView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @InjectView(R.id.tvCarType)
    TextView tvCarType;
    @InjectView(R.id.tvCarLenth)
    TextView tvCarLenth;
    @InjectView(R.id.tvTradeNumber)
    TextView tvTradeNumber;
    @InjectView(R.id.tvPublishNumber)
    TextView tvPublishNumber;
    @InjectView(R.id.tvLocContent)
    TextView tvLocContent;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.driving_licence)
    DrivingLicenceView mDrivingLicenceView;
    @InjectView(R.id.btnTel)
    Button btnTel;

    //车队记录id
    private long driverId;
    /**
     * Null until getDriverDetails succeeds; onClick checks it before dialing.
     */
    private AddDriverList.AddDriver driver;

    @Override
    protected void receiveDataFromPreActivity() {
        // Bundle.getLong returns 0 when the key is absent, so a missing extra requests driver 0.
        driverId = getIntent().getExtras().getLong("driverId");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_car_team_details);
        setToolbar(toolbar);
        // Sends driverId, so receiveDataFromPreActivity has to run first; the response handler
        // writes the injected views, so they must be bound by then.
        getDriverDetails();
    }

    @Override
    protected void initListener() {
        btnTel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTel:
                // 与车队列表一样，审核通过才能拨打
                if (driver != null && getReviewStatus()) {
                    telPhone(driver.getMobile());
                }
                break;
        }
    }

    private void getDriverDetails() {
        // Both callbacks hide this dialog again, on success and on failure.
        showLoadingDialog();
        HomeAPI.getInstance().getDriverDetails(driverId, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                driver = jsonResponse.getData(AddDriverList.AddDriver.class);
                ImageLoader.getInstance().displayImage(bellatroUtil.getThumbnailUrl(driver.getHeadPortrait()), ivHead, UniversalImageLoaderUtil.getInstance());
                tvUserName.setText(driver.getIdcardName());
                // The audit badge shows only while the reexamine value equals the Auditing key;
                // any other state hides it.
                tvAudit.setVisibility(driver.getReexamine() == ReexamineState.Auditing.getKey() ? View.VISIBLE : View.GONE);
                tvMobile.setText(driver.getMobile());
                tvIdNumber.setText(bellatroUtil.getIdNumber(driver.getIdcardNumber(), driver.getVehCustomerId()));
                tvCarNumber.setText(driver.getVehiclePlate());
                tvCarType.setText(bellatroUtil.getVehicleType(driver.getVehicleType()));
                tvCarLenth.setText(bellatroUtil.getVehicleLong(driver.getVehicleLong()));
                // String.valueOf turns the counts into text; an int handed straight to setText
                // would be taken as a string resource id.
                tvTradeNumber.setText(String.valueOf(driver.getTradeTotal()));
                tvPublishNumber.setText(String.valueOf(driver.getSourceTotal()));
                tvLocContent.setText(driver.getCurrentLocation());
                tvTime.setText(bellatroUtil.getMMddHHmmString(driver.getLocationTime()));
                // 司机资料（驾驶证、行驶证）在 data 的 profile 中；不是平台司机时没有
                DriverProfile profile = null;
                try {
                    // The raw data is parsed a second time as a JSON object. optString returns an
                    // empty string when profile is missing, and any exception from either parse is
                    // printed and leaves profile null.
                    profile = JsonUtil.fromJson(new JSONObject(jsonResponse.getData()).optString("profile"), DriverProfile.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null profile hides the licence view, yet setContent is still called with it
                // and the customer id.
                mDrivingLicenceView.setVisibility(profile != null ? View.VISIBLE : View.GONE);
                mDrivingLicenceView.setContent(profile, driver.getVehCustomerId());
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // Appending an empty string turns a null message into the text null instead of
                // passing null.
                showToast(jsonResponse.getMessage() + "");
            }
        });
    }
}
