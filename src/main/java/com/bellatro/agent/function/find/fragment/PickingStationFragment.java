/*
 * Shows a paged list of distribution stations near the stored latitude and longitude, lets the
 * user search them by keyword, and lets the user call a station. initData prepares the list, the
 * query mode and the row adapter. initComponent attaches the adapter and may start the first load,
 * and initListener wires the search button and the pull-down and pull-up gestures. Each gesture or
 * search sets loadType and pageNum, then calls the list request or the search request. Both
 * success callbacks store the returned page and paging totals and hand off to refreshDatas, which
 * merges the page into the adapter.
 */
package com.bellatro.agent.function.find.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.fenguo.library.util.CheckUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.StationInformationList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.QueryType;
import com.bellatro.agent.enums.TransportInfoType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.find.activity.SiteActivity;

import java.util.ArrayList;
import java.util.List;

public class PickingStationFragment extends BaseFragment implements View.OnClickListener {

    ///////////////////常量///////////////////////
    public static String TAG = "PickingStationFragment";

    /**
     * One instance is shared for the whole process. Fields and paging state survive view rebuilds;
     * the adapter is built again with each view.
     */
    private static volatile PickingStationFragment fragment;

    ///////////////////View///////////////////////
    @InjectView(R.id.search_content)
    EditText mSearchContent;

    @InjectView(R.id.search_btn)
    Button mSearchBtn;

    @InjectView(R.id.list_view)
    ListView mListView;

    @InjectView(R.id.swipe_container)
    RefreshLayout mSwipeContainer;

    /**
     * 适配器
     */
    private QuickAdapter<StationInformationList.StationInformation> mAdapter;

    ///////////////////变量///////////////////////
    private List<StationInformationList.StationInformation> mList;
    /**
     * pageNum is the page last loaded or being requested; maxPage is the server's total page
     * count, which stays at 1 until a response arrives.
     */
    private int pageNum;
    private int maxPage;
    private QueryType queryType;
    private String searchContent;
    private double latitude, longitude;

