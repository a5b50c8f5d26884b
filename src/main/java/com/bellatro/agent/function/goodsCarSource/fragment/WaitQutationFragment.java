/*
 * Lists goods sources waiting for a quotation, a page at a time, and filters them by start place,
 * end place, vehicle type and vehicle length. Tapping a header opens one of two drop-down popups.
 * A choice there updates the filter strings, resets to page 1 and calls getWaitQutationGoodsList.
 * On success, that method stores the page in datas and passes it to refreshDatas, which appends it
 * to the adapter's rows or replaces them. Pull-down and pull-up refresh and the return from the
 * quotation dialog all go through the same request, and one static instance is handed out until
 * its host page finishes or it is destroyed.
 */
package com.bellatro.agent.function.goodsCarSource.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.CarGoodsSourceAPI;
import com.bellatro.agent.bean.QuotationList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.common.activity.CarInfoActivity;
import com.bellatro.agent.function.common.fragment.SelectCityActivity;
import com.bellatro.agent.function.common.guide.GuidePage;
import com.bellatro.agent.function.goodsCarSource.activity.GoldGoodsSourceDetailsActivity;
import com.bellatro.agent.function.goodsCarSource.activity.GoldQuotationActivity;
import com.bellatro.agent.function.goodsCarSource.activity.QuotationDialgActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待报价
 *
 */
