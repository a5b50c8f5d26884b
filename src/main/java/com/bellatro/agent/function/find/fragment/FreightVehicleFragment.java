/*
 * Pages through full-truckload deal records for the typed start and end places. It shares the
 * layout with the less-than-truckload screen and runs the same lifecycle: build the adapter,
 * attach it, fetch, then respond to search and pull gestures by setting pageNum, loadType and
 * showDialog. The response nests its rows, page number and total count inside a body. The page
 * count is derived here from the total count and PAGE_SIZE instead of being read from the server.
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
import com.bellatro.agent.bean.Bargaining;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;

import java.util.List;

/**
 * 整车运价：按出发地、目的地查线路上的整车成交价
 */
public class FreightVehicleFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 每页条数，与服务端一致，用来由总条数算出总页数
     */
    private static final int PAGE_SIZE = 10;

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
     * Single shared instance from getInstance; paging fields persist in it across uses, while
     * initData assigns a fresh adapter.
     */
    private static volatile FreightVehicleFragment fragment;
    private QuickAdapter<Bargaining.Record> mAdapter;
    /**
     * Rows from the most recent response; refreshDatas appends or substitutes them depending on
     * loadType.
     */
    private List<Bargaining.Record> mList;

    public static FreightVehicleFragment getInstance() {
        if (fragment == null) {
            synchronized (FreightVehicleFragment.class) {
                if (fragment == null) {
                    fragment = new FreightVehicleFragment();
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
        mAdapter = new QuickAdapter<Bargaining.Record>(getActivity(), R.layout.item_freight_vehicle) {
            @Override
            protected void convert(BaseAdapterHelper helper, Bargaining.Record item) {
                // The route joins load place and destination with an arrow. Pay total and car
                // length each pass through the helper's subZeroAndDot before "元" and "米" are
                // appended, and the goods line joins name, quantity, car type and length with
                // spaces.
                helper.setText(R.id.route, item.getLoadPlace() + " → " + item.getDestination())
                        .setText(R.id.pay_total, bellatroUtil.subZeroAndDot(item.getPayTotal()) + "元")
                        .setText(R.id.goods_info, item.getGoodsName() + " " + item.getQTY() + " "
                                + item.getCartypename() + " " + bellatroUtil.subZeroAndDot(item.getCarlen()) + "米")
                        .setText(R.id.load_date, item.getLoadDate());
            }
        };
    }

    @Override
    protected void initComponent() {
        setRefreshLayout(mSwipeContainer);
        mListView.setAdapter(mAdapter);
        // The first load shows a dialog only if showDialog is already true; only the search button
        // sets it here.
        getVehicleFreight();
    }

    @Override
    protected void initListener() {
        mSearchBtn.setOnClickListener(this);
        mSwipeContainer.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1 and replaces all rows.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                getVehicleFreight();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up asks for the next page and appends; on success, pageNum is overwritten
                // by the page the server returns.
                pageNum++;
                loadType = LoadType.AddAll;
                getVehicleFreight();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                pageNum = 1;
                // A search click is the only place that turns the loading dialog on.
                showDialog = true;
                loadType = LoadType.ReplaceALL;
                getVehicleFreight();
                break;
        }
    }

    private void getVehicleFreight() {
        if (showDialog) {
            showLoadingDialog();
        }
        // The place texts are trimmed, so input of only spaces is sent as empty strings.
        FindAPI.getInstance().getVehicleFreight(mStartPlace.getText().toString().trim(), mEndPlace.getText().toString().trim(),
                pageNum, new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        // The payload is parsed as Bargaining and its body holds the records, the
                        // current page and the total record count.
                        Bargaining.Body body = jsonResponse.getData(Bargaining.class).getBody();
                        mList = body.getRecords();
                        pageNum = body.getPage();
                        // Ceiling division by PAGE_SIZE, clamped to at least 1. Count 25 gives
                        // (25+9)/10 = 3; count 30 gives 39/10 = 3; count 0 gives 9/10 = 0, clamped
                        // to 1, so an empty result on page 1 allows pull-down only.
                        maxPage = Math.max(1, (body.getCount() + PAGE_SIZE - 1) / PAGE_SIZE);
                        refreshDatas();
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        // Clears the flag so the next pull-driven load runs without a dialog;
                        // existing rows are left as they were.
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
        // A response that arrives after onDestroyView has nulled the views stops here.
        if (mSwipeContainer == null) {
            return;
        }
        // 最后一页只能下拉
        if (pageNum == maxPage) {
            // Reached when the reported page equals the derived page count, so no further pull-up
            // request is possible.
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
        // Stops the pull spinner after the rows have been updated.
        if (mSwipeContainer.isRefreshing()) {
            mSwipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views on teardown; the static field keeps the fragment object itself.
        ButterKnife.reset(this);
    }
}
