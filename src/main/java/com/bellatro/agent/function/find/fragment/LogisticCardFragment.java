/*
 * Shows a paged list of distribution entries filtered by the text in the search box, with
 * pull-down to reload and pull-up to append. Each load reads the search box and asks FindAPI for
 * pageNum. On success it stores the returned rows, the server's page number and the page count,
 * and refreshDatas then applies the rows to the adapter and sets which pull directions are
 * allowed. loadType, set before each load, decides whether the rows replace the list or extend it.
 * Every dialog and toast call casts the host to DistributeStationActivity, so the host must be
 * one.
 */
package com.bellatro.agent.function.find.fragment;

import android.os.Bundle;
import android.util.Log;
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
import com.bellatro.agent.bean.DistributeList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.find.activity.DistributeStationActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LogisticCardFragment extends BaseFragment implements View.OnClickListener{
    @InjectView(R.id.swipe_container)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.list_view)
    ListView logisticList;
    @InjectView(R.id.search_btn)
    Button searchBtn;
    @InjectView(R.id.search_content)
    EditText editText;

    /**
     * Holds only the rows of the latest response, while the adapter keeps the accumulated list.
     */
    private List<DistributeList.Distribution> logisticDatas;
    private QuickAdapter<DistributeList.Distribution> adapter;
    /**
     * The page last requested or, after a success, the page number the server reported; pull-up
     * advances it by one.
     */
    private int pageNum;
    /**
     * Total page count from the last successful response; once pageNum equals it, the layout
     * allows only pull-down.
     */
    private int maxPage;
    private String address;

    /**
     * A single shared instance, so pageNum and maxPage keep their values when the view is destroyed
     * and created again. volatile lets the double-checked creation in getInstance
     * publish a fully built object to other threads.
     */
    public volatile static LogisticCardFragment fragment;

    /**
     * The unsynchronized test skips the lock once the instance exists. The second test inside the
     * lock stops two threads that both saw null from creating two instances.
     */
    public static LogisticCardFragment getInstance(){
        if (fragment == null) {
            synchronized (LogisticCardFragment.class) {
                if (fragment == null) {
                    fragment = new LogisticCardFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView(inflater, R.layout.fragment_logistic_cars);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        setRefreshLayout(mRefreshLayout);
        // Uses the adapter that initData builds, so initData must run first. The first page is
        // then requested with whatever loadType currently holds.
        logisticList.setAdapter(adapter);
        getLogisticCardsList();
    }

    @Override
    protected void initListener() {
        searchBtn.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                loadType = LoadType.ReplaceALL;
                pageNum = 1;
                // Re-enables pull-up, which refreshDatas turns off on the last page, because a
                // reload starts again at page one.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getLogisticCardsList();
            }

            @Override
            public void onPullUpToRefresh() {
                // There is no bound check here, because pull-up is possible only while
                // refreshDatas leaves the direction at BOTH, that is, while pageNum differs from
                // maxPage.
                pageNum++;
                loadType= LoadType.AddAll;
                getLogisticCardsList();
            }
        });

    }

    @Override
    protected void initData() {
        // Resets paging and builds the adapter again: the instance is reused, and its rows are
        // inflated with the activity that now hosts it.
        pageNum = 1;
        logisticDatas = new ArrayList<>();
        adapter = new QuickAdapter<DistributeList.Distribution>(getActivity(),R.layout.item_logistic_card) {
            @Override
            protected void convert(BaseAdapterHelper helper, final DistributeList.Distribution item) {
                helper.setText(R.id.company_name,item.getName())
                        .setText(R.id.company_addr,item.getAddress())
                        .setOnClickListener(R.id.distribution_tel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(getActivity(), "27");
                                telPhone(item.getContactMobile());
                            }
                        });
            }
        };
    }

    private void getLogisticCardsList(){
        // The search text is read again on every load, so a pull-up pages through whatever the box
        // holds at that moment.
        address = editText.getText().toString();

        ((DistributeStationActivity) getActivity()).showLoadingDialog();

        // The request is asynchronous. Both callbacks return at once if the fragment has lost its
        // activity, because every later step casts getActivity().
        FindAPI.getInstance().getLogisticCards(address, pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                if (getActivity() == null) {
                    return;
                }
                ((DistributeStationActivity) getActivity()).hideLoadingDialog();
                Log.i("logistic","======================>>>>>>>>>"+response.toString());
                DistributeList distributeList = response.getData(DistributeList.class);
                logisticDatas =  distributeList.getData();
                // Takes the page number from the server rather than the local counter. For
                // example, requesting page 3 of 3 gives pageNo 3 and totalPage 3, so refreshDatas
                // allows only pull-down.
                pageNum = distributeList.getPageNo();
                maxPage = distributeList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                if (getActivity() == null) {
                    return;
                }
                ((DistributeStationActivity) getActivity()).hideLoadingDialog();
                ((DistributeStationActivity) getActivity()).showRequestToast(response.getStatus(),response.getMessage());
                // A failed pull-up asks for the same page again next time.
                if (loadType == LoadType.AddAll) {
                    // Example: a pull-up moves pageNum from 3 to 4, the request fails, pageNum
                    // goes back to 3, and the next pull-up asks for 4 again.
                    pageNum--;
                }
                if (mRefreshLayout != null) {
                    // The field is null after onDestroyView, so the indicator is stopped only
                    // while the view exists.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four injected views through the injector's reset. The shared instance survives
        // and keeps its paging fields for the next view.
        ButterKnife.reset(this);
    }
    @Override
    public void refreshDatas() {
        super.refreshDatas();
        // The view may already be reset when a late response arrives.
        if (mRefreshLayout == null) {
            return;
        }
        // onSuccessResponse has already hidden the dialog before calling here, so this branch
        // mainly clears the flag that a search click sets.
        if (showDialog) {
            showDialog = false;
            ((DistributeStationActivity) getActivity()).hideLoadingDialog();
        }

        // Equality with the last page allows only pull-down; any other page allows both again.
        if(pageNum == maxPage){
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }

        if (loadType == LoadType.AddAll) {
            // Pull-up appends the new page after the existing rows, while pull-down and search
            // replace all of them.
            adapter.addAll(logisticDatas);
        } else if(loadType == LoadType.ReplaceALL){
            adapter.replaceAll(logisticDatas);
        } else {
            showToast("loadType error!!");
        }
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_btn:
                // A search starts over at page one with the current text and replaces the list.
                // showDialog makes refreshDatas clear the flag after a success.
                pageNum = 1;
                showDialog = true;
                loadType = LoadType.ReplaceALL;
                getLogisticCardsList();
                break;
        }
    }
}
