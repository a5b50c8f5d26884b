/*
 * Pages through less-than-truckload freight quotes for the typed start and end places. initData
 * builds the row adapter, and initComponent attaches it and fetches the first page. Searches,
 * pull-down and pull-up each set the inherited paging fields pageNum, loadType and showDialog
 * before calling getRetailFreight. The success callback stores the returned rows, page number and
 * page count, then calls refreshDatas. refreshDatas appends or replaces the adapter rows and
 * allows only pull-down on the last page.
 */
package com.bellatro.agent.function.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.FindAPI;
import com.bellatro.agent.bean.FreightList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;

import java.util.List;

/**
 * 零担运价：按出发地、目的地查专线的零担报价
 */
public class FreightRetailFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.start_place)
    EditText mStartPlace;
    @InjectView(R.id.end_place)
    EditText mEndPlace;
    @InjectView(R.id.search_btn)
    Button mSearchBtn;
    @InjectView(R.id.swipe_container)
    RefreshLayout mSwipeContainer;
    @InjectView(R.id.list_view)
    ListView mListView;

    /**
     * Single shared instance handed out by getInstance; because the same object is reused, fields
     * such as pageNum persist in it, while initData assigns a fresh adapter.
     */
    private static volatile FreightRetailFragment fragment;
    private QuickAdapter<FreightList.Freight> mAdapter;
    /**
     * Rows from the latest response only; refreshDatas decides whether they extend or replace what
     * the adapter already holds.
     */
    private List<FreightList.Freight> mList;

    public static FreightRetailFragment getInstance() {
        if (fragment == null) {
            synchronized (FreightRetailFragment.class) {
                if (fragment == null) {
                    fragment = new FreightRetailFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, R.layout.fragment_freight_price);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        mAdapter = new QuickAdapter<FreightList.Freight>(getActivity(), R.layout.item_freight_retail) {
            @Override
            protected void convert(BaseAdapterHelper helper, FreightList.Freight item) {
                // Each row joins the two line ends with an arrow and appends the units, so a price
                // of 12 and a period of 24 display as "12元/吨" and "时效24小时".
                helper.setText(R.id.line, item.getStartLine() + " → " + item.getEndLine())
                        .setText(R.id.price, item.getPrice() + "元/吨")
                        .setText(R.id.company_name, item.getName())
                        .setText(R.id.period_time, "时效" + item.getPeriodTime() + "小时");
            }
        };
    }

    @Override
    protected void initComponent() {
        setRefreshLayout(mSwipeContainer);
        mListView.setAdapter(mAdapter);
        // The first load shows the dialog only if showDialog is already set; in this class only
        // the search button sets it.
        getRetailFreight();
    }

    @Override
    protected void initListener() {
        mSearchBtn.setOnClickListener(this);
        mSwipeContainer.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1 and replaces every row.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                getRetailFreight();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up requests the next page and appends; on success, pageNum is then
                // overwritten with the page number the server reports.
                pageNum++;
                loadType = LoadType.AddAll;
                getRetailFreight();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                pageNum = 1;
                // Only a search click turns the loading dialog on; refreshDatas and the failure
                // path both turn the flag off again.
                showDialog = true;
                loadType = LoadType.ReplaceALL;
                getRetailFreight();
                break;
        }
    }

    private void getRetailFreight() {
        if (showDialog) {
            showLoadingDialog();
        }
        // Both place texts are trimmed, so input of only spaces is sent as empty strings.
        FindAPI.getInstance().getRetailFreight(mStartPlace.getText().toString().trim(), mEndPlace.getText().toString().trim(),
                pageNum, new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        FreightList freightList = jsonResponse.getData(FreightList.class);
                        mList = freightList.getData();
                        // The server's page number and total page count drive the last-page check
                        // in refreshDatas.
                        pageNum = freightList.getPageNo();
                        maxPage = freightList.getTotalPage();
                        refreshDatas();
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        // Clearing the flag means a later pull-driven load shows no dialog; the
                        // adapter contents stay as they were.
                        showDialog = false;
                        showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
                    }
                });
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (showDialog) {
            showDialog = false;
            hideLoadingDialog();
        }
        // Returns here when onDestroyView has already reset the bound views, so a late response
        // leaves the list untouched.
        if (mSwipeContainer == null) {
            return;
        }
        // 最后一页只能下拉
        if (pageNum == maxPage) {
            // With totalPage 3, page 3 allows pull-down only and page 2 allows both directions, so
            // pull-up cannot ask past the last page.
            mSwipeContainer.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mSwipeContainer.setDirection(RefreshLayoutDirection.BOTH);
        }
        // Pull-up results are appended; pull-down and search results replace the whole list.
        if (loadType == LoadType.AddAll) {
            mAdapter.addAll(mList);
        } else {
            mAdapter.replaceAll(mList);
        }
        // Stops the pull spinner once the rows are in place.
        if (mSwipeContainer.isRefreshing()) {
            mSwipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views when the view is torn down; the fragment object itself stays in
        // the static field for reuse.
        ButterKnife.reset(this);
    }
}
