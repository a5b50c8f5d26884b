/*
 * Shows a pageable list of goods sources that the user can filter by start place, destination,
 * vehicle type and vehicle length. Tapping a filter bar opens a drop-down popup. A selection
 * writes the numeric ids into the filter fields and calls getAllGoodsSourceList, which sends every
 * filter plus pageNum to CarGoodsSourceAPI. On success the response overwrites datas, pageNum and
 * maxPage, and refreshDatas then appends or replaces the adapter rows according to the inherited
 * loadType. initData must run before initComponent, because initComponent uses pc and adapter,
 * which initData creates.
 */
package com.bellatro.agent.function.goodsCarSource.fragment;

import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.bellatro.agent.bean.GoodsSourceList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.ReexamineState;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.common.activity.CarInfoActivity;
import com.bellatro.agent.function.common.fragment.SelectCityActivity;
import com.bellatro.agent.function.goodsCarSource.activity.GoodsSourceListDetails;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索货源的查询界面
 */
public class SearchGoodsSourceFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, CarInfoActivity.OnSelectCarLengthListener {

    /**
     * Holds the instance most recently created by getInstance and nothing else. Each call replaces
     * it.
     */
    private static volatile SearchGoodsSourceFragment fragment = null;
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
    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;
    @InjectView(R.id.ivHint)
    ImageView ivHint;
    @InjectView(R.id.tvHint)
    TextView tvHint;
    @InjectView(R.id.tvLoadDataHint)
    TextView tvLoadDataHint;
    @InjectView(R.id.ll_select)
    LinearLayout ll_select;
    /**
     * Built in initData and attached in initComponent. It owns the displayed rows, and onItemClick
     * indexes into its data.
     */
    private QuickAdapter<GoodsSourceList.GoodsSource> adapter;
    /**
     * 1-based page requested next. Pull-up increments it, pull-down and any filter change reset it
     * to 1, and a successful response overwrites it with the server's page number.
     */
    private int pageNum;
    private List<GoodsSourceList.GoodsSource> datas;
    private PopupWindow popupWindow, popupWindowCarInfo;
    private SelectCityActivity selectCityActivity;
    private CarInfoActivity carInfoActivity;
    private ImageLoader imageLoader;
    protected BellatroUtil bellatroUtil;
    /**
     * startAddr and destination only record text for the chosen place. The request is built from
     * the numeric ids, not from these strings.
     */
    private String startAddr = "", destination = "";
    private LocationManager locationManager = null;
    private Geocoder geocoder = null;
    private List<Address> list;
    /**
     * 1 means the vehicle popup is choosing a type, 2 means a length. onSelect reads it to decide
     * which filter to update.
     */
    private int queryType;
    /**
     * Records which bar opened the shared city popup, so that onSelectListener writes to the start
     * fields or to the destination fields.
     */
    private boolean isStartAdd;
    /**
     * 起点省市县Id
     */
    private long startProvince, startCity, startArea;
    /**
     * 终点省市县Id
     */
    private long endtProvince, endtCity, endtArea;
    /**
     * 车长、车型编码
     */
    private int vehicleLong, vehicleType;
    /**
     * Total page count from the last successful response. refreshDatas compares it with pageNum to
     * turn off pull-up on the last page.
     */
    private int maxPage;
    /**
     * Two-level province/city lookup. It maps names to codes for the saved address and codes back
     * to names for each row's route.
     */
    private ProvincesCascade pc;


