/*
 * Shows the goods sources the user has already quoted on, one page at a time, with drop-down
 * filters for start place, end place, vehicle type and vehicle length. Each filter pick, pull
 * gesture and return from the quote dialog sets pageNum and usually loadType, then calls
 * getAlreadyQutationGoodsList, which sends the four filter strings and the page number. Its
 * success callback stores the page the server returns and calls refreshDatas, which either appends
 * those rows to the adapter or replaces them. Two PopupWindows host the filters and onClick leaves
 * at most one of them open. The instance is shared through a static field that is cleared when the
 * host page closes.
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
import com.bellatro.agent.function.goodsCarSource.activity.QuotationDialgActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 已报价
 */

public class AlreadyQuotationFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, CarInfoActivity.OnSelectCarLengthListener {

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
     * Built in initData; its data is the whole list on screen, which onItemClick indexes by
     * position.
     */
    private QuickAdapter<QuotationList.GoodsSourceList> adapter;
    private CarInfoActivity carInfoActivity;
    private PopupWindow popupWindow;
    /**
     * Which car-info drop-down is open: 1 for vehicle type, 2 for vehicle length. onClick sets it
     * and onSelect reads it back to decide which filter the pick updates.
     */
    private int queryType;
    /**
     * Holds only the rows of the latest response, not the whole list.
     */
    private List<QuotationList.GoodsSourceList> datas;
    private PopupWindow popupWindowCarInfo;
    /**
     * Page to request next; the success callback overwrites it with the page number the server
     * reports, and overwrites maxPage with the server's total page count.
     */
    private int pageNum;
    private int maxPage;

    private SelectCityActivity selectCityActivity;
    private boolean isStartAdd; // 是不是 发车地址
    private long startProvince;
    private long startCity;
    private long startArea;
    private long endtProvince;
    private long endtCity;
    private long endtArea;
    private BellatroUtil bellatroUtil;

    /**
     * Filter values sent with every list request; initData and the whole-country pick store an
     * empty string in them.
     */
    private String vehicleLength = "";
    private String vehicleType = "";
    private String startAddres = "";
    private String endAddress = "";
    private QuotationList.GoodsSourceList goodsSourceList;
    private static volatile AlreadyQuotationFragment fragment;

