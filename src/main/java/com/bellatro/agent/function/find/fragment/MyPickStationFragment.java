/*
 * Lists entries of the DistributionStation type in pages, following the same flow as
 * MyInfoUserFragment with a different category key and layout. onResume resets to page one and
 * reloads. Pull-down restarts at page one, and pull-up appends the next page while one remains.
 * getMyStationOrInformation sends the request and its success callback stores the server's rows
 * and paging numbers. refreshDatas then updates the adapter, the allowed pull directions and the
 * refresh indicator. Dialog and toast calls cast the host to FreightInfoActivity.
 */
package com.bellatro.agent.function.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.MyStationInformationList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.TransportInfoType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.find.activity.FreightInfoActivity;
import com.bellatro.agent.function.find.adapter.FreightInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPickStationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * A single shared instance, so paging state survives view recreation.
     */
    private static volatile MyPickStationFragment fragment;
    public static String TAG = "MyPickStationFragment";
    @InjectView(R.id.list_view)
    ListView mListView;
    @InjectView(R.id.swipe_container)
    RefreshLayout mSwipeContainer;
    @InjectView(R.id.add_btn)
    Button mAddBtn;

    /**
     * The page last requested, or the server's pageNo after a success.
     */
    private int pageNum;
    /**
     * Total pages from the last response; onResume sets it to 1 until a response arrives.
     */
    private int maxPage;
    private List<MyStationInformationList.MyStationInformation> mList;
    private FreightInfoAdapter mAdapter;

    /**
     * Double-checked creation: the volatile field makes the instance built inside the lock visible
     * to callers that skip the lock.
     */
    public static MyPickStationFragment getInstance() {
        if (fragment == null) {
            synchronized (MyPickStationFragment.class) {
                if (fragment == null) {
                    fragment = new MyPickStationFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = setContentView(inflater, R.layout.fragment_my_pick_station);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        setRefreshLayout(mSwipeContainer);
        // The adapter comes from initData, and no request starts here because onResume issues the
        // first one.
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAddBtn.setOnClickListener(this);
        mSwipeContainer.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                loadType = LoadType.ReplaceALL;
                pageNum = 1;
                getMyStationOrInformation();
            }

            @Override
            public void onPullUpToRefresh() {
                loadType = LoadType.AddAll;
                pageNum += 1;
                // Past the last page nothing is requested and the indicator is stopped at once,
                // for example when maxPage is 2 and pageNum has just become 3.
                if (pageNum <= maxPage) {
                    getMyStationOrInformation();
                } else {
                    mSwipeContainer.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        // Built again for each view: the shared instance outlives its activity, and the adapter
        // inflates its rows with the activity that now hosts it.
        mAdapter = new FreightInfoAdapter(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page one and replaces the list. maxPage 1 blocks pull-up until a
        // response gives the real count.
        pageNum = 1;
        maxPage = 1;
        loadType = LoadType.ReplaceALL;
        getMyStationOrInformation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three injected views; the callbacks' null checks on mSwipeContainer depend on
        // this.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn:

                break;
            default:
                break;
        }
    }


    @Override
    public void refreshDatas() {
        super.refreshDatas();
        // Clears the dialog shown while showDialog was set, and clears the flag with it.
        if (showDialog) {
            ((FreightInfoActivity) getActivity()).hideLoadingDialog();
            showDialog = false;
        }
        // AddAll appends only the latest page held in mList, while ReplaceALL swaps the whole
        // list.
        if (loadType == LoadType.AddAll) {
            mAdapter.addAll(mList);
        } else if (loadType == LoadType.ReplaceALL) {
            mAdapter.replaceAll(mList);
        } else {
            showToast("loadType error!!");
        }
        //refresh finished
        if (mSwipeContainer != null) {
            // The direction is set before the indicator stops. For example, pageNo 2 of 2 leaves
            // only pull-down, while pageNo 1 of 2 allows both.
            if (pageNum == maxPage) {
                mSwipeContainer.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mSwipeContainer.setDirection(RefreshLayoutDirection.BOTH);
            }
            if (mSwipeContainer.isRefreshing()) {
                mSwipeContainer.setRefreshing(false);
            }
        }
    }

    /**
     * 获取公司或者个人信息列表
     */
    protected void getMyStationOrInformation() {
        if (showDialog) {
            ((FreightInfoActivity) getActivity()).showLoadingDialog();
        }
        // DistributionStation is the only difference between this request and
        // MyInfoUserFragment's.
        HomeAPI.getInstance().getMyStationOrInformation(
                TransportInfoType.DistributionStation.getKey(), pageNum, new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse response) {
                        if (getActivity() == null) {
                            return;
                        }
                        MyStationInformationList myStationInformationList = response.getData(MyStationInformationList.class);
                        // Server values replace the local paging fields, so pageNum follows the
                        // page actually returned.
                        maxPage = myStationInformationList.getTotalPage();
                        mList = myStationInformationList.getData();
                        pageNum = myStationInformationList.getPageNo();
                        refreshDatas();
                    }

                    @Override
                    public void onFailResponse(JsonResponse response) {
                        if (getActivity() == null) {
                            return;
                        }
                        // A failed pull-up asks for the same page again next time.
                        if (loadType == LoadType.AddAll) {
                            // Example: a pull-up from page 2 to 3 fails, pageNum goes back to 2,
                            // and the next pull-up asks for 3 again.
                            pageNum--;
                        }
                        ((FreightInfoActivity) getActivity()).showRequestToast(response.getStatus(), response.getMessage());
                        // Hides a dialog only if this load showed one, then clears the flag.
                        if (showDialog) {
                            ((FreightInfoActivity) getActivity()).hideLoadingDialog();
                            showDialog = false;
                        }
                        // On failure the list stays as it was, and only the indicator is stopped if
                        // the view still exists.
                        if (mSwipeContainer != null) {
                            if (mSwipeContainer.isRefreshing()) {
                                mSwipeContainer.setRefreshing(false);
                            }
                        }
                    }
                });
    }
}
