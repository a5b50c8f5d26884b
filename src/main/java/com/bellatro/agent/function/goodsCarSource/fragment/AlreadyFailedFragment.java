/*
 * Shows a paged list of goods quotes that are no longer valid, inside a GoldQuotationActivity
 * host. The list can be filtered by start place, end place, vehicle type and vehicle length.
 * initComponent attaches the adapter that initData builds, so initData must run first. Filter
 * pickers and pull gestures set pageNum and loadType and call getAlreadyFailedGoodsList. Its
 * success callback stores the page into datas, pageNum and maxPage, and refreshDatas then appends
 * it to the adapter or replaces the adapter contents. One instance is shared through getInstance
 * until its host page closes, so filter fields and popups can outlive a single view.
 */
package com.bellatro.agent.function.goodsCarSource.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bellatro.agent.bean.QuotationList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.common.activity.CarInfoActivity;
import com.bellatro.agent.function.common.fragment.SelectCityActivity;
import com.bellatro.agent.function.goodsCarSource.activity.GoldGoodsSourceDetailsActivity;
import com.bellatro.agent.function.goodsCarSource.activity.GoldQuotationActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, list-item and car-info listener. onClick tells the four filter bars apart
 * by view id, and onSelect tells type from length by queryType.
 */
public class AlreadyFailedFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, CarInfoActivity.OnSelectCarLengthListener {

    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Built in initData and filled in refreshDatas by addAll or replaceAll. onItemClick reads it
     * back to find the tapped row.
     */
    private QuickAdapter<QuotationList.GoodsSourceList> adapter;
    /**
     * Holds only the most recent page from the server, not the whole list. refreshDatas decides
     * whether that page is appended or replaces what is shown.
     */
    private List<QuotationList.GoodsSourceList> datas;
    /**
     * popupWindow holds the city picker and popupWindowCarInfo holds the type or length picker.
     * Each is replaced by a new window every time its picker opens, and onClick closes the other
     * one first so at most one shows.
     */
    private PopupWindow popupWindow, popupWindowCarInfo;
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
    private SelectCityActivity selectCityActivity;
    private CarInfoActivity carInfoActivity;
    /**
     * pageNum starts as the page being asked for and is then overwritten by the page number the
     * server returns. maxPage is the server's total page count and decides whether pull-up stays
     * enabled.
     */
    private int pageNum, maxPage;
    /**
     * Numeric province, city and area ids parsed from the picker codes. 0 marks a level that is
     * not narrowed, as set for the 全国 choice or for a 不限 entry.
     */
    private long startProvince, startCity, startArea, endtProvince, endtCity, endtArea;
    /**
     * Tells the shared city listener which side a pick belongs to: true after tapping the start
     * bar, false after tapping the end bar.
     */
    private boolean isStartAdd;
    /**
     * Region codes sent as the start and end filters. They are empty at first and after the 全国
     * choice.
     */
    private String startAddres = "", endAddress = "";
    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;
    @InjectView(R.id.ivHint)
    ImageView ivHint;
    @InjectView(R.id.tvHint)
    TextView tvHint;
    private QuotationList.GoodsSourceList goodsSourceList;
    /**
     * 1 while the vehicle type picker is open, 2 while the vehicle length picker is open. onSelect
     * reads it to decide which filter the picked value fills.
     */
    private int queryType;
    /**
     * Vehicle type and length filters sent with every request. The length is stored without the 米
     * suffix that its label shows.
     */
    private String vehicleLength = "", vehicleType = "";
    private BellatroUtil bellatroUtil;

    /**
     * volatile so that the double-checked lock in getInstance cannot hand another thread a
     * reference to a half-built instance.
     */
    private static volatile AlreadyFailedFragment fragment;

