/*
 * Shows a paged order list, fetched from OrderAPI with the fixed value 3, in a pull-to-refresh
 * ListView. Every fetch goes through getOrderCancel, whose success callback stores the page in
 * datas, pageNum and maxPage and then calls refreshDatas. refreshDatas appends or replaces rows
 * according to loadType, which each caller sets before fetching. Becoming visible and pulling down
 * both reset to page 1 with ReplaceALL, while pulling up advances the page with AddAll and a
 * failure undoes that step. Tapping a row opens the detail screen with the order serialized to
 * JSON.
 */
package com.bellatro.agent.function.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.OrderAPI;
import com.bellatro.agent.bean.GoldOrderList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.order.activity.GoldOrderDetailsActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoldCanceFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @InjectView(R.id.list)
    ListView mListView;

    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;//无数据时显示的布局

    @InjectView(R.id.ivHint)
    ImageView ivHint;

    @InjectView(R.id.tvHint)
    TextView tvHint;

    /**
     * Page numbers start at 1, and each successful response overwrites this with the server's page
     * number.
     */
    private int pageNum;// 页码
    private QuickAdapter<GoldOrderList.GoldOrder> adapter;// 适配器
    /**
     * Holds only the most recently fetched page, while the adapter accumulates the rows shown.
     */
    private List<GoldOrderList.GoldOrder> datas;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView(inflater, R.layout.fragment_order_list);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the injected views are null, which is why the callbacks check mRefreshLayout
        // before touching views.
        ButterKnife.reset(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads page 1 every time this page becomes visible, not only the first time.
        if (isVisibleToUser) {
            pageNum = 1;
            loadType = LoadType.ReplaceALL;
            getOrderCancel();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        setRefreshLayout(mRefreshLayout);
        // This is the adapter built in initData, so initData must already have run for the list to
        // receive it.
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onPullDownToRefresh() {
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                // Re-enables pulling up, since refreshDatas restricts the direction to TOP once
                // the last page is reached.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getOrderCancel();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page advances before the request. For example, page 2 becomes 3, and if the
                // request fails onFailResponse returns it to 2 so the next pull retries that page.
                pageNum++;
                loadType = LoadType.AddAll;
                getOrderCancel();
            }
        });
    }

    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<>();
        adapter = new QuickAdapter<GoldOrderList.GoldOrder>(getActivity(),
                R.layout.gold_doing_list_item) {

            @Override
            protected void convert(BaseAdapterHelper helper,
                                   GoldOrderList.GoldOrder item) {
                ImageView ivHead = helper.getView(R.id.ivHead);
                // The head image is loaded asynchronously as a thumbnail URL built from the
                // order's portrait path.
                ImageLoader.getInstance().displayImage(BellatroUtil.getInstance(getActivity()).getThumbnailUrl(item.getHeadPortrait()), ivHead, UniversalImageLoaderUtil.getInstance());
                helper
                        .setText(R.id.tvOrderNumber, "订单号:" + item.getOrderNo())
                        .setText(R.id.status_track, item.getOrderStatus())
                        .setText(R.id.tvComanyName, item.getCustomerName())
                        .setImageResource(R.id.ivCartype, item.getTypeId() == 1 ? R.drawable.list_vehicle : R.drawable.list_carpooling)
                        .setText(R.id.tvStartAddr, item.getStartAddressShort())
                        .setText(R.id.tvEndAddr, item.getEndAddressShort())
                        .setText(R.id.tvRedPackage, "￥"+item.getPlatformReward())
                        .setVisible(R.id.tvRedPackage, item.getPlatformReward() > 0.00 ? View.VISIBLE : View.GONE)
                        .setText(R.id.tvGoodsName, item.getGoodsName())
                        .setText(R.id.tvGoodsWeight, item.getGoodsWeight() > 0 ? item.getGoodsWeight() + "吨" : item.getGoodsValume() + "方")
                        .setText(R.id.tvCarType, item.getVehicleType())
                        .setText(R.id.tvLoadTime, "装货时间:" + item.getLoadingTime())
                        .setText(R.id.tvTransPrice,"￥"+bellatroUtil.subZeroAndDot(item.getQuotePrice()))
                        .setVisible(R.id.ll_bottomBtn,View.GONE)
                        ;

                // The vehicle length may hold a comma-separated list, and only the first item is
                // shown. For example, "4.2,6.8" shows "4.2", and an empty value shows "不限车长".
                if (!StringUtil.isEmpty(item.getVehicleLength()) && item.getVehicleLength().contains(",")) {
                    String carLenth[] = item.getVehicleLength().split(",");
                    helper.setText(R.id.tvCarLenth, carLenth[0]);
                } else {
                    helper.setText(R.id.tvCarLenth, StringUtil.isEmpty(item.getVehicleLength()) ? "不限车长" : item.getVehicleLength());
                }
            }
        };
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (mRefreshLayout != null) {
            // 已到达最后一页，只允许下拉刷新
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else
                // 默认双向上拉下拉刷新
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);

            // AddAll appends the fetched page after the existing rows, and any other load type
            // replaces all rows.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            // Stops the spinner started by a pull gesture once the rows are updated.
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }

            // The empty state is decided by the size of the page just fetched.
            if (datas.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_order);
                tvHint.setText("暂无订单信息");
            }
        }
    }

    /**
     * 黄金版 已取消
     */
    private void getOrderCancel() {
        // showDialog is an inherited flag deciding whether a fetch shows the loading dialog.
        if (showDialog) {
            showLoadingDialog();
        }
        OrderAPI.getInstance().getOrderList(pageNum, 3,
                new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        GoldOrderList orderList = jsonResponse.getData(GoldOrderList.class);
                        // The server's page number and total page count drive the last-page check
                        // in refreshDatas.
                        datas = orderList.getList();
                        pageNum = orderList.getPageNo();
                        maxPage = orderList.getTotalPage();
                        refreshDatas();
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        showToast(String.valueOf(jsonResponse.getMessage()));
                        // Only a pull-up moved the page forward, so only that case is rolled back.
                        if (loadType == LoadType.AddAll) {
                            pageNum--;
                        }
                        // The response can arrive after the view was destroyed and reset, leaving
                        // this field null.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag",3);
        // The detail screen gets flag 3 plus the tapped order as JSON, rather than an id to
        // reload.
        bundle.putString("orderList", JsonUtil.toJson(adapter.getItem(position)));
        openActivityNotClose(GoldOrderDetailsActivity.class,bundle);
    }
}