    /**
     * One shared instance per host page, built lazily and dropped when the page closes (onPause) or
     * is destroyed; the volatile field plus the second null check inside the lock keep two threads
     * from each creating one.
     */
    public static AlreadyQuotationFragment getInstance() {
        if (fragment == null) {
            synchronized (AlreadyQuotationFragment.class) {
                if (fragment == null) {
                    fragment = new AlreadyQuotationFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setContentView comes from the base class; inject then sets every @InjectView field from
        // this view.
        View view = setContentView(inflater, R.layout.fragment_wait_qutation);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        // Relies on initData having built adapter first: this is the only place the list gets an
        // adapter, so a null here would leave it with none.
        mListView.setAdapter(adapter);
        setRefreshLayout(mRefreshLayout);
        bellatroUtil = BellatroUtil.getInstance(getActivity());

        // First load, page 1, with the filters initData reset.
        getAlreadyQutationGoodsList();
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
                // A pull-down restarts at page 1, replaces all rows and re-enables pull-up, which
                // refreshDatas turns off on the last page.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getAlreadyQutationGoodsList();
            }

            @Override
            public void onPullUpToRefresh() {
                // Asks for the next page and appends it; if the request fails, onFailResponse
                // takes this increment back.
                pageNum += 1;
                loadType = LoadType.AddAll;
                getAlreadyQutationGoodsList();
            }
        });
    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        pageNum = 1;
        // 单例 fragment 每到新的页面，筛选与表头一样从空开始
        startAddres = endAddress = vehicleType = vehicleLength = "";
        adapter = new QuickAdapter<QuotationList.GoodsSourceList>(getActivity(), R.layout.quotation_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, final QuotationList.GoodsSourceList item) {
                // The weight column shows weight in tons when it is above zero and falls back to
                // volume in cubic metres otherwise; the reward badge shows only for a reward above
                // zero.
                helper.setText(R.id.tvLoadTime, "装货时间:" + item.getLoadingTime())
                        .setText(R.id.tvCompanyName, item.getCustomerName())
                        .setText(R.id.tvStartAddr, item.getStartAddressShort())
                        .setText(R.id.tvEndAddr, item.getEndAddressShort())
                        .setVisible(R.id.tvRedPackage, (item.getPlatformReward() > 0) ? View.VISIBLE : View.GONE)
                        .setText(R.id.tvRedPackage, "￥" + bellatroUtil.subZeroAndDot(item.getPlatformReward()))
                        .setText(R.id.tvGoodsName, item.getGoodsName())
                        .setText(R.id.tvGoodsWeight, (item.getGoodsWeight() > 0) ? item.getGoodsWeight() + "吨" : item.getGoodsValume() +"方")
                        .setText(R.id.tvCarType, item.getVehicleType())
                        .setText(R.id.tvTradeNumber, String.valueOf(item.getTradeTotal()))
                        .setText(R.id.tvPublishNumber, String.valueOf(item.getSourceTotal()))
                        .setText(R.id.tvFailedTime, item.getQuoteInvalidTime() +"失效")
                        .setText(R.id.tvPrice, "￥" + bellatroUtil.subZeroAndDot(item.getQuotePrice()));
                // Type id 1 gets the list_vehicle icon, any other id the list_carpooling icon.
                helper.setImageResource(R.id.ivCar, (item.getTypeId() == 1) ? R.drawable.list_vehicle : R.drawable.list_carpooling);
                ImageView headPortrait = helper.getView(R.id.ivHead);
                ImageLoader.getInstance().displayImage(bellatroUtil.getThumbnailUrl(item.getHeadPortrait()), headPortrait, UniversalImageLoaderUtil.getInstance());
                // A comma-separated length list shows only its first entry, e.g. "9.6,13" shows
                // "9.6"; an empty length shows the any-length label.
                if(!StringUtil.isEmpty(item.getVehicleLength()) && item.getVehicleLength().contains(",")){
                    helper.setText(R.id.tvCarLength, item.getVehicleLength().split(",")[0]);
                } else {
                    helper.setText(R.id.tvCarLength, StringUtil.isEmpty(item.getVehicleLength())? "不限车长" : item.getVehicleLength());
                }
                helper.setOnClickListener(R.id.rlTelAgent, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Records analytics event "15" on every tap, whether or not the call is
                        // then allowed; only a quoteCall of 1 dials the mobile number.
                        MobclickAgent.onEvent(getActivity(), "15");
                        if (item.getQuoteCall() == 1) {
                            telPhone(item.getMobile());
                        } else {
                            showToast("该货主暂不允许拨打电话");
                        }

                    }
                });
                TextView tv_quota = helper.getView(R.id.tvQuota);
                // A quote whose quoteValid is not 1 is greyed out and its button gets a null
                // listener; the reset matters because rows are recycled, and a row that last
                // showed a valid quote would otherwise keep that quote's click handler.
                if (item.getQuoteValid() != 1) {
                    tv_quota.setText("等待激活");
                    tv_quota.setCompoundDrawablesWithIntrinsicBounds(R.drawable.order_place_order_gray, 0, 0, 0);
                    tv_quota.setTextColor(getResources().getColor(R.color.text_color_third));
                    helper.setOnClickListener(R.id.rlActivate, null);
                } else {
                    tv_quota.setText("修改报价");
                    tv_quota.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_quota, 0, 0, 0);
                    tv_quota.setTextColor(getResources().getColor(R.color.color_000000));
                    helper.setOnClickListener(R.id.rlActivate, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 审核通过
                            if (getReviewStatus()) {
                                // Opens the quote dialog for this quote with status 2 under
                                // request code 2, so its return reaches onActivityResult and
                                // reloads page 1.
                                Bundle bundle = new Bundle();
                                bundle.putLong("id", item.getId());
                                bundle.putLong("consignorId", item.getConsignorId());
                                bundle.putLong("quoteId", item.getQuoteId());
                                bundle.putInt("status", 2);
                                openActivityNotClose(QuotationDialgActivity.class, bundle, 2);
                            }
                        }
                    });
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 on request code 2 whatever the resultCode.
        switch (requestCode) {
            case 2:
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                getAlreadyQutationGoodsList();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a request still in flight then finds mRefreshLayout null, which
        // is why the callbacks and refreshDatas check it.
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
        // Closes either drop-down so it does not stay open while the page is not in front.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (popupWindowCarInfo != null) {
            popupWindowCarInfo.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Each place tab toggles the city drop-down and each car tab toggles the car-info
        // drop-down; opening one first closes the other.
        switch (v.getId()) {
            case R.id.start_place_con: {
                // A tap on either place tab while the city drop-down is open only closes it, even
                // if the other tab opened it.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                        popupWindowCarInfo.dismiss();
                    }
                    // Tells the shared onSelectListener which place the coming pick is for.
                    isStartAdd = true;
                    selectCity();
                }
                break;
            }
            case R.id.end_place_con: {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                        popupWindowCarInfo.dismiss();
                    }
                    isStartAdd = false;
                    selectCity();

                }
                break;
            }
            case R.id.type_con: {
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    queryType = 1;
                    selectCarInfo(queryType);
                }
                break;
            }
            case R.id.length_con: {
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
    }

    // 选择城市页面
    private void selectCity() {
        // Inflates a new layout and helper on every opening, so no selection state carries over
        // from the previous drop-down.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.public_select_city_fragment, null);
        selectCityActivity = new SelectCityActivity(getActivity(), contentView, 1);
        selectCityActivity.setOnSelectListener(onSelectListener);
        popWindowSelectCity(contentView, ll_select);

    }

    private SelectCityActivity.OnSelectListener onSelectListener = new SelectCityActivity.OnSelectListener() {
        @Override
        public void onSelect(SelectCityActivity selectCityActivity, String provinceName,
                             String provinceCode, String cityName, String cityCode, String countyName,
                             String countyCode, int childPosition, boolean isCheckTag) {

            // The filter code stored is the one for the deepest level chosen. The drop-down closes
            // and page 1 reloads once the helper is marked hidden or isCheckTag is set.
            if (isStartAdd) {
                // The any-city entry at position 0 picks a whole province: the province code
                // becomes the filter, and marking the helper hidden makes the block below close
                // the drop-down.
                if (!StringUtil.isEmpty(cityName) && cityName.contains("不限") && childPosition == 0) {
                    selectCityActivity.setShow(false);
                    mStartPlaceTv.setText(provinceName);
                    startAddres = provinceCode;
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = 0;
                    startArea = 0;
                } else if (!StringUtil.isEmpty(countyName) && countyName.contains("不限") && childPosition == 0) {
                    mStartPlaceTv.setText(cityName);
                    startAddres = (provinceName.equals(cityName)) ? provinceCode : cityCode;
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startArea = 0;
                } else if (!StringUtil.isEmpty(provinceName) && provinceName.contains("全国") && childPosition == 0) {
                    mStartPlaceTv.setText("全国");
                    startProvince = 0;
                    startCity = 0;
                    startArea = 0;
                    startAddres = "";
                    selectCityActivity.setShow(false);
                } else {
                    // A concrete pick: the deepest non-empty name wins, so a county name means the
                    // county code is sent. This branch does not mark the helper hidden, so the
                    // drop-down stays open unless the helper reports hidden itself or isCheckTag
                    // is set.
                    if (!StringUtil.isEmpty(countyName)) {
                        startAddres = countyCode;
                        mStartPlaceTv.setText(countyName);
                    } else if (!StringUtil.isEmpty(cityName)) {
                        startAddres = cityCode;
                        mStartPlaceTv.setText(cityName);
                    } else if (!StringUtil.isEmpty(provinceName)) {
                        startAddres = provinceCode;
                        mStartPlaceTv.setText(provinceName);
                    }
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startArea = StringUtil.toLong(countyCode);

                }
                // Closes the drop-down and restarts the list at page 1, replacing all rows.
                if (!selectCityActivity.isShow() || isCheckTag) {
                    popupWindow.dismiss();
                    pageNum = 1;
                    loadType = LoadType.ReplaceALL;
                    getAlreadyQutationGoodsList();
                }
            } else {
                // Same rules as the start branch, applied to the end place and its fields.
                if (!StringUtil.isEmpty(cityName) && cityName.contains("不限") && childPosition == 0) {
                    selectCityActivity.setShow(false);
                    mEndPlaceTv.setText(provinceName);
                    endAddress = provinceCode;
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = 0;
                    endtArea = 0;
                } else if (!StringUtil.isEmpty(countyName) && countyName.contains("不限") && childPosition == 0) {
                    mEndPlaceTv.setText(cityName);
                    endAddress = (provinceName.equals(cityName)) ? provinceCode : cityCode;
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = StringUtil.toLong(cityCode);
                    endtArea = 0;
                } else if (!StringUtil.isEmpty(provinceName) && provinceName.contains("全国") && childPosition == 0) {
                    mEndPlaceTv.setText("全国");
                    endtProvince = 0;
                    endtCity = 0;
                    endtArea = 0;
                    endAddress = "";
                    selectCityActivity.setShow(false);
                } else {
                    if (!StringUtil.isEmpty(countyName)) {
                        endAddress = countyCode;
                        mEndPlaceTv.setText(countyName);
                    } else if (!StringUtil.isEmpty(cityName)) {
                        endAddress = cityCode;
                        mEndPlaceTv.setText(cityName);
                    } else if (!StringUtil.isEmpty(provinceName)) {
                        endAddress = provinceCode;
                        mEndPlaceTv.setText(provinceName);
                    }
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = StringUtil.toLong(cityCode);
                    endtArea = StringUtil.toLong(countyCode);
                }
                // Here the rows are cleared directly and loadType keeps its last value, so
                // refreshDatas appends to the emptied adapter if the last load was a pull-up and
                // replaces its rows otherwise.
                if (!selectCityActivity.isShow() || isCheckTag) {
                    popupWindow.dismiss();
                    pageNum = 1;
                    adapter.clear();
                    getAlreadyQutationGoodsList();
                }

            }
        }
    };

    //显示 弹出框 城市
    private void popWindowSelectCity(View contentView, LinearLayout clickView) {
        // A full-width drop-down under the filter bar; it is not focusable, so taps on the filter
        // tabs still reach onClick, which is how a second tap on a tab closes it.
        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.gray_dialog_bg));
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(clickView);
        // Marks the helper shown; onSelect reads a later hidden state as the signal to close and
        // reload.
        selectCityActivity.setShow(true);
    }

    // 车长车型
    private void selectCarInfo(int type) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.public_goods_select_common, null);
        // The fragment itself receives the pick, and type is the queryType set in onClick.
        carInfoActivity = new CarInfoActivity(getActivity(), contentView, type);
        carInfoActivity.setOnSelectCarLenthListener(this);
        popWindowCarInfo(contentView, ll_select);
    }

    private void popWindowCarInfo(View contentView, LinearLayout clickView) {
        popupWindowCarInfo = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowCarInfo.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.gray_dialog_bg));
        popupWindowCarInfo.setFocusable(false);
        popupWindowCarInfo.showAsDropDown(clickView);
        carInfoActivity.setShow(true);
    }

    /**
     * Callers set pageNum, and usually loadType, before calling, because refreshDatas reads
     * loadType only when the response arrives.
     */
    private void getAlreadyQutationGoodsList() {
        if (showDialog) {
            ((GoldQuotationActivity) getActivity()).showLoadingDialog();
        }
        CarGoodsSourceAPI.getInstance().getAlreadyQutationList(startAddres, endAddress, vehicleType, vehicleLength, pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                // The response can arrive after the fragment has left its activity; calling the
                // host below would then throw, and the cast requires the host to be
                // GoldQuotationActivity.
                if (getActivity() == null) {
                    return;
                }
                ((GoldQuotationActivity) getActivity()).hideLoadingDialog();
                QuotationList quotationList = jsonResponse.getData(QuotationList.class);
                // Keeps only this page; refreshDatas decides from loadType whether it is appended
                // or replaces the list.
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
                showToast(String.valueOf(jsonResponse.getMessage()));
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                // Undoes a pull-up's increment, e.g. a failed request for page 3 leaves pageNum at
                // 2, so the next pull-up asks for page 3 again.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        // The whole update is skipped once the views are reset, so a late response changes neither
        // the adapter nor the hint.
        if (mRefreshLayout != null) {
            // On the last page only pull-down stays enabled, e.g. page 3 of 3 sets TOP while page
            // 2 of 3 keeps BOTH.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // Compares by key: AddAll appends this page, and any other load type replaces every
            // row with it.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // The empty hint follows the size of the page just received.
            if (datas.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_goods);
                tvHint.setText("暂无报价信息");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's data directly, since no header views are added to this
        // list. The details page opens with status 2 and not for a result, so returning from it
        // does not reload.
        Bundle bundle = new Bundle();
        bundle.putLong("id", adapter.getData().get(position).getId());
        bundle.putLong("consignorId", adapter.getData().get(position).getConsignorId());
        bundle.putLong("quoteId", adapter.getData().get(position).getQuoteId());
        bundle.putString("mobile", adapter.getData().get(position).getMobile());
        bundle.putInt("quoteValid", adapter.getData().get(position).getQuoteValid());
        bundle.putInt("goodsSourceCall", adapter.getData().get(position).getQuoteCall());
        bundle.putInt("status", 2);
        openActivityNotClose(GoldGoodsSourceDetailsActivity.class, bundle);

    }

    @Override
    public void onSelect(CarInfoActivity carLengthFragment, String carlength, String carlengthCode) {
        // queryType tells whether the pick is a type or a length.
        if (queryType == 1) {
            mTypeTv.setText(carlength);
            // Sends the type without the character 车; replace strips every occurrence, e.g. "平板车"
            // becomes "平板".
            vehicleType = carlength.replace("车", "");
        } else if (queryType == 2) {
            // The label gains the metre unit unless it is the any-length entry, e.g. "9.6" shows
            // "9.6米" while the filter keeps "9.6".
            mLengthTv.setText(carlength.contains("不限") ? carlength : carlength + "米");
            vehicleLength = carlength;
        }
        // Any pick closes the drop-down and restarts the list at page 1, replacing all rows.
        popupWindowCarInfo.dismiss();
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        getAlreadyQutationGoodsList();
    }
}