    public static SearchGoodsSourceFragment getInstance() {
        fragment = new SearchGoodsSourceFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and injects the @InjectView fields before anything else touches
        // them.
        View view = setContentView(inflater, R.layout.fragment_search_goods_source);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    /**
     * Resets every filter to 0, which the request treats as no constraint, and restores the
     * placeholder labels, before loading page 1.
     */
    @Override
    protected void initComponent() {
        /** 设置查询条件的*/
        vehicleLong = 0;
        vehicleType = 0;
        startProvince = 0;
        startCity = 0;
        startArea = 0;
        endtProvince = 0;
        endtCity = 0;
        endtArea = 0;
        mStartPlaceTv.setText("起始地");
        mEndPlaceTv.setText("目的地");
        mTypeTv.setText("车型");
        mLengthTv.setText("车长");
        // When a saved address exists, the text after removing "省" is shown and also looked up as
        // a province code. That province pre-filters the first request while city and area stay 0.
        if (!StringUtil.isEmpty(preference.getString("address"))) {
            mStartPlaceTv.setText(preference.getString("address").replace("省", ""));
            startProvince = pc.getProvinceCode(mStartPlaceTv.getText().toString().trim());
        }
        imageLoader = ImageLoader.getInstance();
        bellatroUtil = BellatroUtil.getInstance(getActivity());
        setRefreshLayout(mRefreshLayout);
        // adapter must already exist here, which is why initData has to run first.
        mListView.setAdapter(adapter);
        getAllGoodsSourceList();
    }

    @Override
    protected void initListener() {
        mStartPlaceConLayout.setOnClickListener(this);
        mEndPlaceConLayout.setOnClickListener(this);
        mTypeConLayout.setOnClickListener(this);
        mLengthConLayout.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(onScrollListener);
        // Pull-down reloads page 1 and replaces the rows. Pull-up asks for the next page and
        // appends it.
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                // Pull-up is turned back on, because refreshDatas may have limited the layout to
                // pull-down on the last page.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getAllGoodsSourceList();
            }

            @Override
            public void onPullUpToRefresh() {
                pageNum += 1;
                loadType = LoadType.AddAll;
                getAllGoodsSourceList();
            }
        });
    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        pageNum = 1;
        pc = ProvincesCascade.newInstance(getActivity(), 2);
        // Binds each row. The weight cell shows tonnes when the weight is positive, otherwise the
        // volume. For example, weight 0 and volume 12 shows "12方".
        adapter = new QuickAdapter<GoodsSourceList.GoodsSource>(getActivity(), R.layout.item_goods_source_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final GoodsSourceList.GoodsSource item) {
                ImageView head = helper.getView(R.id.ivHead);
                imageLoader.displayImage(bellatroUtil.getThumbnailUrl(item.getHeadPortrait()),
                        head, UniversalImageLoaderUtil.getInstance());
                // Route cells turn each row's string ids into numbers through StringUtil.toLong
                // and use pc to turn them back into place names.
                helper.setText(R.id.tvUserName, item.getCustomerName())
                        .setText(R.id.tvPubTime, item.getReleaseDateStr())
                        .setText(R.id.tvGoodsName, item.getGoodsName())
                        .setText(R.id.tvGoodsWeight,
                                item.getGoodsWeight() > 0 ? item.getGoodsWeight() + "吨" : item.getGoodsVolume() + "方")
                        .setText(R.id.tvCarType, bellatroUtil.getVehicleType(item.getVehicleType()))
                        .setText(R.id.tvCarLenth, bellatroUtil.getVehicleLong(item.getVehicleLong()))
                        .setText(R.id.tvTradeNumber, String.valueOf(item.getTradeTotal()))
                        .setText(R.id.tvPublishNumber, String.valueOf(item.getSourceTotal()))
                        .setText(R.id.tvStartAddr, pc.getPositionNameById(
                                StringUtil.toLong(item.getStartProvince()), StringUtil.toLong(item.getStartCity()),
                                StringUtil.toLong(item.getStartArea()), 2))
                        .setText(R.id.tvEndAddr, pc.getPositionNameById(
                                StringUtil.toLong(item.getDestinationProvince()), StringUtil.toLong(item.getDestinationCity()),
                                StringUtil.toLong(item.getDestinationArea()), 2))
                        .setVisible(R.id.ivAudit, item.getReexamine() == ReexamineState.Auditing.getKey() ? View.VISIBLE : View.GONE)
                        .setVisible(R.id.rl_ivBao, item.getGuarantee() == 0 || item.getBond() <= 0 ?
                                View.GONE : View.VISIBLE);
                // Bond amounts of 1000 to 9999 are shown in thousands. For example, 2500 passes
                // 2.5 to subZeroAndDot before "千元保证金" is appended.
                if (item.getBond() >= 1000 && item.getBond() < 10000) {
                    helper.setText(R.id.tvBao, "已缴纳" + bellatroUtil.subZeroAndDot(Double.valueOf(item.getBond()) / 1000) + "千元保证金");
                } else if (item.getBond() >= 10000) {
                    // Amounts from 10000 up are shown in ten-thousands. For example, 30000 passes
                    // 3.0 to subZeroAndDot.
                    helper.setText(R.id.tvBao, "已缴纳" + bellatroUtil.subZeroAndDot(Double.valueOf(item.getBond()) / 10000) + "万元保证金");
                } else {
                    // Amounts below 1000, including 0 and negatives, are printed raw.
                    helper.setText(R.id.tvBao, "已缴纳" + item.getBond() + "元保证金");
                }
                helper.setOnClickListener(R.id.tvTel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The call only goes through when the inherited review-status check
                        // passes. The analytics event is logged just before dialling.
                        if (getReviewStatus()) {
                            MobclickAgent.onEvent(getActivity(), "12");
                            telPhone(item.getMobile());
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views to match the inject call in onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying this fragment also closes its host activity.
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both popups are anchored to this fragment's views, so they are dismissed when it pauses.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (popupWindowCarInfo != null) {
            popupWindowCarInfo.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The start and destination bars share popupWindow. Tapping either bar while it is open
        // only closes it; otherwise the other popup is closed and a new city popup is opened. The
        // type and length bars work the same way with popupWindowCarInfo.
        switch (v.getId()) {
            case R.id.start_place_con:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                }
                // This must be set before selectCity, because the listener reads it when a city is
                // picked.
                isStartAdd = true;
                selectCity();
                break;
            case R.id.end_place_con:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                }
                isStartAdd = false;
                selectCity();
                break;
            case R.id.type_con:
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                    return;
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // This is stored in the field, not only passed on, because onSelect later reads it
                // to route the result.
                queryType = 1;
                selectCarInfo(queryType);
                break;
            case R.id.length_con:
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                    return;
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                queryType = 2;
                selectCarInfo(queryType);

                break;
        }
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (null != mRefreshLayout) {
            // Example: with pageNum 3 and maxPage 3, only pull-down stays available. Any earlier
            // page allows both directions.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // AddAll appends the page just fetched. Any other load type replaces the whole list
            // with it.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // The empty hint reflects only the latest page. An empty appended page shows the hint
            // even though earlier rows remain.
            if (datas.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_goods);
                tvHint.setText("暂无货源信息");
            }
        }
    }

    private SelectCityActivity.OnSelectListener onSelectListener = new SelectCityActivity.OnSelectListener() {
        @Override
        public void onSelect(SelectCityActivity selectCityActivity, String provinceName,
                             String provinceCode, String cityName, String cityCode,
                             String countyName, String countyCode, int position, boolean isCheck) {
            // Branches are checked in order. A "不限" city at position 0 selects the whole province.
            // A "不限" county at position 0 selects the whole city. "全国" at position 0 clears all
            // three ids. Otherwise the most specific non-empty name is shown and all three codes
            // are stored.
            String proCity = provinceName + cityName;
            if (isStartAdd) {
                if (!StringUtil.isEmpty(cityName) && cityName.contains("不限") && position == 0) {
                    // Clearing the show flag marks the selection as final, so the check at the end
                    // reloads the list.
                    selectCityActivity.setShow(false);
                    mStartPlaceTv.setText(provinceName);
                    startAddr = provinceName;
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = 0;
                    startArea = 0;
                } else if (!StringUtil.isEmpty(countyName) && countyName.contains("不限") && position == 0) {
                    // When the province and city names match, only the province name is stored as
                    // startAddr. This avoids repeating it.
                    mStartPlaceTv.setText(cityName);
                    startAddr = !provinceName.equals(cityName) ? proCity : provinceName;
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startArea = 0;

                } else if (!StringUtil.isEmpty(provinceName) && provinceName.contains("全国") && position == 0) {
                    mStartPlaceTv.setText("全国");
                    startProvince = 0;
                    startCity = 0;
                    startArea = 0;
                    selectCityActivity.setShow(false);
                } else {
                    if (!StringUtil.isEmpty(countyName)) {
                        mStartPlaceTv.setText(countyName);

                    } else if (!StringUtil.isEmpty(cityName)) {
                        mStartPlaceTv.setText(cityName);

                    } else if (!StringUtil.isEmpty(provinceName)) {
                        mStartPlaceTv.setText(provinceName);

                    }

                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startArea = StringUtil.toLong(countyCode);

                }
                // Reloads only when the selection is final or the listener reports isCheck.
                // Reloading dismisses the popup, restarts at page 1 and clears the current rows
                // first.
                if (!selectCityActivity.isShow() || isCheck) {
                    popupWindow.dismiss();
                    pageNum = 1;
                    adapter.clear();
                    getAllGoodsSourceList();
                }
            } else {
                // The destination branch mirrors the start branch, writing the endt ids and the
                // destination text instead.
                if (!StringUtil.isEmpty(cityName) && cityName.contains("不限") && position == 0) {
                    selectCityActivity.setShow(false);
                    mEndPlaceTv.setText(provinceName);
                    destination = provinceName;
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = 0;
                    endtArea = 0;
                } else if (!StringUtil.isEmpty(countyName) && countyName.contains("不限") && position == 0) {
                    mEndPlaceTv.setText(cityName);
                    destination = !provinceName.equals(cityName) ? proCity : provinceName;
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = StringUtil.toLong(cityCode);
                    endtArea = 0;
                } else if (!StringUtil.isEmpty(provinceName) && provinceName.contains("全国") && position == 0) {
                    mEndPlaceTv.setText("全国");
                    endtProvince = 0;
                    endtCity = 0;
                    endtArea = 0;
                    selectCityActivity.setShow(false);
                } else {
                    if (!StringUtil.isEmpty(countyName)) {
                        mEndPlaceTv.setText(countyName);
                    } else if (!StringUtil.isEmpty(cityName)) {
                        mEndPlaceTv.setText(cityName);
                    } else if (!StringUtil.isEmpty(provinceName)) {
                        mEndPlaceTv.setText(provinceName);
                    }
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = StringUtil.toLong(cityCode);
                    endtArea = StringUtil.toLong(countyCode);
                }

                // Same completion rule as the start branch.
                if (!selectCityActivity.isShow() || isCheck) {
                    popupWindow.dismiss();
                    pageNum = 1;
                    adapter.clear();
                    getAllGoodsSourceList();
                }
            }

        }
    };

    private void selectCity() {
        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.public_select_city_fragment, null);
        // A fresh selector and view are built on every open, so no previous selection carries over
        // into the popup.
        selectCityActivity = new SelectCityActivity(getActivity(), contentView, 1);
        selectCityActivity.setOnSelectListener(onSelectListener);
        popWindowSelectCity(contentView, ll_select);

    }

    private void popWindowSelectCity(View contentView, LinearLayout layout) {
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_dialog_bg));
        // The popup is not focusable, so taps on the filter bars still reach onClick and can close
        // it.
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(layout);
        // The show flag starts true, and onSelectListener clears it to signal that the selection
        // is final.
        selectCityActivity.setShow(true);
    }

    private void selectCarInfo(int queryType) {

        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.public_goods_select_common, null);
        // The fragment registers itself, so the result arrives in onSelect.
        carInfoActivity = new CarInfoActivity(getActivity(), contentView, queryType);
        carInfoActivity.setOnSelectCarLenthListener(this);
        popWindowCarInfo(contentView, ll_select);


    }

    private void popWindowCarInfo(View contentView, LinearLayout layout) {
        popupWindowCarInfo = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowCarInfo.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_dialog_bg));
        popupWindowCarInfo.setFocusable(false);
        popupWindowCarInfo.showAsDropDown(layout);
        carInfoActivity.setShow(true);

    }

    /**
     * 获取货源列表信息
     */
    private void getAllGoodsSourceList() {
        // showDialog and the loading dialog are inherited. The dialog is hidden again in both
        // callbacks.
        if (showDialog) {
            showLoadingDialog();
        }
        // Every request carries all six place ids, both vehicle codes and the page. A value of 0
        // means that filter is not set.
        CarGoodsSourceAPI.getInstance().getGoodsSourceList(startProvince, startCity, startArea,
                endtProvince, endtCity, endtArea, vehicleType, vehicleLong, pageNum,
                new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        Log.i("lina", "jsonResponse--->" + jsonResponse.toString());
                        hideLoadingDialog();
                        GoodsSourceList goodsSourceList = jsonResponse.getData(GoodsSourceList.class);
                        // datas holds only the page just received. refreshDatas then merges it
                        // into the adapter according to loadType.
                        datas = goodsSourceList.getData();
                        // pageNum is taken from the server, which keeps the later pull-up
                        // increment in step with what was actually returned.
                        pageNum = goodsSourceList.getPageNo();
                        maxPage = goodsSourceList.getTotalPage();
                        refreshDatas();
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        // On failure the adapter keeps its rows, the refresh spinner is stopped and
                        // a failed pull-up gives its page back.
                        hideLoadingDialog();
                        showToast(String.valueOf(jsonResponse.getMessage()));
                        if (null != mRefreshLayout) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        if (loadType == LoadType.AddAll) {
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * Both callbacks are empty, so scrolling does not trigger any loading.
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's data directly. The id, mobile and customer id of that
        // row are passed to the details screen.
        bundle.putLong("id", adapter.getData().get(position).getId());
        bundle.putString("mobile", adapter.getData().get(position).getMobile());
        bundle.putLong("customerId", adapter.getData().get(position).getCustomerId());
        openActivityNotClose(GoodsSourceListDetails.class, bundle);
    }

    @Override
    public void onSelect(CarInfoActivity carLengthFragment, String carlength, String carlengthCode) {
        // queryType was set by the bar that opened this popup. carlengthCode must parse as an int.
        if (queryType == 1) {
            mTypeTv.setText(carlength);
            vehicleType = Integer.valueOf(carlengthCode);
        } else if (queryType == 2) {
            // Length labels get "米" appended unless they contain "不限".
            mLengthTv.setText(!carlength.contains("不限") ? (carlength + "米") : carlength);
            vehicleLong = Integer.valueOf(carlengthCode);
        }
        popupWindowCarInfo.dismiss();
        // Restarts at page 1 and replaces the rows.
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        getAllGoodsSourceList();

    }
}
