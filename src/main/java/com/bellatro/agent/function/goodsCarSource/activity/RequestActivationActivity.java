/*
 * Shows a paged list of quotes awaiting activation, lets the user call the contact or agree to
 * activate an entry, and opens a detail screen for a tapped row. initData builds the row adapter,
 * initComponent attaches it and fetches the first page, and the refresh listeners set pageNum and
 * loadType before fetching again. getQuoteActuvateList stores the server's page, page number and
 * total pages. refreshDatas then appends or replaces the adapter contents and decides whether
 * pull-up paging stays enabled. Agreeing to activate posts the confirmation and then reloads from
 * page one.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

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
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.CarGoodsSourceAPI;
import com.bellatro.agent.bean.QuotationList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商申请激活列表
 */
public class RequestActivationActivity extends FrameActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.toolbar)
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
    /**
     * The adapter owns all rows shown so far, across every page loaded since the last replace.
     */
    private QuickAdapter<QuotationList.GoodsSourceList> adapter;
    /**
     * Replaced wholesale by each successful response, so it only ever holds the most recently
     * fetched page.
     */
    private List<QuotationList.GoodsSourceList> datas;
    //当前页数
    private int pageNum;
    //最大页数
    private int maxPage;
    //车源详情
    private QuotationList.GoodsSourceList goodsSourceList;

    private ImageLoader imageLoader;
    private BellatroUtil bellatroUtil;

    /**
     * No extras are read; this screen needs no input from the screen that opened it.
     */
    @Override
    protected void receiveDataFromPreActivity() {

    }

    /**
     * Must run before initComponent, which attaches this adapter to the list; the image loader and
     * util captured here are used by convert for every row.
     */
    @Override
    protected void initData() {
        bellatroUtil = BellatroUtil.getInstance(this);
        imageLoader = ImageLoader.getInstance();
        datas = new ArrayList<>();
        pageNum = 1;
        adapter = new QuickAdapter<QuotationList.GoodsSourceList>(this, R.layout.item_request_activate_list) {
            // Fills one row from its item; the click listeners are registered again on every bind,
            // so each closure captures the item currently shown in that row.
            @Override
            protected void convert(final BaseAdapterHelper helper, final QuotationList.GoodsSourceList item) {
                ImageView ivHead = helper.getView(R.id.ivHead);
                imageLoader.displayImage(bellatroUtil.getThumbnailUrl(item.getHeadPortrait()), ivHead, UniversalImageLoaderUtil.getInstance());

                helper.setText(R.id.tvLoadTime, "装货时间:" + item.getLoadingTime())
                        .setText(R.id.tvFailedTime, item.getQuoteInvalidTime() + "失效")
                        .setText(R.id.tvCompanyName, item.getCustomerName())
                        .setImageResource(R.id.ivCar, item.getTypeId() == 1 ? R.drawable.list_vehicle : R.drawable.list_carpooling)
                        .setText(R.id.tvRedPackage, "￥" + bellatroUtil.subZeroAndDot(item.getPlatformReward()))
                        .setVisible(R.id.tvRedPackage, item.getPlatformReward() > 0 ? View.VISIBLE : View.GONE)
                        .setText(R.id.tvStartAddr, item.getStartAddressShort())
                        .setText(R.id.tvEndAddr, item.getEndAddressShort())
                        .setText(R.id.tvGoodsName, item.getGoodsName())
                        //优先使用重量单位，如果为0就显示体积单位
                        .setText(R.id.tvGoodsWeight, item.getGoodsWeight() > 0 ?
                                item.getGoodsWeight() + "吨" : item.getGoodsValume() + "方")
                        .setText(R.id.tvCarType, item.getVehicleType())
                        .setText(R.id.tvTradeNumber, String.valueOf(item.getTradeTotal()))
                        .setText(R.id.tvPublishNumber, String.valueOf(item.getSourceTotal()))
                        .setText(R.id.tvPrice, "￥" + bellatroUtil.subZeroAndDot(item.getQuotePrice()));

                // For a comma-separated length such as "4.2,6.8" only the first value "4.2" is
                // shown; an empty value shows the no-limit label, and any other value is shown as
                // is.
                if (!StringUtil.isEmpty(item.getVehicleLength()) && item.getVehicleLength().contains(",")) {
                    String[] carLenth = item.getVehicleLength().split(",");
                    helper.setText(R.id.tvCarLength, carLenth[0]);
                } else {
                    helper.setText(R.id.tvCarLength,
                            StringUtil.isEmpty(item.getVehicleLength()) ?
                                    "不限车长" : item.getVehicleLength());
                }
                //联系经纪人
                helper.setOnClickListener(R.id.rlTelAgent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getReviewStatus, inherited from the base screen, gates dialing; when it
                        // returns false the tap does nothing here.
                        if (getReviewStatus()) {
                            telPhone(item.getMobile());
                        }
                    }
                });
                //激活状态
                helper.setText(R.id.tvQuota, item.getQuoteStatusId() == 11 ? "同意激活" : "等待激活");
                //同意激活
                helper.setOnClickListener(R.id.rlActivate, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only status 11 opens the confirmation and logs the analytics event; any
                        // other status just shows a wait message, matching the label set just
                        // above.
                        if (item.getQuoteStatusId() == 11) {
                            MobclickAgent.onEvent(RequestActivationActivity.this, "17");
                            confirmQuoteDialg(item.getQuoteId());
                        } else {
                            showToast("请耐心等待货主申请激活");
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_request_activate);
        setToolbar(toolbar);
        // The static reference is set here so the detail screen can finish this instance after a
        // confirmation succeeds there.
        activity = this;
        //数据适配
        mListView.setAdapter(adapter);
        //刷新加载
        setRefreshLayout(mRefreshLayout);
        //获取列表数据
        getQuoteActuvateList();
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pulling down restarts at page one, replaces the rows, and re-enables both
                // directions in case reaching the last page had turned pull-up off.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                //设置下拉加载上拉刷新
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getQuoteActuvateList();
            }

            @Override
            public void onPullUpToRefresh() {
                // pageNum is advanced before the request is sent; if the request fails,
                // onFailResponse steps it back.
                pageNum += 1;
                loadType = LoadType.AddAll;
                getQuoteActuvateList();
            }
        });
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (mRefreshLayout != null) {
            // With pageNum 3 and maxPage 3, only pull-down stays enabled; with pageNum 2 of 3,
            // both directions stay allowed.
            if (pageNum == maxPage) {
                //设置只有下拉刷新
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                //设置下拉加载上拉刷新
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // Paging appends the fetched page; any other load type replaces all rows with it.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // The empty view follows the size of the page just fetched, not the total number of
            // rows in the adapter.
            if (datas.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_order);
                tvHint.setText("暂无激活信息");
            }
        }

    }

    /**
     * 代理商申请激活列表
     */
    private void getQuoteActuvateList() {
        // The loading dialog is hidden in both the success and the failure callback.
        showLoadingDialog();
        CarGoodsSourceAPI.getInstance().getQuoteActuvateList(pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // The response's page number overwrites the local pageNum, so the server decides
                // which page the next pull-up follows.
                QuotationList list = jsonResponse.getData(QuotationList.class);
                datas = list.getList();
                pageNum = list.getPageNo();
                maxPage = list.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showRequestToast(String.valueOf(jsonResponse.getStatus()), String.valueOf(jsonResponse.getMessage()));
                // Undoes the increment from pull-up: if page 2 fails, pageNum returns to 1 and the
                // next pull-up asks for page 2 again. A failed replace load leaves pageNum
                // unchanged.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * 同意激活
     */
    private void confirmQuoteDialg(final long id) {
        // The confirmation request runs from onCancelClick; onOkClick does nothing here.
        TipsDialog.makeDialog(this, "是否同意激活", getString(R.string.driver_agree_qoute), "再等等", "同意激活", new TipsDialog.onDialogListener() {
            @Override
            public void onOkClick() {
            }

            @Override
            public void onCancelClick() {
                getConfirmQuote(id);
            }
        }).show();

    }

    /**
     * 请求同意激活
     */
    private void getConfirmQuote(long id) {
        showLoadingDialog();
        CarGoodsSourceAPI.getInstance().getConfirmQuote(id, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast("激活成功");
                // After a confirmation the list reloads from page one and replaces every row, so
                // the changed status is shown.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                getQuoteActuvateList();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showRequestToast(String.valueOf(jsonResponse.getStatus()), String.valueOf(jsonResponse.getMessage()));
            }
        });
    }

    /**
     * Holds the most recently laid-out list screen so the detail screen can finish it; it is
     * assigned in initComponent.
     */
    public static RequestActivationActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are read from the adapter, so position indexes everything loaded so far; the detail
        // screen reads these four keys back.
        Bundle bundle = new Bundle();
        bundle.putLong("id", adapter.getData().get(position).getId());
        bundle.putString("mobile", adapter.getData().get(position).getMobile());
        bundle.putLong("quoteId", adapter.getData().get(position).getQuoteId());
        bundle.putLong("quoteStatusId", adapter.getData().get(position).getQuoteStatusId());
        openActivityNotClose(RequestActivationDetailsActivtiy.class, bundle);
    }
}
