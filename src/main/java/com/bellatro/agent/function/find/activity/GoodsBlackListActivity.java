/*
 * Lists blacklisted goods customers page by page, with keyword search, pull-down refresh and
 * pull-up paging. The full-list request and the search request both end in refreshDatas, which
 * appends rows to the adapter or replaces them according to loadType, and compares pageNum with
 * maxPage to decide whether pull-up stays enabled. pageNum, maxPage, queryType and searchContent
 * are shared state: the refresh listener and search set them before a request, and a successful
 * response overwrites pageNum and maxPage with the server's values. Tapping a row opens the detail
 * screen with that row's id.
 */
package com.bellatro.agent.function.find.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.GoodsBlackListList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.QueryType;
import com.bellatro.agent.function.base.FrameActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsBlackListActivity extends FrameActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.search_content)
    EditText mSearchContent;
    @InjectView(R.id.search_btn)
    Button mSearchBtn;
    @InjectView(R.id.swipe_container)
    RefreshLayout mSwipeContainer;
    @InjectView(R.id.list_view)
    ListView mListView;
    /**
     * Holds only the page returned by the latest request; the adapter keeps the rows gathered so
     * far.
     */
    private List<GoodsBlackListList.GoodsBlackList> mList;
    private QuickAdapter<GoodsBlackListList.GoodsBlackList> mListAdapter;
    private String searchContent;//搜索关键字
    private QueryType queryType;//查询类型-检查/搜索
    private int pageNum;//加载第几页数据
    private int maxPage;//最大页码

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    /**
     * Starts at page 1 of 1 in check mode, so a pull-up before any response moves pageNum to 2,
     * finds it above maxPage and only stops the spinner.
     */
    @Override
    protected void initData() {
        mList = new ArrayList<>();
        pageNum = 1;
        maxPage = 1;
        queryType = QueryType.Check;

        //初始化适配器
        mListAdapter = new QuickAdapter<GoodsBlackListList.GoodsBlackList>(this, R.layout.item_goods_blacklist_info) {
            @Override
            protected void convert(BaseAdapterHelper helper, GoodsBlackListList.GoodsBlackList bean) {
                // Each row shows one blacklist entry; the blacklist time arrives as a long and is
                // turned into a date string through bellatroUtil.getLongToDateString.
                helper.setText(R.id.real_name, bean.getCustomerName())
                        .setText(R.id.recruitment, bean.getPlaceOrigin())
                        .setText(R.id.phone_number, bean.getMobile())
                        .setText(R.id.id_card_number, bean.getIdNumber())
                        .setText(R.id.business_address, bean.getCompanyAddress())
                        .setText(R.id.accident_reason, bean.getCause())
                        .setText(R.id.black_list_time, bellatroUtil.getLongToDateString(bean.getBlackTime()));
            }
        };
    }

    /**
     * mListAdapter must already exist here, so initData has to run before this; the first page is
     * requested once the adapter is attached.
     */
    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_goods_black_list);
        setToolbar(mToolbar);
        setRefreshLayout(mSwipeContainer);
        mListView.setAdapter(mListAdapter);
        getGooBlacklistList();
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mSwipeContainer.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down starts again from page 1 and replaces the rows, repeating whichever
                // query is active: the full list, or a search with the last keyword.
                loadType = LoadType.ReplaceALL;
                pageNum = 1;
                if (queryType == QueryType.Check) {
                    getGooBlacklistList();
                } else if (queryType == QueryType.Search) {
                    searchGooBlacklist(searchContent);
                }

            }

            @Override
            public void onPullUpToRefresh() {
                //加载下一页
                loadType = LoadType.AddAll;
                // Example: after page 2 of 3, pageNum becomes 3 and that page is requested; after
                // page 3 of 3 it becomes 4, exceeds maxPage, and only the spinner is stopped.
                pageNum += 1;
                if (pageNum <= maxPage) {
                    if (queryType == QueryType.Check) {
                        getGooBlacklistList();
                    } else if (queryType == QueryType.Search) {
                        searchGooBlacklist(searchContent);
                    }
                } else {
                    mSwipeContainer.setRefreshing(false);//已无下一页，停止刷新状态
                }

            }
        });

    }

    /**
     * Requests page pageNum of the full list; showDialog decides whether a loading dialog covers
     * the request, and the dialog is closed and the flag cleared on success (in refreshDatas) and
     * on failure.
     */
    protected void getGooBlacklistList() {
        if (showDialog) {
            showLoadingDialog();
        }
        HomeAPI.getInstance().getGooBlacklistList(pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                // The page number and total page count from the response replace the local ones,
                // so later paging follows the server's numbers.
                GoodsBlackListList blists = jsonResponse.getData(GoodsBlackListList.class);
                mList = blists.getData();
                maxPage = blists.getTotalPage();
                pageNum = blists.getPageNo();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // A failed pull-up asks for the same page again next time.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
                showToast(jsonResponse.getStatus() + ";" + jsonResponse.getMessage());
                // The spinner is stopped here because refreshDatas, which normally stops it, is
                // not reached on failure.
                if (mSwipeContainer.isRefreshing()) {
                    mSwipeContainer.setRefreshing(false);
                }
                if (showDialog) {
                    hideLoadingDialog();
                    showDialog = false;
                }
            }
        });
    }

    /**
     * Same flow as getGooBlacklistList, but the keyword is sent with the page number; the
     * parameter hides the searchContent field of the same name.
     */
    protected void searchGooBlacklist(String searchContent) {
        if (showDialog) {
            showLoadingDialog();
        }
        HomeAPI.getInstance().searchGooBlacklist(searchContent, pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                GoodsBlackListList blists = jsonResponse.getData(GoodsBlackListList.class);

                mList = blists.getData();
                maxPage = blists.getTotalPage();
                pageNum = blists.getPageNo();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                if (loadType == LoadType.AddAll) {
                    // Steps the counter back after a failed pull-up so that the next pull-up asks
                    // for the same page again.
                    pageNum--;
                }
                if (mSwipeContainer.isRefreshing()) {
                    mSwipeContainer.setRefreshing(false);
                }
                if (showDialog) {
                    hideLoadingDialog();
                    showDialog = false;
                }
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }

    /**
     * Applies a fetched page: closes the loading dialog if one was shown, sets the pull
     * directions, then adds or replaces rows according to loadType and stops the spinner.
     */
    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (showDialog) {
            hideLoadingDialog();
            showDialog = false;
        }
        // Example: pageNum 3 with maxPage 3 leaves only pull-down; pageNum 1 of 3 allows pulling
        // both ways.
        if (pageNum == maxPage) {
            mSwipeContainer.setDirection(RefreshLayoutDirection.TOP);//最后一页-禁止上拉加载
        } else {
            mSwipeContainer.setDirection(RefreshLayoutDirection.BOTH);
        }
        //下载成功后更改数据
        if (loadType == LoadType.AddAll) {
            mListAdapter.addAll(mList);
        } else if (loadType == LoadType.ReplaceALL) {
            mListAdapter.replaceAll(mList);
        } else {
            // Any other loadType leaves the rows unchanged and only shows a message.
            showToast("loadType error!!");
        }

        if (mSwipeContainer.isRefreshing()) {
            mSwipeContainer.setRefreshing(false);
        }
    }

    /**
     * Resets to page 1 with row replacement and a loading dialog, then sends the search request;
     * queryType records which query later pulls repeat, Check when CheckUtil judges the keyword
     * null and Search otherwise.
     */
    protected void search(String content) {
        searchContent = content;
        if (CheckUtil.isNull(content)) {
            queryType = QueryType.Check;
        } else {
            searchContent = content;
            queryType = QueryType.Search;
        }
        loadType = LoadType.ReplaceALL;
        pageNum = 1;
        showDialog = true;
        searchGooBlacklist(content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                search(mSearchContent.getText().toString());
                break;
        }
    }

    /**
     * The row's id is read from the adapter's data at the clicked position and passed to
     * GoodsBlackListDetailsActivity under the key id.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", mListAdapter.getData().get(position).getId());
        openActivityNotClose(GoodsBlackListDetailsActivity.class, bundle);
    }
}