    /**
     * Returns the same instance while its host page lives; onPause of a closing page or onDestroy
     * drops it, so a new page gets a new one.
     */
    public static AlreadyFailedFragment getInstance() {
        // The unlocked check keeps the common path free of locking. The second check inside the
        // lock stops two threads that both saw null from each making an instance.
        if (fragment == null) {
            synchronized (AlreadyFailedFragment.class) {
                if (fragment == null) {
                    fragment = new AlreadyFailedFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView(inflater, R.layout.fragment_wait_qutation);
        // Fields are bound only from here until ButterKnife.reset in onDestroyView. Outside that
        // span they are null.
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Nothing is read from the host. Every filter starts from the values set in initData.
     */
    @Override
    protected void receiveDataFromPreActivity() {
    }

    @Override
    protected void initComponent() {
        mListView.setAdapter(adapter);
        setRefreshLayout(mRefreshLayout);
        // Fetched before the first load because the adapter's convert uses it to format prices and
        // thumbnail URLs.
        bellatroUtil = BellatroUtil.getInstance(getActivity());
        // The first load asks for page 1, because initData set pageNum to 1.
        getAlreadyFailedGoodsList();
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
                // Pull-down restarts at page 1 and replaces the list. It also turns pull-up back
                // on, which refreshDatas switches off once the last page is shown.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getAlreadyFailedGoodsList();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up asks for the next page and appends it. If the request fails,
                // onFailResponse steps pageNum back, for example 3 back to 2, so the same page is
                // asked for again.
                pageNum += 1;
                loadType = LoadType.AddAll;
                getAlreadyFailedGoodsList();
            }
        });
    }

    @Override
    protected void initData() {
        // datas and pageNum are reset before any load, and the adapter built below starts empty.
        datas = new ArrayList<>();
        pageNum = 1;
        // 单例 fragment 每到新的页面，筛选与表头一样从空开始
        startAddres = endAddress = vehicleType = vehicleLength = "";
        // convert runs each time the list binds a row, possibly on a recycled row view. It
        // therefore sets every shown field of the row from the current item.
        adapter = new QuickAdapter<QuotationList.GoodsSourceList>(getActivity(), R.layout.quotation_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, QuotationList.GoodsSourceList item) {
                // A platform reward of 0 hides the reward tag. A weight of 0 shows the volume with
                // 方 instead of the weight with 吨. A transaction price above 0 shows the 货主选择 label
                // with that price, and any other value shows 已失效. The bottom user info block is
                // always hidden.
                helper.setText(R.id.tvLoadTime, "装货时间:" + item.getLoadingTime())
                        .setText(R.id.tvCompanyName, item.getCustomerName())
                        .setText(R.id.tvStartAddr, item.getStartAddressShort())
                        .setText(R.id.tvEndAddr, item.getEndAddressShort())
                        .setVisible(R.id.tvRedPackage, item.getPlatformReward() > 0 ? View.VISIBLE : View.GONE)
                        .setText(R.id.tvRedPackage, "￥" + bellatroUtil.subZeroAndDot(item.getPlatformReward()))
                        .setText(R.id.tvGoodsName, item.getGoodsName())
                        .setText(R.id.tvGoodsWeight, item.getGoodsWeight() > 0 ?
                                item.getGoodsWeight() + "吨" : item.getGoodsValume() + "方")
                        .setText(R.id.tvCarType, item.getVehicleType())
                        .setText(R.id.tvTradeNumber, String.valueOf(item.getTradeTotal()))
                        .setText(R.id.tvPublishNumber, String.valueOf(item.getSourceTotal()))
                        .setText(R.id.tvPrice, "￥" + bellatroUtil.subZeroAndDot(item.getQuotePrice()))
                        .setText(R.id.tvFailedTime,item.getTransactionPrice() > 0 ?
                            "货主选择："+"￥"+bellatroUtil.subZeroAndDot(item.getTransactionPrice()):"已失效")
                        .setVisible(R.id.ll_userInfo_bottom, View.GONE);

                ImageView headPortrait = helper.getView(R.id.ivHead);//用户头像
                // typeId 1 picks the list_vehicle image, and any other value picks
                // list_carpooling.
                helper.setImageResource(R.id.ivCar, item.getTypeId() == 1 ? R.drawable.list_vehicle : R.drawable.list_carpooling);
                // The head image loads asynchronously through Universal Image Loader from the URL
                // that getThumbnailUrl returns.
                ImageLoader.getInstance().displayImage(bellatroUtil.getThumbnailUrl(item.getHeadPortrait()),
                        headPortrait, UniversalImageLoaderUtil.getInstance());

                // A comma-separated length shows only its first entry, so "9.6,13" shows "9.6". An
                // empty value shows 不限車长 is avoided: it shows 不限车长, and a single value shows as it
                // is.
                if (!StringUtil.isEmpty(item.getVehicleLength()) && item.getVehicleLength().contains(",")) {
                    helper.setText(R.id.tvCarLength, item.getVehicleLength().split(",")[0]);
                } else {
                    helper.setText(R.id.tvCarLength, StringUtil.isEmpty(item.getVehicleLength()) ? "不限车长" : item.getVehicleLength());
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, since the shared fragment object can outlive its view.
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
        // Closes any open picker when the page leaves the foreground, so a popup anchored to this
        // page's bar does not stay on screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (popupWindowCarInfo != null) {
            popupWindowCarInfo.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Each bar acts as a toggle. If its popup is showing, the tap only closes it. Otherwise
        // the other popup is closed and a new picker opens. The start and end bars share one city
        // popup, so tapping the end bar while the start picker shows just closes it and does not
        // switch sides.
        switch (v.getId()) {
            case R.id.start_place_con:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                } else {
                    if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                        popupWindowCarInfo.dismiss();
                    }
                    // Must be set before selectCity, because the shared listener reads it on each
                    // pick to choose between the start and end fields.
                    isStartAdd = true;
                    selectCity();
                }
                break;

            case R.id.end_place_con:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                } else {
                    if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                        popupWindowCarInfo.dismiss();
                    }
                    isStartAdd = false;
                    selectCity();
                }
                break;

            case R.id.type_con:
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // The type and length bars share popupWindowCarInfo in the same way. queryType
                    // is kept for onSelect as well as passed to the picker.
                    queryType = 1;
                    selectCarInfo(queryType);
                }
                break;

