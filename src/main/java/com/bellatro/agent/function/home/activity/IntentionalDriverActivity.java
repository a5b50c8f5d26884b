/*
 * Shows a paged list of drivers fetched for one goods source and lets the user call a driver, add
 * them through getAddDriver, or open an order form for them. initComponent reads the goods source
 * id and order list from the intent and requests the first page. Each successful reply replaces
 * datas, pageNum and maxPage, then refreshDatas merges that page into the adapter according to
 * loadType. Pull-down restarts at page 1 and replaces the list; pull-up asks for the next page and
 * appends it. initData must run before initComponent, because the list is given the adapter that
 * initData builds.
 */
package com.bellatro.agent.function.home.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.CarGoodsSourceAPI;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.IntentionalDriverList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.ReexamineState;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.order.activity.AddOrderActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向司机列表
 */
public class IntentionalDriverActivity extends FrameActivity implements AdapterView.OnItemClickListener {
    @InjectView(value = R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;
    @InjectView(R.id.ivHint)
    ImageView ivHint;
    @InjectView(R.id.tvHint)
    TextView tvHint;
    private QuickAdapter<IntentionalDriverList.IntentionalDriver> adapter;
    /**
     * Replaced by each successful reply, so it holds only the latest page and never the whole
     * list.
     */
    private List<IntentionalDriverList.IntentionalDriver> datas;
    /**
     * Stays 0 when the intent has no extras, and is still sent with every page request.
     */
    private long goodSourceId = 0L;
    /**
     * Page to request next; a successful reply overwrites it with the page number the server
     * reports.
     */
    private int pageNum;
    private BellatroUtil bellatroUtil;
    /**
     * Raw order-list string from the intent, passed on unchanged to AddOrderActivity.
     */
    private String goodsList;

    /**
     * Left empty because the intent extras are read in initComponent instead.
     */
    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<IntentionalDriverList.IntentionalDriver>();
        bellatroUtil = BellatroUtil.getInstance(this);

        adapter = new QuickAdapter<IntentionalDriverList.IntentionalDriver>(this, R.layout.item_intentional_driver_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final IntentionalDriverList.IntentionalDriver item) {
                ImageView ivHead = helper.getView(R.id.ivHead);
                ImageLoader.getInstance().displayImage(item.getHeadPortrait(), ivHead, UniversalImageLoaderUtil.getInstance());
                // Driver info reads type/load吨/length, with /plate added only when a plate is set;
                // for example, a load of 10 and no plate gives "<type>/10吨/<length>". The audit
                // icon shows only while the reexamine value equals the Auditing key.
                helper.setText(R.id.tvName, item.getCustomerName())
                        .setText(R.id.tvDriverInfo,
                                bellatroUtil.getVehicleType(item.getVehicleType()) + "/"
                                        + item.getVehicleLoad() + "吨" + "/"
                                        + bellatroUtil.getVehicleLong(item.getVehicleLong()) + (StringUtil.isEmpty(item.getLicensePlate()) ? "" : "/" + item.getLicensePlate())
                        )
                        .setText(R.id.tvOfferRoute, item.getMainLine())
                        .setVisible(R.id.ivAudit, item.getReexamine() == ReexamineState.Auditing.getKey() ? View.VISIBLE : View.GONE);
                // Listeners are set again on every bind, so a recycled row always acts on the item
                // it currently shows.
                helper.setOnClickListener(R.id.rlTel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        telPhone(item.getMobile());
                    }
                });
                // Sends type 1 with the driver's identity and vehicle fields; the list is not
                // reloaded afterwards.
                helper.setOnClickListener(R.id.rlJoinCarTeam, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //加入车队
                        getAddDriver(1, item.getMobile(), item.getIdNumber(), item.getCustomerName(),
                                item.getVehicleLong(), item.getVehicleType(), item.getLicensePlate(), item.getCustomerId());
                    }
                });
                helper.setOnClickListener(R.id.rlFair, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //出价
                        Bundle bundle = new Bundle();
                        // The driver goes over as JSON, together with the order list from the
                        // intent and a flag of 4.
                        bundle.putString("driverInfo", JsonUtil.toJson(item));
                        bundle.putString("orderList", goodsList);
                        bundle.putInt("flag", 4);
                        openActivityNotClose(AddOrderActivity.class, bundle);
                    }
                });
            }
        };
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_intentional_driver);
        setToolbar(toolbar);

        Bundle bundle = getIntent().getExtras();
        // Without extras, goodSourceId keeps 0 and goodsList stays null.
        if (bundle != null) {
            goodSourceId = bundle.getLong("goodSourceId", 0L);
            goodsList = bundle.getString("orderList");
        }
        bellatroUtil = BellatroUtil.getInstance(this);

        setRefreshLayout(mRefreshLayout);
        // The first page is requested as soon as the list has its adapter.
        mListView.setAdapter(adapter);

        getIntentionDriver();
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                //下拉刷新 直接替换
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                // Pull-up is turned back on at once, because the list restarts from page 1 even if
                // the last page had been reached.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getIntentionDriver();
            }

            @Override
            public void onPullUpToRefresh() {
                //上拉加载 直接添加
                pageNum++;
                // AddAll makes refreshDatas append the reply instead of replacing the list.
                loadType = LoadType.AddAll;
                getIntentionDriver();
            }
        });
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        // Skips all UI work when the injected views are gone, as after the injector's reset nulls
        // them.
        if (mRefreshLayout != null) {
            // Once the loaded page equals the page total, only pull-down stays on. With 3 pages in
            // total, loading page 3 turns pull-up off, while page 2 keeps both directions.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // Compared by key; any type other than AddAll replaces the adapter's contents.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // This checks only the page just received, not how many rows the adapter holds.
            if (datas.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_intentional);
                tvHint.setText("暂无意向司机");
            }
        }
    }

    // 获取意向司机
    private void getIntentionDriver() {
        showLoadingDialog();
        // The request carries the current pageNum, so callers set pageNum and loadType before
        // calling.
        CarGoodsSourceAPI.getInstance().getIntentionDriver(pageNum, goodSourceId, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                IntentionalDriverList driverList = jsonResponse.getData(IntentionalDriverList.class);
                // The server's page values must be stored before refreshDatas runs, because it
                // reads them to set the pull directions.
                datas = driverList.getData();
                pageNum = driverList.getPageNo();
                maxPage = driverList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // Also stops the refresh spinner.
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
                // A failed pull-up gives its page back, so the next pull-up asks for it again.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
            }
        });
    }

    private void getAddDriver(int type, String mobile, String idcardNumber, String idcardName, int vehicleLong,
                              int vehicleType, String licensePlate, long vehCustomerId) {
        // The loading dialog is hidden again in both callbacks.
        showLoadingDialog();
        HomeAPI.getInstance().getAddDriver(type, mobile, idcardNumber, idcardName, vehicleLong, vehicleType, licensePlate,
                vehCustomerId, new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        showToast("添加成功");
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        showToast(String.valueOf(jsonResponse.getMessage()));
                    }
                });
    }

    /**
     * Left empty, so tapping a row does nothing; each row's actions come from its three buttons.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
