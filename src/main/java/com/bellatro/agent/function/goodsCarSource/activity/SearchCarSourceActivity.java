/*
 * Shows a paged list of vehicle listings that the user filters by start place, destination,
 * vehicle type and vehicle length. The filter fields hold the current query. Each filter change
 * resets pageNum to 1 and calls getAllCarSourceList, whose success handler stores the returned
 * page in datas and calls refreshDatas to replace or append rows according to loadType. Pull-down
 * reloads from page 1, and pull-up asks for the next page. initComponent reads pc and adapter,
 * which only initData assigns, so initData has to run first. The call, notarised-source and
 * complaint buttons on each row act only when getReviewStatus returns true.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.CarGoodsSourceAPI;
import com.bellatro.agent.bean.AllCarSourceList;
import com.bellatro.agent.bean.AllCarSourceList.CarSource;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.ReexamineState;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.common.activity.CarInfoActivity;
import com.bellatro.agent.function.common.fragment.SelectCityActivity;
import com.bellatro.agent.function.common.guide.GuidePage;
import com.bellatro.agent.function.home.activity.ReleaseGoodsActivity;
import com.bellatro.agent.function.order.activity.MyGoodsSouceList;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 筛选车源
 */
public class SearchCarSourceActivity extends FrameActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, CarInfoActivity.OnSelectCarLengthListener {
    // 控件
    @InjectView(R.id.toolbar)
    Toolbar toolbar;//toolbar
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

    @InjectView(R.id.ivHint)
    ImageView ivHint;
    @InjectView(R.id.tvHint)
    TextView tvHint;
    @InjectView(R.id.tvLoadDataHint)
    TextView tvLoadDataHint;
    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;
    @InjectView(R.id.ll_select)
    LinearLayout ll_select;

    /**
     * Holds only the most recent page returned by the server, not the whole list. The adapter
     * keeps the accumulated rows, and refreshDatas decides whether this page replaces them or is
     * added after them.
     */
    private List<CarSource> datas;
    private QuickAdapter<CarSource> adapter;
    // 查询对象
    private PopupWindow popupWindow;//弹出窗口
    /**
     * Vehicle type or length popup, built again by selectCarInfo on every open. onClick closes the
     * city popup before showing this one, and the reverse, so only one of the two is shown at a
     * time.
     */
    private PopupWindow popupWindowCarInfo;
    private boolean isStartAdd;
    private SelectCityActivity selectCityActivity;
    private CarInfoActivity carInfoActivity;
    /**
     * Set by onClick just before selectCarInfo, and read back in onSelect to decide whether the
     * chosen code is a vehicle type (1) or a length (2).
     */
    private int queryType;//查询类型(1：车辆类型；2：车长)
    protected BellatroUtil bellatroUtil;
    /**
     * Built in initData with argument 2. It turns a province name into a code for the saved
     * address and turns codes into place names for each row.
     */
    private ProvincesCascade pc;
    // 查询内容
    private int vehicleLong = 1;//车长
    private int vehicleType = 1;//车辆类型
    private String startAddr = "";//出发地
    private long startProvince = 0;
    private long startCity = 0;
    private long startArea = 0;
    private String destination = "";//目的地
    private long endtProvince = 0;
    private long endtCity = 0;
    private long endtArea = 0;

    private ImageLoader imageLoader;
    /**
     * pageNum is the page to request next and is overwritten with the server's pageNo on success.
     * maxPage is the server's totalPage, which refreshDatas compares with pageNum to turn pull-up
     * off.
     */
    private int maxPage;
    private int pageNum;
    /**
     * Complaint page address. The complaint button on each row appends encrypted custId and
     * sourceId parameters to it.
     */
    private String complain = "http://service.example:8888/front/f/cust/toVehComplain.android?";

