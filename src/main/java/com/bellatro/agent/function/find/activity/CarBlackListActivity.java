/*
 * Lists blacklisted vehicles page by page through HomeAPI, either all of them or those matching a
 * search text, and opens CarBlackListDetailsActivity for a tapped row. queryType records which of
 * the two queries is active so that pull-down and pull-up repeat it. pageNum, maxPage and the
 * inherited loadType decide which page is asked for and whether refreshDatas appends or replaces
 * rows. Both request methods handle responses the same way, and showDialog links the loading
 * dialog shown by search to the point where a response hides it.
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
import com.bellatro.agent.bean.CarBlackListList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.QueryType;
import com.bellatro.agent.function.base.FrameActivity;

import java.util.ArrayList;
import java.util.List;

public class CarBlackListActivity extends FrameActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.search_content)
    EditText mSearchContent;
    @InjectView(R.id.search_btn)
    Button mSearchBtn;
    @InjectView(R.id.car_black_list_view)
    ListView mListView;
    private QuickAdapter<CarBlackListList.CarBlackList> mAdapter;
    @InjectView(R.id.swipe_container)
    RefreshLayout mSwipeContainer;
    private int pageNum;
    private int maxPage;
    private List<CarBlackListList.CarBlackList> mList;
    /**
     * Check lists every entry and Search filters by searchContent; pull refreshes read it to
     * choose the request.
     */
    private QueryType queryType;
    private String searchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        pageNum = 1;
        // Starting maxPage at 1 gives the pull-up check a bound before the first response arrives.
        maxPage = 1;
        queryType = QueryType.Check;


        mAdapter = new QuickAdapter<CarBlackListList.CarBlackList>(this, R.layout.item_car_blacklist_info) {
            @Override
            protected void convert(BaseAdapterHelper helper, CarBlackListList.CarBlackList item) {
                // Plate and ID number go through bellatroUtil helpers together with the customer
                // id, and the blacklist time, a long, is turned into a date string.
                helper.setText(R.id.car_number, bellatroUtil.getLicensePlate(item.getLicensePlate(), item.getCustomerId()))
                .setText(R.id.real_name, item.getCustomerName())
                .setText(R.id.recruitment, item.getPlaceOrigin())
                .setText(R.id.owned_company, item.getOwnedCompany())
                .setText(R.id.phone_number, item.getMobile())
                .setText(R.id.id_card_number, bellatroUtil.getIdNumber(item.getIdNumber(), item.getCustomerId()))
                .setText(R.id.accident_reason, item.getCause())
                .setText(R.id.black_list_time, bellatroUtil.getLongToDateString(item.getBlackTime()));
            }
        };
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_car_black_list);
        setToolbar(mToolbar);
        setRefreshLayout(mSwipeContainer);
        mListView.setAdapter(mAdapter);

        // The first load sets no loadType here, so whether refreshDatas appends or replaces
        // depends on the value FrameActivity holds.
        getVehBlacklistList();
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mSwipeContainer.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                loadType = LoadType.ReplaceALL;
                pageNum = 1;
                if(queryType == QueryType.Check) {
                    getVehBlacklistList();
                }else if(queryType == QueryType.Search) {
                    searchVehBlacklistList(searchContent);
                }
            }

            @Override
            public void onPullUpToRefresh() {
                loadType = LoadType.AddAll;
                pageNum += 1;
                // Past the last page no request is sent and only the spinner stops. With maxPage
                // 3, a pull-up from page 3 makes pageNum 4 and ends here.
                if(pageNum <= maxPage) {
                    if(queryType == QueryType.Check) {
                        getVehBlacklistList();
                    }else if(queryType == QueryType.Search) {
                        searchVehBlacklistList(searchContent);
                    }
                }else {
                    mSwipeContainer.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                search(mSearchContent.getText().toString());
                break;
        }
    }

    protected void search(String content) {
        searchContent = content;
        // The first request always uses searchVehBlacklistList with the given text; queryType only
        // decides which call later pull refreshes make.
        if(CheckUtil.isNull(content)) {
            queryType = QueryType.Check;
        }else {
            searchContent = content;
            queryType = QueryType.Search;
        }
        loadType = LoadType.ReplaceALL;
        pageNum = 1;
        // Forces the loading dialog for this request. refreshDatas or onFailResponse turns
        // showDialog off again, so later pull refreshes run without it.
        showDialog = true;
        searchVehBlacklistList(content);
    }

    protected void getVehBlacklistList() {
        if(showDialog) {
            showLoadingDialog();
        }
        HomeAPI.getInstance().getVehBlacklistList(pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                CarBlackListList carBlackListList = jsonResponse.getData(CarBlackListList.class);
                mList = carBlackListList.getData();
                maxPage = carBlackListList.getTotalPage();
                // pageNum takes the server's page number and maxPage its total page count, which
                // refreshDatas compares to set the pull directions.
                pageNum = carBlackListList.getPageNo();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // Undoes the pull-up increment so the same page is requested on the next pull-up.
                if(loadType == LoadType.AddAll) {
                    pageNum--;
                }
                if(showDialog) {
                    hideLoadingDialog();
                    showDialog = false;
                }
                // The failure is reported through showRequestToast with the response's status and
                // message.
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }

    protected void searchVehBlacklistList(String content) {
        if(showDialog) {
            showLoadingDialog();
        }
        HomeAPI.getInstance().searchVehBlacklist(content, pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                CarBlackListList carBlackListList = jsonResponse.getData(CarBlackListList.class);
                mList = carBlackListList.getData();
                maxPage = carBlackListList.getTotalPage();
                pageNum = carBlackListList.getPageNo();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                if(loadType == LoadType.AddAll) {
                    pageNum--;
                }
                if(showDialog) {
                    hideLoadingDialog();
                    showDialog = false;
                }
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        // Clears the dialog started by search once a page has arrived.
        if(showDialog) {
            hideLoadingDialog();
            showDialog = false;
        }
        // For example, page 2 of 3 keeps BOTH so pull-up can fetch page 3, and page 3 of 3 leaves
        // only pull-down.
        if(pageNum == maxPage) {
            mSwipeContainer.setDirection(RefreshLayoutDirection.TOP);
        }else {
            mSwipeContainer.setDirection(RefreshLayoutDirection.BOTH);
        }
        // AddAll appends the new page after the shown rows and ReplaceALL shows only this page.
        // Any other value leaves the list unchanged and shows a toast.
        if(loadType == LoadType.AddAll) {
            mAdapter.addAll(mList);
        }else if(loadType == LoadType.ReplaceALL) {
            mAdapter.replaceAll(mList);
        }else {
            showToast("loadType error!!");
        }
        if(mSwipeContainer.isRefreshing()) {
            mSwipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Reads from the adapter's accumulated rows, so the position covers every loaded page; the
        // entry's id is passed as a long under the key id.
        bundle.putLong("id", mAdapter.getData().get(position).getId());
        openActivityNotClose(CarBlackListDetailsActivity.class, bundle);
    }
}