            case R.id.length_con:
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    queryType = 2;
                    selectCarInfo(queryType);
                }
                break;
        }
    }

    private void selectCity() {
        // A new view and picker are built on every opening, so no picker state carries over from
        // the last time.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.public_select_city_fragment, null);
        selectCityActivity = new SelectCityActivity(getActivity(), contentView, 1);
        selectCityActivity.setOnSelectListener(onSelectListener);
        popWindowSelectCity(contentView, ll_select);
    }

    private void popWindowSelectCity(View contentView, LinearLayout linearLayout) {
        // Full width and wrap-content height make the popup hang below ll_select. It is not
        // focusable, so the filter bars behind it still get taps, which onClick uses to close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.gray_dialog_bg));
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(linearLayout);
        // The picker starts marked as shown. onSelect marks it not shown for a final pick and
        // checks isShow to decide when to close the popup and reload.
        selectCityActivity.setShow(true);
    }

    private SelectCityActivity.OnSelectListener onSelectListener = new SelectCityActivity.OnSelectListener() {
        @Override
        public void onSelect(SelectCityActivity selectCityActivity, String province, String provinceCode, String city,
                             String cityCode, String area, String areaCode, int position, boolean isAll) {
            // Updates the label and codes of the side chosen by isStartAdd. The list reloads from
            // page 1 only when the picker is marked not shown or isAll is true.
            if (isStartAdd) {
                // A 不限 city in the first entry selects the whole province: city and area ids drop
                // to 0, and the pick is final.
                if (!StringUtil.isEmpty(city) && city.contains("不限") && position == 0) {
                    selectCityActivity.setShow(false);
                    mStartPlaceTv.setText(province);
                    startAddres = provinceCode;
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = 0;
                    startArea = 0;
                } else if (!StringUtil.isEmpty(area) && area.contains("不限") && position == 0) {
                    mStartPlaceTv.setText(city);
                    startAddres = province.equals(city) ? provinceCode : cityCode;
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startArea = 0;
                } else if (!StringUtil.isEmpty(province) && province.contains("全国") && position == 0) {
                    mStartPlaceTv.setText("全国");
                    startProvince = 0;
                    startCity = 0;
                    startArea = 0;
                    startAddres = "";
                    selectCityActivity.setShow(false);
                } else {
                    // Otherwise the most specific non-empty level wins: area, then city, then
                    // province. For example, a province and city with an empty area sends the city
                    // code.
                    if (!StringUtil.isEmpty(area)) {
                        startAddres = areaCode;
                        mStartPlaceTv.setText(area);
                    } else if (!StringUtil.isEmpty(city)) {
                        startAddres = cityCode;
                        mStartPlaceTv.setText(city);
                    } else if (!StringUtil.isEmpty(province)) {
                        startAddres = provinceCode;
                        mStartPlaceTv.setText(province);
                    }
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startArea = StringUtil.toLong(areaCode);
                }
                // When neither condition holds, the popup stays open and no request is sent.
                if (!selectCityActivity.isShow() || isAll) {
                    popupWindow.dismiss();
                    pageNum = 1;
                    loadType = LoadType.ReplaceALL;
                    getAlreadyFailedGoodsList();
                }
            } else {
                // The end side mirrors the start side, writing mEndPlaceTv, endAddress and the
                // endt ids.
                if (!StringUtil.isEmpty(city) && city.contains("不限") && position == 0) {
                    selectCityActivity.setShow(false);
                    mEndPlaceTv.setText(province);
                    endAddress = provinceCode;
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = 0;
                    endtArea = 0;
                } else if (!StringUtil.isEmpty(area) && area.contains("不限") && position == 0) {
                    mEndPlaceTv.setText(city);
                    endAddress = province.equals(city) ? provinceCode : cityCode;
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = StringUtil.toLong(cityCode);
                    endtArea = 0;
                } else if (!StringUtil.isEmpty(province) && province.contains("全国") && position == 0) {
                    mEndPlaceTv.setText("全国");
                    endtProvince = 0;
                    endtCity = 0;
                    endtArea = 0;
                    endAddress = "";
                    selectCityActivity.setShow(false);
                } else {
                    if (!StringUtil.isEmpty(area)) {
                        endAddress = areaCode;
                        mEndPlaceTv.setText(area);
                    } else if (!StringUtil.isEmpty(city)) {
                        endAddress = cityCode;
                        mEndPlaceTv.setText(city);
                    } else if (!StringUtil.isEmpty(province)) {
                        endAddress = provinceCode;
                        mEndPlaceTv.setText(province);
                    }
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = StringUtil.toLong(cityCode);
                    endtArea = StringUtil.toLong(areaCode);
                }
                // Unlike the start side, the end side empties the adapter and leaves loadType
                // unchanged before reloading.
                if (!selectCityActivity.isShow() || isAll) {
                    popupWindow.dismiss();
                    pageNum = 1;
                    adapter.clear();
                    getAlreadyFailedGoodsList();
                }
            }
        }
    };

    /**
     * queryType chooses what the picker offers: 1 for vehicle types and 2 for vehicle lengths.
     * This fragment is the listener, so the pick comes back through onSelect.
     */
    private void selectCarInfo(int queryType) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.public_goods_select_common, null);
        carInfoActivity = new CarInfoActivity(getActivity(), contentView, queryType);
        carInfoActivity.setOnSelectCarLenthListener(this);
        popWindowCarInfo(contentView, ll_select);
    }

    private void popWindowCarInfo(View contentView, LinearLayout linearLayout) {
        // Set up like the city popup: full width below ll_select, and not focusable so the bars
        // stay tappable.
        popupWindowCarInfo = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCarInfo.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.gray_dialog_bg));
        popupWindowCarInfo.setFocusable(false);
        popupWindowCarInfo.showAsDropDown(linearLayout);
        carInfoActivity.setShow(true);
    }

    /**
     * 获取失效的报价列表
     */
    private void getAlreadyFailedGoodsList() {
        // The host is cast to GoldQuotationActivity here and in both callbacks. This fragment
        // therefore works only inside that activity, and any other host makes the cast throw
        // ClassCastException.
        if (showDialog) {
            ((GoldQuotationActivity) getActivity()).showLoadingDialog();
        }
        // Sends the current filters and page. The callbacks can arrive after the fragment has left
        // its activity, which is why both return early when getActivity is null.
        CarGoodsSourceAPI.getInstance().getAlreadyFailedList(startAddres, endAddress, vehicleType, vehicleLength, pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                if (getActivity() == null) {
                    return;
                }
                ((GoldQuotationActivity) getActivity()).hideLoadingDialog();
                QuotationList quotationList = jsonResponse.getData(QuotationList.class);
                datas = quotationList.getList();
                // The server's page number replaces the local one, so the next pull-up counts from
                // the page actually returned.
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
                showToast(String.valueOf(jsonResponse.getMessage()));
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                // Only a failed pull-up rolls pageNum back. A failed reload leaves it at 1.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (mRefreshLayout != null) {
            // On the last page, pull-up is turned off. For example, pageNum 3 of maxPage 3 leaves
            // only pull-down, and with maxPage 1 even the first load disables pull-up.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }

            // AddAll appends the new page to what is shown. Any other load type replaces the whole
            // list with this page.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // The empty view follows the size of the latest page. 0 items show the list_goods
            // image with its hint text, and any items hide it.
            if (datas.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_goods);
                tvHint.setText("暂无失效货源信息");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail page for the tapped row, passing its id, consignor id and mobile with a
        // fixed status of 3. position indexes the adapter's data directly.
        Bundle bundle = new Bundle();
        bundle.putLong("id", adapter.getData().get(position).getId());
        bundle.putLong("consignorId", adapter.getData().get(position).getConsignorId());
        bundle.putString("mobile",adapter.getData().get(position).getMobile());
        bundle.putInt("status",3);
        openActivityNotClose(GoldGoodsSourceDetailsActivity.class, bundle);
    }

    @Override
    public void onSelect(CarInfoActivity carLengthFragment, String carlength, String carlengthCode) {
        // carlength holds the picked type when queryType is 1 and the picked length when it is 2.
        // A length such as 9.6 shows as 9.6米, while a 不限 choice shows unchanged, and vehicleLength
        // keeps the bare value.
        if (queryType == 1) {
            mTypeTv.setText(carlength);
            vehicleType = carlength;
        } else if (queryType == 2) {
            mLengthTv.setText(carlength.contains("不限") ? carlength : carlength+"米");
            vehicleLength = carlength;
        }
        // Every pick closes the popup and reloads from page 1, replacing the list.
        popupWindowCarInfo.dismiss();
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        getAlreadyFailedGoodsList();
    }
}
