/*
 * Shows a wallet fund flow as an expandable list grouped by month, loaded through MineAPI.
 * initComponent builds the adapter and starts the first request. A pull-down reloads the first 20
 * rows, and each pull-up asks for 20 more. The static trading-type filter goes with every request;
 * refreshByTradingType sets it and onPause clears it. Each successful answer replaces datas, and
 * refreshDatas then regroups it by month, fills the adapter, expands every group and swaps in the
 * no-data view when nothing came back. Tapping a row opens a detail activity chosen by that row's
 * trading type, and getInstance hands out one shared instance.
 */
package com.bellatro.agent.function.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.DateUtil;
import com.fenguo.library.util.LogUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.FundFlowList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.mine.activity.AgentPayDetail;
import com.bellatro.agent.function.mine.activity.DistributionAndMessageCashBackDetail;
import com.bellatro.agent.function.mine.activity.InvitationToRegisterDetail;
import com.bellatro.agent.function.mine.activity.MineWalletFundFlowDetail;
import com.bellatro.agent.function.mine.activity.TopUpDetail;
import com.bellatro.agent.function.mine.activity.WithdrawalRecordAndInsureanceAndTransferDetail;
import com.bellatro.agent.function.mine.adapter.ExampleAdapter;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.widgets.view.AnimatedExpandableListView;
import com.bellatro.agent.widgets.view.DialogLoading;

import java.util.ArrayList;
import java.util.List;

