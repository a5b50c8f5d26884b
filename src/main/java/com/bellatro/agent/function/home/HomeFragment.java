/*
 * Runs the home screen: an auto-scrolling advert pager with dot indicators, a grid of shortcuts
 * that open other activities, and badge counts fetched from the server. Setup is split across the
 * overrides initComponent, initListener and initData, and initComponent creates the handler and
 * adapter that onStart, onResume and the page listener later rely on. Each onResume refreshes the
 * network banner, rebuilds the dots and requests the statistics, while onStart posts the scroll
 * task and onStop removes it along with the dots. Most shortcuts check review status first, and
 * five also branch on the stored customerRoleId.
 */
package com.bellatro.agent.function.home;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.NetworkUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.common.guide.GuidePage;
import com.bellatro.agent.function.goodsCarSource.activity.GoldQuotationActivity;
import com.bellatro.agent.function.goodsCarSource.activity.RequestActivationActivity;
import com.bellatro.agent.function.goodsCarSource.activity.SearchCarSourceActivity;
import com.bellatro.agent.function.home.activity.GoldenGirdDialogActivity;
import com.bellatro.agent.function.home.activity.NetworkActivity;
import com.bellatro.agent.function.home.activity.PublishGoodsManageActivity;
import com.bellatro.agent.function.home.activity.ReleaseGoodsActivity;
import com.bellatro.agent.function.home.adapter.FindViewPagerAdapter;
import com.bellatro.agent.function.order.activity.FailOrderActivity;
import com.bellatro.agent.function.order.activity.GoldOrderActivity;
import com.bellatro.agent.function.order.activity.MyOrderActivity;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * onResume shows this banner only when NetworkUtil reports no connection; tapping it opens
     * NetworkActivity.
     */
    @InjectView(R.id.rl_network)
    RelativeLayout rlNetwork;

    @InjectView(R.id.ll_publish_goods)
    LinearLayout ll_publish_goods;                  //发布货源
    @InjectView(R.id.tvFindGoods_car)
    TextView tvFindGoods_car;                       //找车货
    /**
     * Bound from ll_vehicle_online, so although the name reads like a text view it is a layout,
     * and its clicks reach onClick under that id.
     */
    @InjectView(R.id.ll_vehicle_online)
    LinearLayout tvVehicleOnline;                   //车上线
    @InjectView(R.id.ll_good_manage)
    LinearLayout ll_good_manage;                    //货源管理
    @InjectView(R.id.ll_notraization)
    LinearLayout ll_notraization;                   //跟账
    @InjectView(R.id.ll_notraization_mine)
    LinearLayout notraization_mine;                 //托运订单
    @InjectView(R.id.ll_Golden_goods)
    LinearLayout ll_Golden_goods;
    /**
     * Has no click listener; guidePageStatus uses it, with tvFindGoods_car, only as an anchor view
     * for the guide overlay.
     */
    @InjectView(R.id.tvGolden_goods)
    TextView tvGolden_goods;                        //黄金档
    @InjectView(R.id.ll_good_counts)
    LinearLayout ll_good_counts;                    //待报价
    @InjectView(R.id.ll_been_bid)
    LinearLayout ll_been_bid;                       //已中标
    @InjectView(R.id.ll_actived_goods)
    LinearLayout ll_actived_goods;                  //活跃货源
    @InjectView(R.id.ll_swift_apply)
    LinearLayout ll_swift_apply;                    //速托申请
    @InjectView(R.id.tel_logistic)
    TextView tel_logistic;                          //物流
    @InjectView(R.id.tvMessage)
    TextView tvMessage;//消息

    /**
     * Holds one ImageView dot per advert; addIndicator fills it on each resume and onStop empties
     * it.
     */
    @InjectView(R.id.indicatorContainer)    //广告标志容器
    LinearLayout mLayout;
    /**
     * The adapter is set in initComponent, and the adapter's pageIndex drives the autoscroll in
     * AdScrollRun.
     */
    @InjectView(R.id.Home_ViewPager)    // 广告视图
    ViewPager Home_ViewPager;

    //----------统计------------
    @InjectView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    /**
     * Like tv_orderNumber above and the badges below, set in getTypeStatistics: hidden when its
     * count is zero or less, shown with the number otherwise.
     */
    @InjectView(R.id.tv_requestNumber)
    TextView tv_requestNumber;
    @InjectView(R.id.tv_quoateNumber)
    TextView tv_quoateNumber;
    @InjectView(R.id.tv_doingNumber)
    TextView tv_doingNumber;
    @InjectView(R.id.tv_activedNumber)
    TextView tv_activedNumber;
    @InjectView(R.id.tv_payNumber)
    TextView tv_payNumber;
    @InjectView(R.id.tv_goldGoodsNumber)
    TextView tv_goldGoodsNumber;

    /**
     * initComponent sets this to 3 and passes it to the adapter constructor; nothing else in this
     * class reads or changes it.
     */
    private int status;                 //认证状态
    private FindViewPagerAdapter viewPagerAdapter;
    public static String TAG = HomeFragment.class.getSimpleName();
    /**
     * Null until initComponent assigns it; onStart, onStop and AdScrollRun all use it.
     */
    private Handler handler = null;
    private Drawable drawable;
    /**
     * Shared instance for getInstance; volatile so the double-checked creation publishes a fully
     * built fragment to other threads.
     */
    private static volatile HomeFragment fragment;

    /**
     * Creates the instance on the first call and returns the same one on every later call; the
     * second null check inside the lock stops two threads that both saw null from creating two
     * fragments.
     */
    public static HomeFragment getInstance() {
        if (fragment == null) {
            synchronized (HomeFragment.class) {
                if (fragment == null) {
                    fragment = new HomeFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the root view built from fragment_home by BaseFragment's setContentView.
        return setContentView(inflater, R.layout.fragment_home);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initComponent() {
        // Fixed at 3 before the adapter is built, since the adapter receives it at construction.
        status = 3;

        // The handler must exist before onStart posts AdScrollRun to it.
        handler = new Handler();
        viewPagerAdapter = new FindViewPagerAdapter(getActivity(), status);
        Home_ViewPager.setAdapter(viewPagerAdapter);

        // Uses the injected views, so it has to follow injection; it only queues work when the
        // guide has not yet been shown.
        guidePageStatus();

        // Defaults to 0 when the key is missing, so a first launch requests the area code; any
        // stored value other than 1, such as a successful result of 5, means the request is made
        // again on the next initComponent.
        int areaCode = preference.getInt("areaCode", 0);
        if (areaCode != 1) {
            getAreaCode();
        }
    }

    @Override
    protected void initListener() {

        // Every listener is this fragment's onClick, which switches on the view id;
        // tvFindGoods_car, tvGolden_goods, tvMessage and the badges get no listener.
        tvVehicleOnline.setOnClickListener(this);
        ll_good_manage.setOnClickListener(this);
        rlNetwork.setOnClickListener(this);
        ll_notraization.setOnClickListener(this);
        notraization_mine.setOnClickListener(this);
        ll_publish_goods.setOnClickListener(this);
        ll_Golden_goods.setOnClickListener(this);
        ll_good_counts.setOnClickListener(this);
        ll_been_bid.setOnClickListener(this);
        ll_actived_goods.setOnClickListener(this);
        ll_swift_apply.setOnClickListener(this);
        tel_logistic.setOnClickListener(this);

        Home_ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Lights the dot whose index equals the page position modulo the advert count and
                // resets the rest, e.g. with 3 adverts page 7 lights dot 1; this lets the pager
                // position grow past the number of dots.
                for (int i = 0; i < mLayout.getChildCount(); i++) {
                    if (i == position % viewPagerAdapter.getAdListSize()) {
                        mLayout.getChildAt(i).setBackgroundResource(R.drawable.origin_press_icon);
                    } else {
                        mLayout.getChildAt(i).setBackgroundResource(R.drawable.origin_norma_icon);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {

    }


    /*返回HomeFragment生命周期销毁时调动，注销所持有组件*/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected view field through the injector's reset, after the superclass has
        // torn down the view.
        ButterKnife.reset(HomeFragment.this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        // Each case opens its activity without closing this one; a null bundle means the activity
        // gets no extras.
        switch (v.getId()) {
            case R.id.rl_network:   // 网络检测
                openActivityNotClose(NetworkActivity.class, null);
                break;
            case R.id.ll_publish_goods: // 发布货源
                // getReviewStatus comes from BaseFragment; when it returns false, nothing opens
                // from this tap.
                if (this.getReviewStatus()) {
                    openActivityNotClose(ReleaseGoodsActivity.class, null);
                }
                break;
            case R.id.ll_good_manage:   // 货源管理
                if (this.getReviewStatus()) {
                    openActivityNotClose(PublishGoodsManageActivity.class, null);
                }
                break;
            case R.id.ll_vehicle_online:    // 车上线
                openActivityNotClose(SearchCarSourceActivity.class, null);
                break;
            case R.id.ll_notraization:  // 跟账

                if (this.getReviewStatus()) {
                    // The badge is hidden at once on tap; the next onResume refresh shows it again
                    // if the server still reports a positive count.
                    tv_requestNumber.setVisibility(View.GONE);
                    openActivityNotClose(FailOrderActivity.class, null);
                }
                break;
            case R.id.ll_notraization_mine: // 托运订单
                if (this.getReviewStatus()) {
                    tv_orderNumber.setVisibility(View.GONE);
                    openActivityNotClose(MyOrderActivity.class, null);
                }
                break;
            case R.id.ll_Golden_goods:  //黄金档
                // Only customerRoleId 202 goes on to the review check and GoldQuotationActivity
                // with flag 1; every other role gets GoldenGirdDialogActivity without any review
                // check.
                if (preference.getInt("customerRoleId") == 202) {
                    if (this.getReviewStatus()) {
                        bundle = new Bundle();
                        bundle.putInt("flag", 1);
                        openActivityNotClose(GoldQuotationActivity.class, bundle);
                    }
                } else {
                    openActivityNotClose(GoldenGirdDialogActivity.class, null);
                }
                break;
            case R.id.ll_good_counts:   //   待报价
                // Same pattern as the gold entry, but GoldQuotationActivity receives flag 2
                // instead of 1.
                if (preference.getInt("customerRoleId") == 202) {
                    if (this.getReviewStatus()) {
                        bundle = new Bundle();
                        bundle.putInt("flag", 2);
                        openActivityNotClose(GoldQuotationActivity.class, bundle);
                    }
                } else {
                    openActivityNotClose(GoldenGirdDialogActivity.class, null);
                }
                break;
            case R.id.ll_actived_goods: //   活跃货源
                if (preference.getInt("customerRoleId") == 202) {
                    if (this.getReviewStatus()) {
                        openActivityNotClose(RequestActivationActivity.class, null);
                    }
                } else {
                    openActivityNotClose(GoldenGirdDialogActivity.class, null);
                }
                break;
            case R.id.ll_been_bid:  //   已中标订单
                if (preference.getInt("customerRoleId") == 202) {
                    if (this.getReviewStatus()) {
                        openActivityNotClose(GoldOrderActivity.class, null);
                    }
                } else {
                    openActivityNotClose(GoldenGirdDialogActivity.class, null);
                }
                break;
            case R.id.ll_swift_apply:   //   速托申请
                // Opens GoldOrderActivity with flag 2, whereas ll_been_bid opens the same activity
                // with no bundle.
                if (preference.getInt("customerRoleId") == 202) {
                    if (this.getReviewStatus()) {
                        bundle = new Bundle();
                        bundle.putInt("flag", 2);
                        openActivityNotClose(GoldOrderActivity.class, bundle);
                    }
                } else {
                    openActivityNotClose(GoldenGirdDialogActivity.class, null);
                }
                break;
            case R.id.tel_logistic: // 物流拨号
                // Logs analytics event id 38 before dialling the number held in the
                // customer_service_phone string.
                MobclickAgent.onEvent(getActivity(), "38");
                telPhone(getString(R.string.customer_service_phone));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the autoscroll loop on every start. AdScrollRun reposts itself every 5000 ms until
        // onStop removes it.
        handler.post(AdScrollRun);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the dots that addIndicator added; removing the callbacks stops AdScrollRun from
        // reposting itself.
        mLayout.removeAllViews();
        handler.removeCallbacks(AdScrollRun);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the banner tracks connectivity each time the screen comes
        // back.
        if (NetworkUtil.checkConnection(getActivity())) {
            rlNetwork.setVisibility(View.GONE);
        } else {
            rlNetwork.setVisibility(View.VISIBLE);
        }
        // The statistics request shows MainActivity's loading dialog, which its callbacks hide.
        addIndicator();
        getTypeStatistics();
    }

    /**
     * Adds one 25 by 25 pixel dot per advert, each with a 10 pixel left margin, the first starting
     * selected; onPageSelected updates them afterwards.
     */
    private void addIndicator() {
        for (int i = 0; i < viewPagerAdapter.getAdListSize(); i++) {
            ImageView view = new ImageView(getActivity());
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(25, 25);                               //定义增加图像的空间大小
            layout.setMargins(10, 0, 0, 0);                                          //设置按钮间距
            view.setLayoutParams(layout);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setPadding(20, 20, 20, 20);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.origin_press_icon);                             //默认选中第一张图片
            } else {
                view.setBackgroundResource(R.drawable.origin_norma_icon);
            }
            mLayout.addView(view);
        }
    }

    // 定义一个定时任务，实现自动播放广告方法
    private Runnable AdScrollRun = new Runnable() {

        @Override
        public void run() {
            // The current pageIndex is passed and only then incremented, so each run advances one
            // page; the bound keeps the increment from overflowing, and with no adverts the pager
            // is left alone.
            if (viewPagerAdapter.pageIndex < Integer.MAX_VALUE && viewPagerAdapter.getAdListSize() > 0) {
                Home_ViewPager.setCurrentItem(viewPagerAdapter.pageIndex++, true);
            }
            // Reposts every 5000 ms whether or not it scrolled, so the loop runs even with no
            // adverts until onStop removes it.
            handler.postDelayed(this, 5000);
        }
    };

    /*获取用户默认地区编码*/
    public void getAreaCode() {
        ((MainActivity) getActivity()).showLoadingDialog();
        // The loading dialog is shown on the host, which must be a MainActivity for the cast; both
        // callbacks hide it only while the fragment is still attached.
        HomeAPI.getInstance().getAreaCode(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).hideLoadingDialog();
                }
                try {
                    JSONObject object = new JSONObject(response.toString());
                    JSONObject data = object.getJSONObject("data");
                    // optInt yields 0 when result is absent or not a number, and that 0 is stored,
                    // so the next initComponent requests again.
                    int areaCode = data.optInt("result");
                    preference.putInt("areaCode", areaCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                // Storing 1 on failure makes initComponent skip this request from then on.
                preference.putInt("areaCode", 1);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    /*获取统计订单数量*/
    private void getTypeStatistics() {
        ((MainActivity) getActivity()).showLoadingDialog();
        // Runs on each resume; the response fills tvMessage and the badge counts.
        HomeAPI.getInstance().getTypeStatistics(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).hideLoadingDialog();
                }
                try {
                    JSONObject object = new JSONObject(response.toString());
                    JSONObject data = object.getJSONObject("data");
                    tvMessage.setText(data.optString("indexTitle"));
                    // These count keys use optInt, so a missing key reads 0 and hides its badge;
                    // e.g. ladingOrderCount 4 shows the badge with the text 4.
                    tv_orderNumber.setVisibility(data.optInt("ladingOrderCount") > 0 ? View.VISIBLE : View.GONE);
                    tv_orderNumber.setText(String.valueOf(data.optInt("ladingOrderCount")));
                    tv_requestNumber.setVisibility(data.optInt("reqNotaryOrderCount") > 0 ? View.VISIBLE : View.GONE);
                    tv_requestNumber.setText(String.valueOf(data.optInt("reqNotaryOrderCount")));
                    tv_activedNumber.setVisibility(data.optInt("tplRequestCount") > 0 ? View.VISIBLE : View.GONE);
                    tv_activedNumber.setText(String.valueOf(data.optInt("tplRequestCount")));
                    tv_doingNumber.setVisibility(data.optInt("tplPssingCount") > 0 ? View.VISIBLE : View.GONE);
                    tv_doingNumber.setText(String.valueOf(data.optInt("tplPssingCount")));
                    tv_payNumber.setVisibility(data.optInt("tplCompleteCount") > 0 ? View.VISIBLE : View.GONE);
                    tv_payNumber.setText(String.valueOf(data.optInt("tplCompleteCount")));
                    tv_quoateNumber.setVisibility(data.optInt("tplQuotedCount") > 0 ? View.VISIBLE : View.GONE);
                    tv_quoateNumber.setText(String.valueOf(data.optInt("tplQuotedCount")));
                    // Unlike the keys above, getInt throws when tplGoodsSourceCount is missing or
                    // not numeric; the catch then blanks tvMessage while the badges already set
                    // keep their new values.
                    tv_goldGoodsNumber.setVisibility(data.getInt("tplGoodsSourceCount") > 0 ? View.VISIBLE : View.GONE);
                    tv_goldGoodsNumber.setText(String.valueOf(data.getInt("tplGoodsSourceCount")));
                } catch (Exception e) {
                    // If reset has already nulled the fields, the setText in the try throws and
                    // lands here, and this check keeps the catch from throwing again.
                    if (tvMessage != null)
                        tvMessage.setText("");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    public void guidePageStatus() {
        // Until the flag is stored as true, each call queues the guide.
        if (!preference.getBoolean("goldGoodsShow")) {
            // Posting to ll_Golden_goods defers the guide to a later turn of the UI thread, after
            // the layout now in progress.
            ll_Golden_goods.post(new Runnable() {
                @Override
                public void run() {
                    new GuidePage(getActivity(),
                            new int[][]{{0, 270}, {0, 270}},
                            new View[]{tvFindGoods_car, tvGolden_goods},
                            R.drawable.guide_publish_goods,
                            R.drawable.guide_gold_goods);
                    // The flag is stored as soon as the guide is built, so later calls skip it and
                    // the guide shows at most once per stored preferences.
                    preference.putBoolean("goldGoodsShow", true);
                }
            });
        }
    }

}
