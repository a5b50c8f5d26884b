/*
 * Hosts the app's main screen: a bottom radio group swaps one of five fragments into a shared
 * container and restyles the toolbar for the chosen tab. On each resume it requests one location
 * fix and refetches the user's profile, writing both results into the shared preference store,
 * which the home tab's header reads back. At startup it registers the stored push client id and
 * checks for updates. A first-launch flag opens a prompt to complete the profile, and the back key
 * asks before leaving.
 */
package com.bellatro.agent.function;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.fenguo.library.util.StringUtil;
import com.igexin.sdk.PushManager;
import com.bellatro.agent.R;
import com.bellatro.agent.api.AuthAPI;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.GoodsProfile;
import com.bellatro.agent.enums.ProfileExamine;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.common.activity.GoodsInfoAuditActivity;
import com.bellatro.agent.function.find.FindFragment;
import com.bellatro.agent.function.goodsCarSource.fragment.SearchGoodsSourceFragment;
import com.bellatro.agent.function.home.HomeFragment;
import com.bellatro.agent.function.home.TeamFragment;
import com.bellatro.agent.function.mine.MineFragment;
import com.bellatro.agent.utils.UpdateUtil;
import com.bellatro.agent.widgets.view.RadioTagButton;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainActivity extends FrameActivity implements RadioGroup.OnCheckedChangeListener, LocationListener {

    /**
     * The six annotated fields are filled from activity_main's ids by MainActivity$$ViewInjector
     * and nulled by its reset.
     */
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.main_radio)
    public RadioGroup mRadioGroup;
    @InjectView(R.id.goods)
    public RadioTagButton goods;
    @InjectView(R.id.tvAdd)
    public TextView tvAdd;
    @InjectView(R.id.ivGoldAgent)
    ImageView ivGoldAgent;
    @InjectView(R.id.home_type)
    TextView home_type;

    /**
     * Title text view inside the toolbar, found in initComponent; every call to setTitleText
     * writes to it.
     */
    private TextView mTitle;

    @Override
    protected void receiveDataFromPreActivity() {
        // If the extras are missing, or first_in is false or absent, nothing is shown. When
        // first_in is set, OK opens the profile audit screen and cancel only closes the dialog.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("first_in")) {
                TipsDialog dialog = new TipsDialog(this, "提示", "请完善个人资料", "确定");
                dialog.setDialogListener(new TipsDialog.onDialogListener() {
                    @Override
                    public void onOkClick() {
                        openActivityNotClose(GoodsInfoAuditActivity.class, null);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                dialog.show();
            }

        }
    }

    @Override
    protected void initData() {
        /**
         * 获取存储好的clientid
         */
        PushManager.getInstance().initialize(this.getApplicationContext());
        // The push client id is read from preferences and bound only when present; a null or empty
        // id skips binding.
        String cid = preference.getString("GETUI_ID");

        if (!CheckUtil.isNull(cid)) {
            AuthAPI.getInstance().bindGetui(cid);
        }
        UpdateUtil updateUtil = new UpdateUtil(this);
        updateUtil.checkUpdate(false);
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_main);

        // Shows the home fragment at start, matching the tab-0 toolbar state set just below.
        replaceFragment(R.id.fragment_container, HomeFragment.getInstance(), "home", false);

        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mTitle = (TextView) mToolbar.findViewById(R.id.title);
        // setTitleText(0) sets the header icons and the app_name title, and the next line then
        // overwrites that title with the fixed name. The home case in onCheckedChanged repeats the
        // same pair.
        setTitleText(0);
        mTitle.setText("远航物流");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, so returning to the screen refreshes the stored location and
        // profile; the location listener unregisters itself after one fix.
        getLoction();
        getGoodsProfile();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A fix still awaited is not waited for in the background; onResume asks again.
        locationManager.removeUpdates(this);
    }

    @Override
    protected void initListener() {
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so any later getIntent() returns its extras instead of those the
        // activity was launched with.
        setIntent(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case swaps the matching fragment into the container under its tag and restyles the
        // toolbar; the goods case also clears that button's tag marker. An id not listed changes
        // nothing.
        switch (checkedId) {
            case R.id.home:
                replaceFragment(R.id.fragment_container, "home", HomeFragment.getInstance());
                setTitleText(0);
                mTitle.setText("远航物流");
                break;
            case R.id.goods:
                goods.showTag(false);
                replaceFragment(R.id.fragment_container, "goods", SearchGoodsSourceFragment.getInstance());
                setTitleText(1);
                break;
            case R.id.team:
                replaceFragment(R.id.fragment_container, "team", TeamFragment.getInstance());
                setTitleText(2);
                break;
            case R.id.find:
                replaceFragment(R.id.fragment_container, "find", FindFragment.getInstance());
                setTitleText(3);
                break;
            case R.id.mine:
                replaceFragment(R.id.fragment_container, "mine", MineFragment.getInstance());
                setTitleText(4);
                break;
        }
    }

    /**
     * Tab 0 shows the gold agent icon when the stored customerRoleId is 202, as written by the
     * last profile response, and otherwise the home_type label. Tabs 1–4 hide both of these, and
     * only tab 2 shows tvAdd. Values outside 0–4 leave the toolbar untouched.
     */
    private void setTitleText(int tab) {
        switch (tab) {
            case 0:
                mToolbar.setVisibility(View.VISIBLE);
                mTitle.setText(R.string.app_name);
                if(preference.getInt("customerRoleId")==202){
                    ivGoldAgent.setVisibility(View.VISIBLE);
                }else{
                    home_type.setVisibility(View.VISIBLE);
                    home_type.setText("经纪人版");
                }
                tvAdd.setVisibility(View.GONE);
                break;
            case 1:
                mToolbar.setVisibility(View.VISIBLE);
                home_type.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                mTitle.setText(R.string.goods);
                ivGoldAgent.setVisibility(View.GONE);
                break;
            case 2:
                mToolbar.setVisibility(View.VISIBLE);
                home_type.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
                ivGoldAgent.setVisibility(View.GONE);
                mTitle.setText("我的车队");
                break;
            case 3:
                mToolbar.setVisibility(View.VISIBLE);
                home_type.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                ivGoldAgent.setVisibility(View.GONE);
                mTitle.setText(R.string.find);
                break;
            case 4:
                mToolbar.setVisibility(View.VISIBLE);
                home_type.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                ivGoldAgent.setVisibility(View.GONE);
                mTitle.setText(R.string.mine);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press opens the dialog, so holding the key does not
        // stack dialogs. On OK the analytics agent is told the process is ending before the
        // activity closes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {

            TipsDialog dialog = TipsDialog.makeDialog(this, "提示", "是否退出应用？", "是", "否",
                    new TipsDialog.onDialogListener() {
                        @Override
                        public void onOkClick() {
                            MobclickAgent.onKillProcess(MainActivity.this);
                            close();
                            finish();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
            dialog.show();
            // Consumed, so the key-up that follows does not finish the screen before the user
            // answers.
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    private void getGoodsProfile() {
        // Fetches the profile for the stored customerId and copies its fields into preferences. A
        // null payload or a failed request leaves the previously stored values in place.
        // mine_profile_is_ok is true only when the examine state equals ProfileExamine.Have's key,
        // while the raw state goes to mine_profile_is_state.
        MineAPI.getInstance().getGoodsProfile(
                preference.getLong("customerId"),
                new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse response) {
                        GoodsProfile mGoodsProfile = response.getData(GoodsProfile.class);
                        if (null != mGoodsProfile) {
                            //存储个人资料中的头像数据
                            preference.putString("avatar", mGoodsProfile.getHeadPortrait());
                            preference.putBoolean("mine_profile_is_ok", mGoodsProfile.getExamine() == ProfileExamine.Have.getKey());
                            preference.putInt("mine_profile_is_state", mGoodsProfile.getExamine());
                            preference.putString("name", mGoodsProfile.getCustomerName());
                            //获得星级等级
                            preference.putFloat("STAR", mGoodsProfile.getStartLevel());
                            preference.putString("idNumber", mGoodsProfile.getIdNumber());
                            //存储用户角色
                            preference.putInt("ROLE", mGoodsProfile.getUserRole());
                            preference.putInt("reexamine", mGoodsProfile.getReexamine());
                            //客户角色ID
                            preference.putInt("customerRoleId", mGoodsProfile.getCustomerRoleId());
                        }
                    }

                    @Override
                    public void onFailResponse(JsonResponse response) {

                    }
                }
        );
    }

    /**
     * getLoction replaces the manager on each call; geocoder and list hold the latest
     * reverse-geocoding call and its result.
     */
    private LocationManager locationManager = null;
    private Geocoder geocoder = null;
    private List<Address> list;

    @Override
    public void onLocationChanged(Location location) {
        // A null location ends the wait: the loading dialog is hidden and updates stop.
        if (location == null) {
            hideLoadingDialog();
            locationManager.removeUpdates(this);
        } else {
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            // 附近配货站按存下的位置由近到远列出
            preference.putFloat("latitude", (float) lat);
            preference.putFloat("longitude", (float) lon);
            geocoder = new Geocoder(this);
            try {
                // Asks for at most one address and stores its administrative area. An empty result
                // makes get(0) throw, and the catch swallows that along with geocoder errors, so
                // the address key keeps its old value.
                list = geocoder.getFromLocation(lat, lon, 1);
                String address = list.get(0).getAdminArea();
                preference.putString("address", address);
            } catch (Exception e) {
            }
            // Removing the listener after the first fix makes each resume a one-shot lookup.
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Provider status and enable/disable callbacks are not acted on.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    private void getLoction() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setSpeedRequired(false);
        // With enabledOnly true, only enabled providers are considered. If the result is null or
        // empty, no updates are requested and onLocationChanged is never called for this resume.
        String provider = locationManager.getBestProvider(criteria, true);
        if (!StringUtil.isEmpty(provider)) {
            // Asks for updates at most every 100 ms and after 100 m of movement, though the first
            // fix already unregisters the listener.
            locationManager.requestLocationUpdates(provider, 100, 100, this);
        }
    }
}