public class MineWalletNewFundFlowAllFragment extends BaseFragment implements ExpandableListView.OnChildClickListener {

    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.list)
    AnimatedExpandableListView mListView;
    @InjectView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    @InjectView(R.id.no_data_result)
    TextView mNoDataResult;

    /**
     * Both are sent with every request as the trading and this-month arguments; the shown code
     * only ever sets them to 0.
     */
    int trading = 0;
    int thisMonth = 0;
    /**
     * Rows asked for per request. A pull-down resets it to 20 and each pull-up adds 20, so it is a
     * running total (20, then 40, then 60) rather than a page size.
     */
    int pageSize = 20;
    private ExampleAdapter adapter;
    /**
     * Month groups built by groupByMonth. It is cleared and refilled on each answer, and
     * refreshDatas reads its size for the empty-data check.
     */
    private ArrayList<ArrayList<FundFlowList.FundFlow>> list;
    private DialogLoading loading;
    /**
     * Rows from the most recent successful answer; each answer replaces it whole.
     */
    private List<FundFlowList.FundFlow> datas;
    protected BellatroUtil bellatroUtil;


    /**
     * Static, so every instance shares this filter. onPause puts it back to -1, and
     * refreshByTradingType sets it and reloads.
     */
    static int tradingType = -1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = setContentView(inflater, R.layout.fragment_fund_flow_all);
        ButterKnife.inject(this, root);
        return root;
    }


    @Override
    protected void receiveDataFromPreActivity() {


    }


    @Override
    protected void initComponent() {
        setRefreshLayout(mRefreshLayout);
        thisMonth = 0;
        trading = 0;
        pageNum = 1;
        pageSize = 20;
        // The list must exist before the first answer arrives, because groupByMonth clears it.
        list = new ArrayList<ArrayList<FundFlowList.FundFlow>>();
        adapter = new ExampleAdapter(getActivity());
        mListView.setAdapter(adapter);
        adapter.clear();
        getFundFlow();

    }

    private void setExpandableListUnfold() {
        // Each group is expanded after every reload, so all rows show without tapping a month
        // header.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    public void refreshByTradingType(int _tradingType) {
        tradingType = _tradingType;
        // Reloads with the current pageSize and loadType. The new filter stays in place until
        // onPause puts it back to -1.
        getFundFlow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the four injected views. refreshDatas checks mRefreshLayout for null, so an answer
        // that arrives after this changes no views.
        ButterKnife.reset(this);
    }

    /**
     * 加载框
     */
    public void showLoadingDialog() {
        // A new dialog is made on each call and only the newest is kept, so hideLoadingDialog can
        // dismiss only that one.
        loading = new DialogLoading(getActivity());
        loading.show();
    }
    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        if (loading != null)
            loading.dismiss();
    }

    @Override
    protected void initListener() {
        mListView.setOnChildClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // A pull-down starts over: both refresh directions are enabled again and the
                // request asks for the first 20 rows.
                loadType = LoadType.ReplaceALL;
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                pageNum = 1;
                pageSize = 20;
                getFundFlow();
            }

            @Override
            public void onPullUpToRefresh() {
                loadType = LoadType.AddAll;
                // A pull-up asks for 20 more rows than last time rather than the next page. The
                // whole answer is regrouped and shown, so rows already on screen come back in it.
                pageSize += 20;
                getFundFlow();
            }
        });
    }


    //资金流水列表
    public void getFundFlow() {
        // A successful answer sets showDialog to false, so later loads, pulls included, show no
        // dialog.
        if (showDialog) {
            showLoadingDialog();
        }

        System.out.println("请求tradingType： " + tradingType);
        // The static tradingType goes with every request, so a filter set from another instance,
        // or cleared by onPause, affects this one too.
        MineAPI.getInstance().getFundFlow(tradingType, trading, thisMonth,
                pageSize, new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        LogUtil.i("msg", "jsonResponse1-----" + jsonResponse.toString());
                        hideLoadingDialog();
                        FundFlowList fundFlowList = jsonResponse.getData(FundFlowList.class);
                        datas = fundFlowList.getData();
                        // pageNum and maxPage come from the server's answer, and refreshDatas uses
                        // them to decide whether pull-up stays enabled.
                        pageNum = fundFlowList.getPageNo();
                        maxPage = fundFlowList.getTotalPage();
                        showDialog = false;
                        refreshDatas();

                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        // On failure only the dialog is hidden; datas and the shown list stay as
                        // they were.
                        hideLoadingDialog();
                        LogUtil.i("msg", "getFundFlow0-----" + jsonResponse.toString());

                    }
                });

    }

    /**
     * 时间变化之后的数据集合
     */
    private ArrayList<ArrayList<FundFlowList.FundFlow>> groupByMonth() {
        // Groups entries into month buckets ("yyyy-MM"). An entry whose month differs from the
        // previous entry starts a new group, so the input must already be sorted by date. For
        // example, months A, A, B, B, B give two groups of sizes 2 and 3. Empty data adds no
        // groups. Each answer holds every row from the first, so the groups are rebuilt from scratch.
        list.clear();
        for (int i = 0; i < datas.size(); i++) {

            FundFlowList.FundFlow flow = datas.get(i);
            String month = DateUtil.parseToString(flow.getFormateCreateDateStr(), "yyyy-MM");

            if (i == 0) {
                ArrayList<FundFlowList.FundFlow> group = new ArrayList<FundFlowList.FundFlow>();
                group.add(flow);
                list.add(group);
            } else {
                FundFlowList.FundFlow previous = datas.get(i - 1);
                String previousMonth = DateUtil.parseToString(previous.getFormateCreateDateStr(), "yyyy-MM");

                if (previousMonth.equals(month)) {
                    // Appends the row to each existing group whose first row falls in the same
                    // month.
                    for (int j = list.size() - 1; j >= 0; j--) {
                        ArrayList<FundFlowList.FundFlow> monthGroup = list.get(j);
                        FundFlowList.FundFlow first = monthGroup.get(0);
                        String groupMonth = DateUtil.parseToString(first.getFormateCreateDateStr(), "yyyy-MM");
                        if (groupMonth.equals(month)) {
                            monthGroup.add(flow);
                            list.set(j, monthGroup);
                        }
                    }
                } else {
                    ArrayList<FundFlowList.FundFlow> group = new ArrayList<FundFlowList.FundFlow>();
                    group.add(flow);
                    list.add(group);
                }
            }
        }
        return list;
    }
    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (mRefreshLayout != null) {

            // When the server's page number equals its total page count, only pull-down stays
            // enabled; otherwise pull-up is allowed too.
            if (pageNum == maxPage) {
                refreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }

            if (refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);


            // The adapter is always rebuilt from the full regrouped data, whatever loadType says.
            adapter.clear();
            adapter.setDataList(groupByMonth());
            setExpandableListUnfold();

            // An empty answer hides the refresh layout, so no pull is possible until another load
            // is started, for example through refreshByTradingType.
            if (list.size() == 0) {
                mNoDataLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                mNoDataLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Any load that starts after this, a pull-down included, sends -1 until
        // refreshByTradingType sets a new type.
        tradingType = -1;
    }

    private static volatile MineWalletNewFundFlowAllFragment fragment;

    /**
     * Double-checked locking on the volatile field: the first caller creates the instance, and
     * every later caller gets that same one.
     */
    public static MineWalletNewFundFlowAllFragment getInstance() {
        if (fragment == null) {
            synchronized (MineWalletNewFundFlowAllFragment.class) {
                if (fragment == null)
                    fragment = new MineWalletNewFundFlowAllFragment();
            }
        }
        return fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int
            groupPosition, int childPosition, long id) {
        Bundle bundle = new Bundle();
        // The tapped row's id and trading type go to the detail screen under the keys id and
        // tradingType.
        bundle.putInt("id", adapter.getList().get(groupPosition).get(childPosition).getId());
        bundle.putInt("tradingType", adapter.getList().get(groupPosition).get(childPosition).getTradingType());
        int flag = adapter.getList().get(groupPosition).get(childPosition).getTradingType();
        System.out.println("flag: " + flag);

        // Open the detail screen that matches the trading type
        if (flag == 2 || flag == 9 || flag == 10 || flag == 11) {
            openActivityNotClose(TopUpDetail.class, bundle);
        } else if (flag == 4 || flag == 5 || flag == 17
                || flag == 40
                || flag == 18 || flag == 30 || flag == 24 || flag == 25 || flag == 31
                || flag == 32 || flag == 41 || flag == 19
                || flag == 20 || flag == 21 || flag == 23) {
            openActivityNotClose(MineWalletFundFlowDetail.class, bundle);
        } else if (flag == 16) {
            openActivityNotClose(AgentPayDetail.class, bundle);
        } else if (flag == 8 || flag == 12) {
            openActivityNotClose(InvitationToRegisterDetail.class, bundle);
        } else if (flag == 0 || flag == 1 || flag == 601 || flag == 701 || flag == 3) {
            openActivityNotClose(WithdrawalRecordAndInsureanceAndTransferDetail.class, bundle);
        } else if (flag == 14 || flag == 15) {
            openActivityNotClose(DistributionAndMessageCashBackDetail.class, bundle);
        }
        // The click counts as handled even when the type matches none of the branches, in which
        // case no screen opens.
        return true;
    }
}