    /**
     * Lazily creates the shared instance with double-checked locking; because the field is
     * volatile, the second null check sees a fully built object from other threads.
     */
    public static PickingStationFragment getInstance() {
        if (fragment == null) {
            synchronized (PickingStationFragment.class) {
                if (fragment == null) {
                    fragment = new PickingStationFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setContentView comes from BaseFragment; ButterKnife.inject must follow it so the
        // @InjectView fields point at this view's widgets.
        View view = setContentView(inflater, R.layout.fragment_picking_station);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        // Paging restarts at page 1 for every new view. The first load runs only when the
        // inherited showDialog flag is set, and it replaces all rows.
        setRefreshLayout(mSwipeContainer);
        mListView.setAdapter(mAdapter);
        pageNum = 1;
        maxPage = 1;
        if (showDialog) {
            loadType = LoadType.ReplaceALL;
            //获取列表
            getListStationOrInformation();
        }
    }

    @Override
    protected void initListener() {
        mSearchBtn.setOnClickListener(this);
        //加载监听
        mSwipeContainer.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down always restarts from page 1 and replaces the rows, repeating the
                // current query mode: Check reloads the plain list, and Search reruns the last
                // keyword.
                loadType = LoadType.ReplaceALL;
                pageNum = 1;
                if (queryType == QueryType.Check) {
                    //获取分站列表
                    getListStationOrInformation();
                } else {
                    //根据关键字搜索分站信息
                    searchStationOrInformation();
                }

            }

            @Override
            public void onPullUpToRefresh() {
                // pageNum is advanced before the request, and the fail callbacks step it back.
                // Example with maxPage 3: pageNum 2 becomes 3 and loads; pageNum 3 becomes 4,
                // which exceeds maxPage, so only the spinner is stopped.
                loadType = LoadType.AddAll;
                pageNum++;
                if (pageNum <= maxPage) {
                    if (queryType == QueryType.Check) {
                        //获取分站列表
                        getListStationOrInformation();
                    } else {
                        //根据关键字搜索分站信息
                        searchStationOrInformation();
                    }
                } else {
                    mSwipeContainer.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        queryType = QueryType.Check;
        // Coordinates are read here from preferences, and every later request on this instance
        // sends these values.
        latitude = preference.getFolat("latitude");
        longitude = preference.getFolat("longitude");
        // The adapter is built again for each view, so its rows are inflated with the activity
        // that now hosts the shared instance.
        mAdapter = new QuickAdapter<StationInformationList.StationInformation>(getActivity(), R.layout.item_site) {
            @Override
            protected void convert(BaseAdapterHelper helper, final StationInformationList.StationInformation item) {
                helper
                        .setText(R.id.name, item.getStationName() == null ? "" : item.getStationName())
                        .setText(R.id.address, item.getStationAddress() == null ? "" : item.getStationAddress())
                        .setText(R.id.distance, item.getDistanceStr())
                        .setOnClickListener(R.id.cal_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The call action runs only when getReviewStatus() is true, and an
                                // empty phone number gives a toast instead of an intent.
                                // ACTION_CALL places the call directly rather than opening the
                                // dialer.
                                if (getReviewStatus()) {
                                    if (CheckUtil.isNull(item.getStationTel())) {
                                        showToast("号码错误");
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                                + item.getStationTel()));
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
            }
        };
    }

    /**
     * 获取配货站列表
     */
    protected void getListStationOrInformation() {
        // The loading dialog is shown only while showDialog is set; the cast assumes the host
        // activity is SiteActivity.
        if (showDialog) {
            ((SiteActivity) getActivity()).showLoadingDialog();
        }

        HomeAPI.getInstance().getListStationOrInformation(
                latitude, longitude,
                TransportInfoType.DistributionStation.getKey(), pageNum,
                new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        StationInformationList informationList =
                                jsonResponse.getData(StationInformationList.class);
                        // The server's pageNo and totalPage replace the local counters, and mList
                        // holds only this page; refreshDatas decides whether it is appended or
                        // replaces the rows.
                        maxPage = informationList.getTotalPage();
                        mList = informationList.getData();
                        pageNum = informationList.getPageNo();
                        refreshDatas();
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        // A response that arrives after the fragment has left its activity is
                        // ignored, since the toast and dialog calls need the activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // A failed pull-up asks for the same page again next time.
                        if (loadType == LoadType.AddAll) {
                            pageNum--;
                        }
                        ((SiteActivity) getActivity()).showRequestToast(
                                jsonResponse.getStatus(), jsonResponse.getMessage());
                        // The spinner is stopped and the dialog is cleared here because
                        // refreshDatas is not reached on failure.
                        mSwipeContainer.setRefreshing(false);
                        if (showDialog) {
                            ((SiteActivity) getActivity()).hideLoadingDialog();
                            showDialog = false;
                        }

                    }
                });
    }

    /**
     * 查询站点
     */
    protected void searchStationOrInformation() {
        if (showDialog) {
            ((SiteActivity) getActivity()).showLoadingDialog();
        }

        // Sends searchContent with the same coordinates, type key and page. search() calls this
        // even in Check mode, and then it sends the empty text it was given.
        HomeAPI.getInstance().searchStationOrInformation(
                latitude, longitude, TransportInfoType.DistributionStation.getKey(), pageNum, searchContent,
                new GsonRequest.GsonListener<JsonResponse>() {

                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        StationInformationList information =
                                jsonResponse.getData(StationInformationList.class);
                        maxPage = information.getTotalPage();
                        mList = information.getData();
                        pageNum = information.getPageNo();
                        refreshDatas();
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (loadType == LoadType.AddAll) {
                            pageNum--;
                        }
                        // Unlike the list request, this failure is shown as a plain toast of
                        // status and message joined by a semicolon.
                        showToast(jsonResponse.getStatus() + ";" + jsonResponse.getMessage());
                        mSwipeContainer.setRefreshing(false);
                        if (showDialog) {
                            ((SiteActivity) getActivity()).hideLoadingDialog();
                            showDialog = false;
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the widget fields through the injector's reset, since the shared instance
        // outlives its views.
        ButterKnife.reset(this);
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshDatas() {
        super.refreshDatas();
        // The views are null once onDestroyView has run, so a response that arrives afterwards
        // changes nothing here.
        if (mSwipeContainer == null) {
            return;
        }

        if (showDialog) {
            showDialog = false;
            ((SiteActivity) getActivity()).hideLoadingDialog();
        }

        // Pull-up is offered only while more pages remain: pageNum 2 of maxPage 2 gives TOP only,
        // and pageNum 1 of maxPage 3 gives BOTH.
        if (pageNum == maxPage) {
            mSwipeContainer.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mSwipeContainer.setDirection(RefreshLayoutDirection.BOTH);
        }

        // Any loadType other than the two handled values leaves the rows unchanged and shows a
        // toast.
        if (loadType == LoadType.AddAll) {
            mAdapter.addAll(mList);
        } else if (loadType == LoadType.ReplaceALL) {
            mAdapter.replaceAll(mList);
        } else {
            showToast("loadType error!!");
        }

        if (mSwipeContainer.isRefreshing()) {
            mSwipeContainer.setRefreshing(false);
        }
    }

    /**
     * 搜索
     */
    protected void search(String content) {
        // Null or empty text (as judged by CheckUtil.isNull) selects Check mode, and any other
        // text selects Search. Either way, the first page is fetched through the search request
        // with the dialog shown.
        searchContent = content;

        if (CheckUtil.isNull(content)) {
            queryType = QueryType.Check;
        } else {
            searchContent = content;
            queryType = QueryType.Search;
        }

        //重置分页
        pageNum = 1;
        showDialog = true;
        loadType = LoadType.ReplaceALL;
        //根据关键字查询配货站信息
        searchStationOrInformation();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.search_btn:

                //根据输入内容判断搜索或查看
                search(mSearchContent.getText().toString());
                break;

            default:
                break;
        }
    }

}
