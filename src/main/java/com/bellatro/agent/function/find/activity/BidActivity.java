/*
 * Shows a paged list of bids fetched with FindAPI and opens BidDetailActivity for a chosen one.
 * Each fetch sends pageNum, and the response overwrites datas, pageNum and maxPage. refreshDatas
 * then either appends or replaces the adapter rows, according to the inherited loadType. onResume
 * and pull-down reload page one with ReplaceALL, pull-up asks for the next page with AddAll, and
 * refreshDatas turns off pull-up once the last page is shown.
 */
package com.bellatro.agent.function.find.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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

public class BidActivity extends FrameActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.record_sign_up)
    TextView record;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.swipe_container)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.list)
    ListView mListView;
    /**
     * Holds only the most recent page from the server; the adapter keeps the accumulated rows
     * shown in the list.
     */
    private List<BidInfoList.BidInfo> datas;
    private QuickAdapter<BidInfoList.BidInfo> adapter;
    private int pageNum;
    private int maxPage;

    @Override
    protected void receiveDataFromPreActivity() {
    }

    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<>();
        adapter = new QuickAdapter<BidInfoList.BidInfo>(this, R.layout.item_bid) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final BidInfoList.BidInfo item) {
                // Each row shows the title and the end date followed by a fixed suffix. Its check
                // button opens the detail screen with the same status and tendersId extras as
                // tapping the row.
                helper.setText(R.id.bid_notice, item.getTitle()).setText(R.id.deadLine, item.getEndDate() + "截止");
                helper.setOnClickListener(R.id.tv_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", item.getStatus());
                        bundle.putInt("tendersId", item.getZb_id());
                        openActivityNotClose(BidDetailActivity.class, bundle);
                    }
                });
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, reloads from page one and replaces all rows instead
        // of keeping the earlier list.
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        getAllTendersList();
    }

    @Override
    protected void initComponent() {

        setContentView(R.layout.activity_bid);
        setToolbar(mToolbar);
        setRefreshLayout(mRefreshLayout);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        record.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getAllTendersList();
            }

            @Override
            public void onPullUpToRefresh() {
                // The increment is undone in onFailResponse when the request fails, so a failed
                // page can be asked for again.
                pageNum += 1;
                loadType = LoadType.AddAll;
                getAllTendersList();
            }
        });
    }

    private void getAllTendersList() {
        if (showDialog) {
            showLoadingDialog();
        }
        FindAPI.getInstance().getTendersList(pageNum,new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                BidInfoList bidInfoList = jsonResponse.getData(BidInfoList.class);
                datas = bidInfoList.getTendersList();
                // pageNum is taken from the server's page number, not the one requested, and
                // maxPage from its total, which refreshDatas compares next.
                pageNum = bidInfoList.getPageNo();
                maxPage = bidInfoList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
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
            // On the last page only pull-down remains. For example, pageNo 3 of totalPage 3 sets
            // TOP, while page 2 of 3 keeps BOTH so pull-up can fetch page 3.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // AddAll appends the new page under the rows already shown; any other load type
            // replaces them all with this page.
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_sign_up:
                openActivityNotClose(SignUpRecordActivity.class, null);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        Bundle bundle = new Bundle();
        // The row is read from the adapter, so the position indexes all loaded pages rather than
        // the latest page in datas.
        bundle.putString("status", adapter.getItem(i).getStatus());
        bundle.putInt("tendersId", adapter.getItem(i).getZb_id());
        openActivityNotClose(BidDetailActivity.class, bundle);
    }
}
