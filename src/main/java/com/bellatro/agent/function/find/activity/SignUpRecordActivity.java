/*
 * Shows a paged list of bid entries fetched by FindAPI.getMyBidList, with pull-to-refresh, and
 * opens BidDetailActivity for a tapped row. initData must run before initComponent, which attaches
 * the adapter built in initData and sends the first request. A successful response stores the
 * server's page number and page count. refreshDatas then appends or replaces rows according to the
 * inherited loadType that the pull handlers set, and a failed append rolls pageNum back.
 */
package com.bellatro.agent.function.find.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.FindAPI;
import com.bellatro.agent.bean.BidInfoList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.FrameActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名记录
 */
public class SignUpRecordActivity extends FrameActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.swipe_container)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.list)
    ListView listView;

    /**
     * Page to request next; pull-up raises it before the call, and a successful response
     * overwrites it with the page number the server reports.
     */
    private int pageNum;
    /**
     * Total page count from the last successful response, compared with pageNum in refreshDatas.
     */
    private int maxPage;
    /**
     * Holds only the most recently received page, not the whole list; the adapter accumulates the
     * rows.
     */
    private List<BidInfoList.BidInfo> datas;
    private QuickAdapter<BidInfoList.BidInfo> adapter;

    //从启动SignUpRecordActivity的activity接受信息
    @Override
    protected void receiveDataFromPreActivity() {
    }
    //初始化数据
    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<>();
        adapter = new QuickAdapter<BidInfoList.BidInfo>(this, R.layout.item_record_sign_up) {
            @Override
            protected void convert(BaseAdapterHelper helper, BidInfoList.BidInfo item) {
                helper.setText(R.id.bid_notice, item.getTitle())
                        .setText(R.id.deadLine, item.getEndDate() + "截止")
                        .setText(R.id.tv_status, item.getStatus());
                // Only the exact status text 已过期 selects the expired background; every other
                // status uses the normal one.
                if (item.getStatus().equals("已过期")) {
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_bid_check_outdate);
                } else {
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_bid_check);
                }
            }
        };
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_sign_up_record);
        setToolbar(mToolbar);
        setRefreshLayout(mRefreshLayout);
        // The adapter from initData must exist by this point; the first request then loads page 1.
        listView.setAdapter(adapter);
        //网络请求数据
        getMyBidList();

    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1, replaces all rows and turns pull-up back on in
                // case the last page had disabled it.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getMyBidList();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up requests the following page to append, e.g. after page 2 it asks for
                // page 3.
                pageNum += 1;
                loadType = LoadType.AddAll;
                getMyBidList();
            }
        });
    }

    private void getMyBidList() {
        if (showDialog) {
            showLoadingDialog();
        }
        FindAPI.getInstance().getMyBidList(pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                BidInfoList bidList = response.getData(BidInfoList.class);
                datas = bidList.getTendersList();
                // Taking the page number from the response keeps pageNum matched to the rows just
                // received.
                pageNum = bidList.getPageNo();
                maxPage = bidList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                hideLoadingDialog();
                // A failed pull-up asks for the same page again next time.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
                if (null != mRefreshLayout) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (mRefreshLayout != null) {
            // Exact equality: pageNum 3 with maxPage 3 leaves only pull-down, while any other pair
            // keeps both directions.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // An append adds the new page after the existing rows, and any other load type
            // replaces them.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The clicked row's getZb_id is passed as tendersId with a fixed typeId of 1, and the
        // screen is opened through openActivityNotClose.
        bundle.putInt("tendersId", adapter.getItem(position).getZb_id());
        bundle.putInt("typeId", 1);
        openActivityNotClose(BidDetailActivity.class, bundle);
    }
}