    /**
     * Takes nothing from the launching activity. The query starts from the field defaults and the
     * saved address.
     */
    @Override
    protected void receiveDataFromPreActivity() {
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.fragment_search_car_source);
        setToolbar(toolbar);
        imageLoader = ImageLoader.getInstance();
        bellatroUtil = BellatroUtil.getInstance(this);
        // When an address is saved, it becomes the start filter label with every 省 removed, and pc
        // looks up its province code. For example, 广东省 becomes 广东. startCity and startArea stay 0,
        // so the first query filters by province only.
        if (!StringUtil.isEmpty(preference.getString("address"))) {
            mStartPlaceTv.setText(preference.getString("address").replace("省",""));
            startProvince = pc.getProvinceCode(mStartPlaceTv.getText().toString().trim());
        }
        setRefreshLayout(mRefreshLayout);
        // The adapter is empty at this point; rows arrive only through refreshDatas after the
        // first response.
        mListView.setAdapter(adapter);
        // Loads page 1 with any start province from the saved address already applied.
        getAllCarSourceList();
    }

    @Override
    protected void initListener() {
        mStartPlaceConLayout.setOnClickListener(this);
        mEndPlaceConLayout.setOnClickListener(this);
        mTypeConLayout.setOnClickListener(this);
        mLengthConLayout.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(onScrollListener);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1 and replaces all rows. It also turns both
                // directions back on, because refreshDatas may have limited the layout to TOP on
                // the last page.
                pageNum=1;
                loadType = LoadType.ReplaceALL;
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getAllCarSourceList();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up asks for the next page and appends it. If the request fails,
                // onFailResponse decrements pageNum so that page is asked for again next time. For
                // example, page 3 becomes 4, and on failure goes back to 3.
                pageNum = pageNum + 1;
                loadType = LoadType.AddAll;
                getAllCarSourceList();
            }
        });
    }

    @Override
    protected void initData() {
        // Gives datas a non-null empty list before any response arrives, because convert reads
        // datas.size().
        datas = new ArrayList<>();
        pageNum = 1;
        pc = ProvincesCascade.newInstance(this, 2);
        // Binds one CarSource to a row view each time the adapter draws that row. The click
        // listeners are attached again on every bind, so each one captures the item currently
        // shown in that row.
        adapter = new QuickAdapter<CarSource>(this, R.layout.item_car_source_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CarSource item) {
                ImageView head = helper.getView(R.id.ivHead);
                imageLoader.displayImage(item.getHeadPortrait(),head, UniversalImageLoaderUtil.getInstance());
                helper.setText(R.id.tvUserName, item.getCustomerName())
                        .setText(R.id.tvPubTime, item.getRealeaseDateStr())
                        .setText(R.id.tvGoodsWeight, item.getVehicleLoad() + "吨")
                        .setText(R.id.tvCarType, bellatroUtil.getVehicleType(item.getVehicleType()))
                        .setText(R.id.tvCarLenth, bellatroUtil.getVehicleLong(item.getVehicleLong()))
                        .setText(R.id.tvTradeNumber, String.valueOf(item.getTradeTotal()))
                        .setText(R.id.tvPublishNumber, String.valueOf(item.getSourceTotal()))
                        .setText(R.id.tvCarNumber, item.getLicensePlate())
                        .setVisible(R.id.item_number, item.getComplaintNum()>0?View.VISIBLE:View.GONE)
                        .setText(R.id.item_number, String.valueOf(item.getComplaintNum()))
                        .setVisible(R.id.ivAudit,item.getReexamine()==ReexamineState.Auditing.getKey()?View.VISIBLE:View.GONE)
                        .setVisible(R.id.rl_account,item.getRich()!=0?View.VISIBLE:View.GONE);
                // A start province code of 900000 is shown as 全国. Any other code is passed to pc
                // with the city and area codes to build the place name. The destination below
                // follows the same rule.
                if (StringUtil.toLong(item.getStartProvince()) == 900000) {
                    helper.setText(R.id.tvStartAddr, "全国");
                }else {
                    helper.setText(R.id.tvStartAddr, pc.getPositionNameById(StringUtil.toLong(item.getStartProvince()),
                            StringUtil.toLong(item.getStartCity()),StringUtil.toLong(item.getStartArea()),1));
                }
                if (StringUtil.toLong(item.getDestinationProvince()) == 900000) {
                    helper.setText(R.id.tvEndAddr, "全国");
                }else {
                    helper.setText(R.id.tvEndAddr, pc.getPositionNameById(StringUtil.toLong(item.getDestinationProvince()),
                            StringUtil.toLong(item.getDestinationCity()),StringUtil.toLong(item.getDestinationArea()),1));
                }
                // The call button logs event "6" and records the tap before dialling, but only
                // after getReviewStatus allows it.
                helper.setOnClickListener(R.id.rlTel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getReviewStatus()) {
                            MobclickAgent.onEvent(SearchCarSourceActivity.this, "6");
                            getAddIntentionDriver(item);
                        }
                    }
                });
                // The fair button logs event "7" and asks the server whether the user has
                // notarised sources before choosing where to go.
                helper.setOnClickListener(R.id.rlFair, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getReviewStatus()) {
                            MobclickAgent.onEvent(SearchCarSourceActivity.this, "7");
                            getCheckValid(item);
                        }
                    }
                });
                helper.setOnClickListener(R.id.complanitBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getReviewStatus()) {
                            // url starts empty. If encryption or encoding throws, the stack trace
                            // is printed and the web page is still opened with an empty address.
                            String url = "";
                            try {
                                MobclickAgent.onEvent(SearchCarSourceActivity.this, "8");
                                // Both the source id and the stored customerId are encrypted with
                                // AES256Cipher, then URL-encoded as UTF-8 before being appended as
                                // query parameters.
                                String orderIdStr = AES256Cipher.AES_Encode(String.valueOf(item.getId()));
                                String custId = AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId")));
                                url = complain + "&custId=" + URLEncoder.encode(custId, "utf-8")
                                        + "&sourceId=" + URLEncoder.encode(orderIdStr, "utf-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            FenguoUtil.openWebViewActivity(SearchCarSourceActivity.this, "投诉", url, "");
                        }
                    }
                });
                // Only the first row's rlFair button gets the guide overlay. guidePageStatus shows
                // the overlay once and then records that in preferences.
                if (helper.getPosition() == 0 && datas.size()>0) {
                    RelativeLayout rlFair = helper.getView(R.id.rlFair);
                    guidePageStatus(rlFair);
                }
            }
        };
    }

    @Override
    public void onPause() {
        // Both popups are dismissed on pause, so neither is left showing over a paused activity.
        super.onPause();

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (popupWindowCarInfo != null) {
            popupWindowCarInfo.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Each filter header toggles its popup. A tap while the matching popup is showing closes
        // it; otherwise the other popup is closed and a new one is opened.
        switch (v.getId()) {
            case R.id.start_place_con:
                if (popupWindow != null && popupWindow.isShowing()) {
                    // Closing the city popup this way resets only the label to 起始地. startProvince
                    // and the other codes keep their values, so the next query still uses them.
                    popupWindow.dismiss();
                    mStartPlaceTv.setText("起始地");
                }else {
                    if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                        popupWindowCarInfo.dismiss();
                    }
                    // isStartAdd must be set before selectCity so that onSelectListener writes the
                    // start fields rather than the destination ones.
                    isStartAdd = true;
                    selectCity();
                }
                break;
            case R.id.end_place_con:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    mEndPlaceTv.setText("目的地");
                }else {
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
                }else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // queryType is stored in the field, not only passed on, because onSelect needs
                    // it later to know which filter the choice belongs to.
                    queryType = 1;
                    selectCarInfo(queryType);
                }
                break;
            case R.id.length_con:
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                }else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    queryType = 2;
                    selectCarInfo(queryType);
                }
                break;
        }
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (mRefreshLayout != null) {
            // Once the returned page equals the total page count, only pull-down stays enabled.
            // For example, pageNo 3 of totalPage 3 gives TOP, while page 2 of 3 keeps BOTH.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            }else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // AddAll adds this page after the rows already in the adapter. Any other load type
            // replaces them.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            }else {
                adapter.replaceAll(datas);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // The empty-state panel depends only on the size of this page. An appended page with
            // no rows therefore shows it even while earlier rows remain in the list.
            if (datas.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            }else {
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_car);
                tvHint.setText("暂无车源信息");
            }
        }
    }

    /**
     * Inflates a new city picker each time it opens and anchors it below ll_select. The 1 passed
     * to SelectCityActivity is forwarded to it unchanged.
     */
    private void selectCity() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.public_select_city_fragment, null);
        selectCityActivity = new SelectCityActivity(this, contentView, 1);
        selectCityActivity.setOnSelectListener(onSelectListener);
        popWindowSelectCity(contentView, ll_select);
    }

    private void popWindowSelectCity(View contentView, LinearLayout layout) {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_dialog_bg));
        // Not focusable. onClick closes the popup itself when the same header is tapped again, and
        // onPause closes it too.
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(layout);
        // Marks the picker as open. onSelectListener later reads isShow to decide whether the
        // choice is complete and the list should reload.
        selectCityActivity.setShow(true);
    }

    private void selectCarInfo(int queryType) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.public_goods_select_common, null);
        // queryType decides which list CarInfoActivity shows. The activity registers itself as the
        // listener, so the choice comes back through onSelect.
        carInfoActivity = new CarInfoActivity(this, contentView, queryType);
        carInfoActivity.setOnSelectCarLenthListener(this);

        popWindowCarInfo(contentView, ll_select);
    }

    private void popWindowCarInfo(View contentView, LinearLayout layout) {
        popupWindowCarInfo = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCarInfo.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_dialog_bg));
        popupWindowCarInfo.setFocusable(false);
        popupWindowCarInfo.showAsDropDown(layout);
        carInfoActivity.setShow(true);
    }

    // 事件监听器
    private SelectCityActivity.OnSelectListener onSelectListener = new SelectCityActivity.OnSelectListener() {
        @Override
        public void onSelect(SelectCityActivity addrCase, String provinceName, String provinceCode,
                             String cityName, String cityCode, String regionName, String regionCode, int position, boolean showClick) {
            // Province plus city name is the text stored for a city-level choice, except when both
            // names are the same.
            String Address = provinceName + cityName;
            if (isStartAdd) {
                // Choosing the 不限 entry in the first position of the city list filters by province
                // only: city and area are set to 0 and the picker closes.
                if (!StringUtil.isEmpty(cityName) &&  cityName.contains("不限") && position == 0) {
                    addrCase.setShow(false);
                    mStartPlaceTv.setText(provinceName);
                    startAddr = provinceName;
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = 0;
                    startArea = 0;
                }else if (!StringUtil.isEmpty(regionName) && regionName.contains("不限") && position == 0) {
                    mStartPlaceTv.setText(cityName);
                    startAddr = !provinceName.equals(cityName) ? Address : provinceName;
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startArea = 0;
                    addrCase.setShow(false);
                }else if (!StringUtil.isEmpty(provinceName) && provinceName.contains("全国") && position == 0) {
                    mStartPlaceTv.setText("全国");
                    startProvince = 0;
                    startCity = 0;
                    startArea = 0;
                    addrCase.setShow(false);
                }else {
                    if (!StringUtil.isEmpty(regionName)) {
                        mStartPlaceTv.setText(regionName);
                    }else if (!StringUtil.isEmpty(cityName)) {
                        mStartPlaceTv.setText(cityName);
                    }else if (!StringUtil.isEmpty(provinceName)) {
                        mStartPlaceTv.setText(provinceName);
                    }
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startArea = StringUtil.toLong(regionCode);
                    addrCase.setShow(StringUtil.isEmpty(cityName));
                }
                // The list reloads from page 1 only when the picker has closed or showClick is
                // set. Otherwise the user is still moving down the province, city and region
                // levels.
                if (!addrCase.isShow() || showClick) {
                    popupWindow.dismiss();
                    pageNum = 1;
                    loadType = LoadType.ReplaceALL;
                    getAllCarSourceList();
                }
            } else {
                // Same cases as the start branch, writing the destination label and the endt codes
                // instead.
                if (!StringUtil.isEmpty(cityName) && cityName.contains("不限") && position == 0) {
                    mEndPlaceTv.setText(provinceName);
                    destination = provinceName;
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = 0;
                    endtArea = 0;
                    addrCase.setShow(false);
                }else if (!StringUtil.isEmpty(regionName) && regionName.contains("不限") && position == 0) {
                    mEndPlaceTv.setText(cityName);
                    destination = !provinceName.equals(cityName) ? Address : provinceName;
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = StringUtil.toLong(cityCode);
                    endtArea = 0;
                    addrCase.setShow(false);
                }else if (!StringUtil.isEmpty(provinceName) && provinceName.contains("全国") && position == 0) {
                    mEndPlaceTv.setText("全国");
                    endtProvince = 0;
                    endtCity = 0;
                    endtArea = 0;
                    addrCase.setShow(false);
                }else {
                    if (!StringUtil.isEmpty(regionName)) {
                        mEndPlaceTv.setText(regionName);
                    }else if (!StringUtil.isEmpty(cityName)) {
                        mEndPlaceTv.setText(cityName);
                    }else if (!StringUtil.isEmpty(provinceName)) {
                        mEndPlaceTv.setText(provinceName);
                    }
                    endtProvince = StringUtil.toLong(provinceCode);
                    endtCity = StringUtil.toLong(cityCode);
                    endtArea = StringUtil.toLong(regionCode);
                    addrCase.setShow(StringUtil.isEmpty(cityName));
                }
                if (!addrCase.isShow() || showClick) {
                    popupWindow.dismiss();
                    pageNum = 1;
                    // This branch empties the adapter directly and leaves loadType unchanged.
                    // Whether the next load replaces or appends, the new page ends up alone in the
                    // list.
                    adapter.clear();
                    getAllCarSourceList();
                }
            }
        }
    };
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    // 接口交互
    // 查询车源列表
    private void getAllCarSourceList() {
        // Sends the current filter fields and pageNum. The loading dialog appears only when the
        // inherited showDialog flag is set.
        if (showDialog) {
            showLoadingDialog();
        }
        CarGoodsSourceAPI.getInstance().getCarSourceList(startProvince, startCity, startArea,
                endtProvince, endtCity, endtArea,
                vehicleType, vehicleLong, pageNum,new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        // On success, the server's page number and page total replace the local
                        // values before refreshDatas puts datas into the adapter.
                        AllCarSourceList carSourceList = jsonResponse.getData(AllCarSourceList.class);
                        datas = carSourceList.getData();
                        pageNum = carSourceList.getPageNo();
                        maxPage = carSourceList.getTotalPage();
                        refreshDatas();
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        showToast(String.valueOf(jsonResponse.getMessage()));
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        // A failed pull-up undoes the increment made by onPullUpToRefresh, so the
                        // same page is asked for again. A failed replace load leaves pageNum
                        // unchanged.
                        if (loadType == LoadType.AddAll) {
                            pageNum--;
                        }
                    }
                });
    }

    // 记录意向司机后拨打电话
    private void getAddIntentionDriver(final CarSource carSource) {
        // Records the source and its publisher against the stored customerId with the server, then
        // dials the source's mobile number. Both outcomes dial, so the call does not depend on the
        // record being saved.
        showLoadingDialog();
        CarGoodsSourceAPI.getInstance().getAddIntentionDriver(carSource.getId(), carSource.getCustomerId(),
                preference.getLong("customerId"), 2, new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        telPhone(carSource.getMobile());
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        telPhone(carSource.getMobile());
                    }
                });
    }

    // 司机查询是否有公证的货源
    private void getCheckValid(final CarSource carSource) {
        showLoadingDialog();
        CarGoodsSourceAPI.getInstance().getCheckValid(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // An order count above 0 opens MyGoodsSouceList with this source as JSON under
                // orderList. A count of 0 or less goes to getShowDialog instead.
                int orderNum = jsonResponse.getOrderNum();
                if (orderNum > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderList", JsonUtil.toJson(carSource));
                    openActivityNotClose(MyGoodsSouceList.class, bundle);
                }else {
                    getShowDialog(carSource);
                }
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // On failure only the server message is shown, and neither screen opens.
                hideLoadingDialog();
                showToast(String.valueOf(jsonResponse.getMessage()));
            }
        });

    }

    private void getShowDialog(final CarSource carSource) {
        TipsDialog.makeDialog(this, "提示", "您还没发布需要公证的货源，是否立即去发布货源",
                "否", "是", new TipsDialog.onDialogListener() {
                    @Override
                    public void onOkClick() {
                    }

                    @Override
                    public void onCancelClick() {
                        // The dialog's cancel callback passes the source as JSON under orderList
                        // to ReleaseGoodsActivity. The ok callback does nothing.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderList",  JsonUtil.toJson(carSource));
                        openActivity(ReleaseGoodsActivity.class, bundle);
                    }
                }).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Reads the row from the adapter's data, not from datas, because datas holds only the last
        // page. position indexes the adapter list directly, which holds while the ListView has no
        // header views.
        bundle.putLong("id", adapter.getData().get(position).getId());
        bundle.putString("mobile", adapter.getData().get(position).getMobile());
        bundle.putString("orderList", JsonUtil.toJson(adapter.getItem(position)));
        openActivityNotClose(CarSourceDetailsActivity.class, bundle);
    }

    @Override
    public void onSelect(CarInfoActivity carLengthFragment, String carlength, String carlengthCode) {
        // 车辆类型或车长
        if (queryType == 1) {
            mTypeTv.setText(carlength);
            vehicleType = Integer.valueOf(carlengthCode);
        } else if (queryType == 2) {
            // For a length, 米 is appended to the label unless the entry contains 不限. For example,
            // 4.2 shows as 4.2米.
            mLengthTv.setText(!carlength.contains("不限") ? carlength + "米" : carlength);
            // carlengthCode must parse as an int, otherwise Integer.valueOf throws
            // NumberFormatException before the popup is dismissed.
            vehicleLong = Integer.valueOf(carlengthCode);
        }
        popupWindowCarInfo.dismiss();
        pageNum=1;
        // Any type or length change restarts at page 1 and replaces all rows.
        loadType = LoadType.ReplaceALL;
        getAllCarSourceList();
    }

    //引导页
    public void guidePageStatus(final View view) {
        // Runs only while the orderFailShow preference is false, and sets it to true once the
        // guide is created, so the guide appears once until that preference is cleared.
        if (!preference.getBoolean("orderFailShow")) {
            // Posted to the view's message queue so the guide is built after the row has been laid
            // out and attached.
            view.post(new Runnable() {
                @Override
                public void run() {
                    new GuidePage(SearchCarSourceActivity.this, new int[][]{{0, 30}},
                            new View[]{view}, R.drawable.guide_order);
                    preference.putBoolean("orderFailShow", true);
                }
            });
        }
    }
}
