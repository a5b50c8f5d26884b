/*
 * Lists entries of the InformationUser type in pages and reloads page one every time the fragment
 * resumes. onResume or a pull gesture sets pageNum and loadType and calls
 * getMyStationOrInformation. Its success callback stores the server's rows, page number and page
 * count, and refreshDatas then replaces or extends the adapter and limits pulling to downward on
 * the last page. The one instance from getInstance keeps these fields between views, while
 * initData builds a fresh adapter for each view. Dialog and toast calls cast the host to
 * FreightInfoActivity.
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

public class MyInfoUserFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set once by getInstance and never cleared here, so pageNum, maxPage and the adapter field
     * outlive each view.
     */
    private static volatile MyInfoUserFragment fragment;
    public static String TAG = "MyInfoUserFragment";
    @InjectView(R.id.list_view)
    ListView mListView;
    @InjectView(R.id.swipe_container)
    RefreshLayout mSwipeContainer;
    @InjectView(R.id.add_btn)
    Button mAddBtn;

    /**
     * The page last requested or, after a success, the server's pageNo. Pull-up raises it, and a
     * failed pull-up lowers it back.
     */
    private int pageNum;
    /**
     * The server's total page count; onResume sets it to 1 until the first response arrives.
     */
    private int maxPage;
    private List<MyStationInformationList.MyStationInformation> mList;
    private FreightInfoAdapter mAdapter;

    /**
     * Double-checked locking over the volatile field: the inner test keeps two racing callers from
     * each creating an instance.
     */
    public static MyInfoUserFragment getInstance() {
        if (fragment == null) {
            synchronized (MyInfoUserFragment.class) {
                if (fragment == null) {
                    fragment = new MyInfoUserFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = setContentView(inflater, R.layout.fragment_my_info_user);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        setRefreshLayout(mSwipeContainer);
        // No load starts here, unlike in LogisticCardFragment; onResume requests the first page.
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
                // Requests only within the known page count. For example, with maxPage 2, a
                // pull-up from page 2 makes pageNum 3 and sends nothing.
                if (pageNum <= maxPage) {
                    getMyStationOrInformation();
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
        // Setting maxPage to 1 means a pull-up before the first response cannot request page 2.
        // Because the list is replaced, coming back to this screen shows fresh first-page rows.
        pageNum = 1;
        maxPage = 1;
        loadType = LoadType.ReplaceALL;
        getMyStationOrInformation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        // Hides the dialog that getMyStationOrInformation showed while showDialog was set, and
        // clears the flag so later loads show none.
        if (showDialog) {
            ((FreightInfoActivity) getActivity()).hideLoadingDialog();
            showDialog = false;
        }
        // mList holds just the latest page, so AddAll appends it after the rows already in the
        // adapter.
        if (loadType == LoadType.AddAll) {
            mAdapter.addAll(mList);
        } else if (loadType == LoadType.ReplaceALL) {
            mAdapter.replaceAll(mList);
        } else {
            showToast("loadType error!!");
        }
        //refresh finished
        if (mSwipeContainer != null) {
            // The adapter is updated even after onDestroyView, but the layout calls run only while
            // the view still exists.
            if (mSwipeContainer.isRefreshing()) {
                mSwipeContainer.setRefreshing(false);
            }
            // Example: a response with pageNo 3 and totalPage 3 gives TOP, leaving only pull-down;
            // pageNo 2 of 3 gives BOTH.
            if (pageNum == maxPage) {
                mSwipeContainer.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mSwipeContainer.setDirection(RefreshLayoutDirection.BOTH);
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
        // Asks for the InformationUser category at pageNum. The response is handled
        // asynchronously, and each callback exits early once the fragment has no activity.
        HomeAPI.getInstance().getMyStationOrInformation(TransportInfoType.InformationUser.getKey(), pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                if (getActivity() == null) {
                    return;
                }
                MyStationInformationList myStationInformationList = response.getData(MyStationInformationList.class);
                maxPage = myStationInformationList.getTotalPage();
                mList = myStationInformationList.getData();
                // The server's page number replaces the local one, keeping the counter in line
                // with the page actually returned.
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
                    // Example: a pull-up raises pageNum from 1 to 2, the request fails, and
                    // pageNum goes back to 1.
                    pageNum--;
                }
                ((FreightInfoActivity) getActivity()).showRequestToast(response.getStatus(), response.getMessage());
                if (showDialog) {
                    ((FreightInfoActivity) getActivity()).hideLoadingDialog();
                    showDialog = false;
                }
                if (showDialog) {
                    ((FreightInfoActivity) getActivity()).hideLoadingDialog();
                    showDialog = false;
                }
                // On failure the list keeps its rows, and only the refresh indicator is stopped.
                if (mSwipeContainer != null && mSwipeContainer.isRefreshing()) {
                    mSwipeContainer.setRefreshing(false);
                }
            }
        });
    }
}