public class WaitQutationFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, CarInfoActivity.OnSelectCarLengthListener {

    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.start_place)
    TextView mStartPlaceTv;
    @InjectView(R.id.start_place_con)
    LinearLayout mStartPlaceConLayout;
    @InjectView(R.id.end_place)
    TextView mEndPlaceTv;
    @InjectView(R.id.end_place_con)
    LinearLayout mEndPlaceConLayout;
    @InjectView(R.id.type)
    TextView mTypeTv;
    @InjectView(R.id.type_con)
    LinearLayout mTypeConLayout;
    @InjectView(R.id.length)
    TextView mLengthTv;
    @InjectView(R.id.length_con)
    LinearLayout mLengthConLayout;
    @InjectView(R.id.ll_select)
    LinearLayout ll_select;
    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;
    @InjectView(R.id.ivHint)
    ImageView ivHint;
    @InjectView(R.id.tvHint)
    TextView tvHint;

    /**
     * Holds every row shown so far. Pull-up pages are appended here, so item clicks read this and
     * not datas.
     */
    private QuickAdapter<QuotationList.GoodsSourceList> adapter;
    /**
     * Only the list from the latest response. Each success replaces it, and refreshDatas then
     * copies it into the adapter.
     */
    private List<QuotationList.GoodsSourceList> datas;
    private QuotationList.GoodsSourceList goodsSourceList;
    private CarInfoActivity carInfoActivity;
    private BellatroUtil bellatroUtil;
    private PopupWindow popupWindow, popupWindowCarInfo;
    private SelectCityActivity selectCityActivity;
    /**
     * Filter values sent with each request. An empty string means no filter on that field, as set
     * by initData and by the "全国" choice.
     */
    private String startAddres = "", endAddress = "", vehicleType = "";
    /**
     * pageNum is the page asked for and, after a success, the page the server reports. maxPage is
     * the server's total page count. queryType tells onSelect whether the open car popup is for
     * type (1) or length (2).
     */
    private int pageNum, maxPage, queryType;
    private String vehicleLength = "";
    private long startProvince, endtProvince, startCity, endtCity, startArea, endtArea;
    private boolean isStartAdd;  //是否选择起点
    /**
     * volatile, so a thread that sees a non-null value also sees the fully built fragment; the
     * unlocked first check in getInstance relies on this.
     */
    private static volatile WaitQutationFragment fragment;

    /**
     * Lazy double-checked singleton. Every call returns the same fragment instance until its page
     * closes (onPause) or is destroyed, and the lock is taken only while the field is still null.
     */
    public static WaitQutationFragment getInstance() {
        if (fragment == null) {
            synchronized (WaitQutationFragment.class) {
                if (fragment == null) {
                    fragment = new WaitQutationFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every @InjectView field stays null until the inject call on the next line binds them
        // from this view.
        View view = setContentView(inflater, R.layout.fragment_wait_qutation);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        // Uses the adapter built in initData, so initData must already have run.
        mListView.setAdapter(adapter);
        setRefreshLayout(mRefreshLayout);
        bellatroUtil = BellatroUtil.getInstance(getActivity());
        // Loads the first page with the current filters as soon as the views are ready.
        getWaitQutationGoodsList();
    }

    @Override
    protected void initListener() {
        mStartPlaceConLayout.setOnClickListener(this);
        mEndPlaceConLayout.setOnClickListener(this);
        mTypeConLayout.setOnClickListener(this);
        mLengthConLayout.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down starts over at page 1, replaces the rows and turns pull-up back on,
                // since refreshDatas may have switched it off at the last page.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getWaitQutationGoodsList();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page number is advanced before the request and the fail callback steps it
                // back. For example, page 2 becomes 3 and returns to 2 if loading page 3 fails.
                pageNum++;
                loadType = LoadType.AddAll;
                getWaitQutationGoodsList();
            }
        });

    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        pageNum = 1;
        // 单例 fragment 每到新的页面，筛选与表头一样从空开始
        startAddres = endAddress = vehicleType = vehicleLength = "";
        // Row binder for quotation_list_item. convert runs for each row being shown and uses
        // bellatroUtil, which initComponent sets.
        adapter = new QuickAdapter<QuotationList.GoodsSourceList>(getActivity(), R.layout.quotation_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, final QuotationList.GoodsSourceList item) {
                // Weight is shown in 吨 when above zero, otherwise volume in 方, so weight 0 and
                // volume 12 gives "12方". The reward text is set even when a zero reward hides its
                // badge.
                helper.setText(R.id.tvLoadTime, "装货时间:" + item.getLoadingTime())
                        .setText(R.id.tvCompanyName, item.getCustomerName())
                        .setText(R.id.tvStartAddr, item.getStartAddressShort())
                        .setText(R.id.tvEndAddr, item.getEndAddressShort())
                        .setVisible(R.id.tvRedPackage, item.getPlatformReward() > 0 ? View.VISIBLE : View.GONE)
                        .setText(R.id.tvRedPackage, "￥" + bellatroUtil.subZeroAndDot(item.getPlatformReward()))
                        .setText(R.id.tvGoodsName, item.getGoodsName())
                        .setText(R.id.tvGoodsWeight, item.getGoodsWeight() > 0 ? item.getGoodsWeight()+"吨" : item.getGoodsValume()+"方")
                        .setText(R.id.tvTradeNumber, String.valueOf(item.getTradeTotal())) //成交
                        .setText(R.id.tvPublishNumber, String.valueOf(item.getSourceTotal()))
                        .setText(R.id.tvCarType, item.getVehicleType());

                // These three visibilities are set on every bind, so a reused row view never keeps
                // another row's state.
                helper.setVisible(R.id.tvFailedTime, View.GONE);
                helper.setVisible(R.id.tvPrice, View.GONE);
                helper.setVisible(R.id.tvCreateTime, View.VISIBLE);
                helper.setText(R.id.tvCreateTime, item.getCreateTime());
                //发布人头像
                ImageView headPortrait = helper.getView(R.id.ivHead);
                //货源类型的显示（空车，配货；）
                helper.setImageResource(R.id.ivCar, item.getTypeId() == 1 ? R.drawable.list_vehicle : R.drawable.list_carpooling);
                // Loads the poster's thumbnail into the row's ImageView through Universal Image
                // Loader with the app's shared display options.
                ImageLoader.getInstance().displayImage(bellatroUtil.getThumbnailUrl(item.getHeadPortrait()), headPortrait, UniversalImageLoaderUtil.getInstance());
                // Only the first of several comma-separated lengths is shown, so "9.6,13" shows
                // "9.6". An empty length shows "不限车长".
                if(!StringUtil.isEmpty(item.getVehicleLength()) && item.getVehicleLength().contains(",")){
                    helper.setText(R.id.tvCarLength, item.getVehicleLength().split(",")[0]);//车长
                }else{
                    helper.setText(R.id.tvCarLength, StringUtil.isEmpty(item.getVehicleLength()) ? "不限车长" : item.getVehicleLength());//车长
                }


                helper.setOnClickListener(R.id.rlTelAgent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs Umeng event "15" on every tap, before the call permission is
                        // checked.
                        MobclickAgent.onEvent(getActivity(), "15");
                        //goodsSourceCall 1为可打电话
                        if(item.getGoodsSourceCall() == 1){
                            telPhone(item.getMobile());
                        }else{
                            showToast("该货主暂不允许拨打电话");
                        }
                    }
                });

                //修改报价
                helper.setOnClickListener(R.id.rlActivate, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹框修改
                        if(getReviewStatus()){
                            // Reached only when getReviewStatus() returns true. The dialog is
                            // started for a result with request code 1, which onActivityResult
                            // handles.
                            MobclickAgent.onEvent(getActivity(), "16");
                            Bundle bundle = new Bundle();
                            // The same id, consignorId and status 1 keys are passed to the details
                            // page from onItemClick.
                            bundle.putLong("id",  item.getId());
                            bundle.putLong("consignorId", item.getConsignorId());
                            bundle.putInt("status", 1);
                            openActivityNotClose(QuotationDialgActivity.class, bundle, 1);
                        }
                    }
                });

                // Only the first row, and only when the latest page is non-empty, may show the
                // one-time guide over its quote button.
                if(helper.getPosition() == 0 && datas.size() > 0){
                    RelativeLayout rlActivate = helper.getView(R.id.rlActivate);
                    guidePageStatus(rlActivate);
                }
            }
        };


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, from the quotation dialog, is handled; any other code does nothing.
        switch (requestCode){
            // Reloads from page 1, whatever the dialog's result code.
            case 1:
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                getWaitQutationGoodsList();
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the injector's reset, because this instance may outlive
        // its view.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host page is gone: drop the shared instance, with its adapter and popups, so the
        // next page builds a new one.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A closing page lets go of the shared instance here: the page opened in its place is
        // created before this one is destroyed, and must not get this instance.
        if (getActivity().isFinishing() && fragment == this) {
            fragment = null;
        }
        // Both popups hang under this fragment's header, so they are closed whenever the page
        // leaves the foreground.
        if (popupWindow != null)
            popupWindow.dismiss();
        if (popupWindowCarInfo != null)
            popupWindowCarInfo.dismiss();
    }

    @Override
    public void onClick(View v) {

        // Start and end share one popup, and type and length share the other. Tapping a header
        // while its pair's popup is open only closes that popup; otherwise the other popup is
        // closed and a new picker opens.
        switch (v.getId()) {
            case R.id.start_place_con: {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing())
                        popupWindowCarInfo.dismiss();
                    // isStartAdd tells the shared city listener which filter the picked place goes
                    // to.
                    isStartAdd = true;
                    selectCity();
                }
                break;
            }
            case R.id.end_place_con: {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing())
                        popupWindowCarInfo.dismiss();
                    isStartAdd = false;
                    selectCity();
                }
                break;
            }
            case R.id.type_con: {
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                } else {
                    if (popupWindow != null && popupWindow.isShowing())
                        popupWindow.dismiss();
                    // Kept in the field because onSelect reads it to know which header and filter
                    // to update.
                    queryType = 1;
                    selectCarInfo(queryType);
                }
                break;
            }
            case R.id.length_con: {
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                } else {
                    if (popupWindow != null && popupWindow.isShowing())
                        popupWindow.dismiss();
                    queryType = 2;
                    selectCarInfo(queryType);
                }
                break;
            }
        }
    }

    /**
     * 选择城市
     */
    private void selectCity() {
        // A new picker and popup are built on every open, and popupWindow is pointed at the new
        // one.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.public_select_city_fragment, null);
        selectCityActivity = new SelectCityActivity(getActivity(), contentView, 1);
        selectCityActivity.setOnSelectListener(onSelectListener);
        popWindowSelectCity(contentView, ll_select);
    }

    private void popWindowSelectCity(final View contentView, final LinearLayout ll_select) {
        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_dialog_bg));
        // Not focusable, so taps on the header row still reach onClick while the popup is showing.
        popupWindow.setFocusable(false);
        // Drops the popup down from the filter bar.
        popupWindow.showAsDropDown(ll_select);
        selectCityActivity.setShow(true);
    }


    private void selectCarInfo(int queryType) {
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.public_goods_select_common, null);
        // queryType goes to the picker and stays in the field for onSelect; this fragment is
        // registered as the picker's listener.
        carInfoActivity = new CarInfoActivity(getActivity(), contentView, queryType);
        carInfoActivity.setOnSelectCarLenthListener(this);
        popWindowCarInfo(contentView, ll_select);
    }

    private void popWindowCarInfo(final View contentView, final LinearLayout ll_select) {
        popupWindowCarInfo = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowCarInfo.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_dialog_bg));
        popupWindowCarInfo.setFocusable(false);
        popupWindowCarInfo.showAsDropDown(ll_select);
        carInfoActivity.setShow(true);
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        // The guard skips every update once the views have been reset and mRefreshLayout is null.
        if (mRefreshLayout != null) {
            // At the last page only pull-down stays on: page 3 of 3 gives TOP, and page 2 of 3
            // gives BOTH.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            }else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // Pull-up results are appended and every other load type replaces the rows. The two
            // enums are compared by key.
            if (loadType.getKey() == LoadType.AddAll.getKey())
                adapter.addAll(datas);
            else
                adapter.replaceAll(datas);
            if (mRefreshLayout.isRefreshing())
                mRefreshLayout.setRefreshing(false);
            // An empty latest page shows the no-data hint with its own icon and text; any rows
            // hide the hint.
            if(datas.size() > 0){
                ll_noData.setVisibility(View.GONE);
            }else{
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_goods);
                tvHint.setText("暂无报价货源信息");
            }
        }
    }

    /**
     * 获取待报价货源
     */
    private void getWaitQutationGoodsList() {
        // showDialog comes from the base fragment. The host must be a GoldQuotationActivity,
        // because both the show and hide calls cast to it.
        if (showDialog) {
            ((GoldQuotationActivity) getActivity()).showLoadingDialog();
        }
        // Sends the four filter strings and the page number; the answer arrives in one of the two
        // callbacks below.
        CarGoodsSourceAPI.getInstance().getWaitQutationList(startAddres, endAddress, vehicleType, vehicleLength, pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                // A reply that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                ((GoldQuotationActivity) getActivity()).hideLoadingDialog();
                // The reply's page number overwrites pageNum, and its total page count drives the
                // pull-up switch in refreshDatas.
                QuotationList quotationList = jsonResponse.getData(QuotationList.class);
                datas = quotationList.getList();
                pageNum = quotationList.getPageNo();
                maxPage = quotationList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                if (getActivity() == null) {
                    return;
                }
                ((GoldQuotationActivity) getActivity()).hideLoadingDialog();
                // Shows the server's message, and String.valueOf prints "null" if there is none.
                showToast(String.valueOf(jsonResponse.getMessage()));
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                // Undoes the pull-up's advance, so the next pull asks for the same page again.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Reads the clicked row from the adapter, which holds every loaded page, not from datas.
        bundle.putLong("id", adapter.getData().get(position).getId());
        bundle.putLong("consignorId", adapter.getData().get(position).getConsignorId());
        bundle.putString("mobile", adapter.getData().get(position).getMobile());
        bundle.putInt("goodsSourceCall", adapter.getData().get(position).getGoodsSourceCall());
        bundle.putInt("status", 1);
        openActivityNotClose(GoldGoodsSourceDetailsActivity.class, bundle);
    }

    private SelectCityActivity.OnSelectListener onSelectListener = new SelectCityActivity.OnSelectListener() {

        @Override
        public void onSelect(SelectCityActivity selectCityActivity, String p_title, String p_code, String c_title, String c_code, String d_title, String d_code, int position, boolean isCheck) {
            //选择起点
            if (isStartAdd) {
                // Branch order matters. The shortcuts apply only when position is 0. City "不限"
                // means the whole province: only the province code is sent, city and area are
                // zeroed, and the picker is closed.
                if (!StringUtil.isEmpty(c_title) && c_title.contains("不限") && position == 0) {
                    selectCityActivity.setShow(false);
                    mStartPlaceTv.setText(p_title);
                    startAddres = p_code;
                    startProvince = StringUtil.toLong(p_code);
                    startCity = 0;
                    startArea = 0;
                } else if (!StringUtil.isEmpty(d_title) && d_title.contains("不限") && position == 0) {
                    mStartPlaceTv.setText(c_title);
                    startAddres = p_title.equals(c_title) ? p_code : c_code;
                    startProvince = StringUtil.toLong(p_code);
                    startCity = StringUtil.toLong(c_code);
                    startArea = 0;
                } else if (!StringUtil.isEmpty(p_title) && p_title.contains("全国") && position == 0) {
                    mStartPlaceTv.setText("全国");
                    startProvince = 0;
                    startCity = 0;
                    startArea = 0;
                    startAddres = "";
                    selectCityActivity.setShow(false);
                } else {
                    if (!StringUtil.isEmpty(d_title)) {
                        startAddres = d_code;
                        mStartPlaceTv.setText(d_title);
                    } else if (!StringUtil.isEmpty(c_title)) {
                        startAddres = c_code;
                        mStartPlaceTv.setText(c_title);
                    } else if (!StringUtil.isEmpty(p_title)) {
                        startAddres = p_code;
                        mStartPlaceTv.setText(p_title);
                    }
                    startProvince = StringUtil.toLong(p_code);
                    startCity = StringUtil.toLong(c_code);
                    startArea = StringUtil.toLong(d_code);
                }
                //点击"不限"直接查询数据，无需重复点击弹窗
                if (!selectCityActivity.isShow() || isCheck) {
                    // The adapter is cleared and the page reset before the request. Whichever way
                    // refreshDatas merges under the current loadType, only the new page is listed.
                    popupWindow.dismiss();
                    pageNum = 1;
                    adapter.clear();
                    getWaitQutationGoodsList();
                }

            }
            //选择终点
            else {
                // Same rules as the start branch, applied to the end label, endAddress and the end
                // codes.
                if (!StringUtil.isEmpty(c_title) && c_title.contains("不限") && position == 0) {
                    selectCityActivity.setShow(false);
                    mEndPlaceTv.setText(p_title);
                    endAddress = p_code;
                    endtProvince = StringUtil.toLong(p_code);
                    endtCity = 0;
                    endtArea = 0;
                } else if (!StringUtil.isEmpty(d_title) && d_title.contains("不限") && position == 0) {
                    mEndPlaceTv.setText(c_title);
                    endAddress = p_title.equals(c_title) ? p_code : c_code;
                    endtProvince = StringUtil.toLong(p_code);
                    endtCity = StringUtil.toLong(c_code);
                    endtArea = 0;
                } else if (!StringUtil.isEmpty(p_title) && p_title.contains("全国") && position == 0) {
                    mEndPlaceTv.setText("全国");
                    endtProvince = 0;
                    endtCity = 0;
                    endtArea = 0;
                    endAddress = "";
                    selectCityActivity.setShow(false);
                } else {
                    if (!StringUtil.isEmpty(d_title)) {
                        endAddress = d_code;
                        mEndPlaceTv.setText(d_title);
                    } else if (!StringUtil.isEmpty(c_title)) {
                        endAddress = c_code;
                        mEndPlaceTv.setText(c_title);
                    } else if (!StringUtil.isEmpty(p_title)) {
                        endAddress = p_code;
                        mEndPlaceTv.setText(p_title);
                    }
                    endtProvince = StringUtil.toLong(p_code);
                    endtCity = StringUtil.toLong(c_code);
                    endtArea = StringUtil.toLong(d_code);
                }
                //点击"不限"直接查询数据，无需重复点击弹窗
                if (!selectCityActivity.isShow() || isCheck) {
                    popupWindow.dismiss();
                    pageNum = 1;
                    adapter.clear();
                    getWaitQutationGoodsList();
                }
            }
        }
    };

    @Override
    public void onSelect(CarInfoActivity carLengthFragment, String carlength, String carlengthCode) {
        if (queryType == 1) {
            mTypeTv.setText(carlength);
            // Every "车" character is removed from the type filter, so "平板车" is sent as "平板".
            vehicleType = carlength.replace("车", "");
        } else if (queryType == 2) {
            // The label gets "米" unless it reads "不限", while the filter keeps the raw text.
            mLengthTv.setText(carlength.contains("不限") ? carlength : carlength + "米");
            vehicleLength = carlength;
        }
        // Any car choice closes the popup and reloads from page 1, replacing the rows.
        popupWindowCarInfo.dismiss();
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        getWaitQutationGoodsList();
    }
    
    public void guidePageStatus(final View view) {

        // The guide shows only until the stored flag is set. The flag is written right after the
        // guide is built, so later binds skip it.
        if(!preference.getBoolean("quotShow")){
            // Posted so it runs after the row is attached and laid out, when the guide can find
            // where the button sits.
            view.post(new Runnable() {
                @Override
                public void run() {
                    new GuidePage(getActivity(), new int[][]{
                            {0, 50}
                    }, new View[]{
                            view
                    }, R.drawable.guide_quot );
                    preference.putBoolean("quotShow", true);
                }
            });
        }

    }
}
