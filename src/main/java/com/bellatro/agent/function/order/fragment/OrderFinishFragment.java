/*
 * Shows finished orders as a paged pull-to-refresh list. Becoming visible or pulling down requests
 * page 1 and replaces the list, and pulling up requests the next page and appends it.
 * getOrderFinish asks for 40 rows per page. Its success callback stores the page's rows, page
 * number and page count, then refreshDatas pushes them into the adapter and sets which pull
 * directions stay enabled. Each row can call the driver or open an evaluation page, and tapping a
 * row opens that order's details.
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
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.OrderAPI;
import com.bellatro.agent.bean.OrderList;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.order.activity.OrderDetailsActvity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 已完成订单
 */
public class OrderFinishFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.list)
    ListView mListView;

    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;

    @InjectView(R.id.ivHint)
    ImageView ivHint;

    @InjectView(R.id.tvHint)
    TextView tvHint;

    /**
     * The page most recently requested, starting at 1. A successful response overwrites it with
     * the server's page number, and a failed append steps it back by one.
     */
    private int pageNum;
    /**
     * Turns province, city and area ids into the place names shown as each row's start and end.
     */
    private ProvincesCascade pc;

    /**
     * Holds only the rows of the last page received, not the whole list; refreshDatas appends or
     * replaces them in the adapter.
     */
    private List<OrderList.Order> datas;
    /**
     * Holds every row on screen; onItemClick reads the tapped order from its data by position.
     */
    private QuickAdapter<OrderList.Order> adapter;

    /**
     * Base of the evaluation page; the evaluate click appends the encrypted customer id and order
     * id to it as query values.
     */
    private String commentUrl = "http://evaluate.example:8888/front/evaluateH5/toEvaluateVeh.android?";
    private BellatroUtil bellatroUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView(inflater, R.layout.fragment_order_list);
        // Fills the @InjectView fields from the inflated view; onDestroyView undoes this with
        // ButterKnife.reset.
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Fetches page 1 each time the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only becoming visible starts a load, so hiding the page leaves the list as it is.
        if (isVisibleToUser) {
            pageNum = 1;
            loadType = LoadType.ReplaceALL;
            getOrderFinish();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        setRefreshLayout(mRefreshLayout);
        // Attaches the adapter field, so initData must already have built it; otherwise the list
        // gets a null adapter.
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
                // Turns pull-up back on, because refreshDatas turns it off once the last page is
                // reached.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getOrderFinish();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page is advanced before the request. If the request fails, onFailResponse
                // steps it back: a failed page 3 leaves pageNum at 2, so the next pull asks for
                // page 3 again.
                pageNum++;
                // With AddAll, refreshDatas appends the new page instead of replacing the list.
                loadType = LoadType.AddAll;
                getOrderFinish();
            }
        });
    }

    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<>();
        pc = ProvincesCascade.newInstance(getActivity(), 2);
        bellatroUtil = BellatroUtil.getInstance(getActivity());
        adapter = new QuickAdapter<OrderList.Order>(getActivity(), R.layout.item_my_notarization_order_done) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OrderList.Order item) {
                // Weight is shown in tons when it is above zero, and otherwise the volume in cubic
                // metres is shown; a weight of 0 with a volume of 12 shows "12方".
                helper.setText(R.id.tvUserName, item.getCustName())
                        .setText(R.id.tvOrderTime, item.getCreateTime())
                        .setText(R.id.tvStartAddr, pc.getPositionNameById(item.getsProvince(), item.getsCity(), item.getsArea(), 2))
                        .setText(R.id.tvEndAddr, pc.getPositionNameById(item.getdProvince(), item.getdCity(), item.getdArea(), 2))
                        .setText(R.id.tvGoodsName, item.getgName())
                        .setText(R.id.tvGoodsWeight, item.getgWeight() > 0 ? item.getgWeight() + "吨" : item.getgVolume() + "方")
                        .setText(R.id.tvCarType, bellatroUtil.getVehicleType(item.getVtCode()))
                        .setText(R.id.status_track, "已完成");
                // vlCode may hold several codes separated by commas, and only the first is shown:
                // "7,9" parses 7. Without a comma the whole string is parsed, and an empty code
                // shows the no-length-limit text.
                if (StringUtil.isEmpty(item.getVlCode()) || !item.getVlCode().contains(",")) {
                    helper.setText(R.id.tvCarLenth, StringUtil.isEmpty(item.getVlCode()) ? "不限车长" : bellatroUtil.getVehicleLong(Integer.valueOf(item.getVlCode())));
                } else {
                    helper.setText(R.id.tvCarLenth, bellatroUtil.getVehicleLong(Integer.valueOf(item.getVlCode().substring(0, item.getVlCode().indexOf(",")))));
                }
                // The listeners are set again on every bind, so a reused row's buttons act on the
                // item captured for the order it now shows.
                helper.setOnClickListener(R.id.connect_driver, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Logs an analytics event, then dials the mobile number of this row's
                        // order.
                        MobclickAgent.onEvent(getActivity(), "6");
                        telPhone(item.getMobile());
                    }
                });
                helper.setOnClickListener(R.id.evaluate_driver, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "11");
                        String url = "";
                        try {
                            // Both ids are encrypted with AES256Cipher and then URL-encoded as
                            // UTF-8, so the cipher text reaches the page unchanged as query
                            // values.
                            String orderIdStr = AES256Cipher.AES_Encode(String.valueOf(item.getOrderId()));
                            String custId = AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId")));
                            // The link is the base followed by "&custId=" and the encoded customer
                            // id, then "&orderIdStr=" and the encoded order id.
                            url = commentUrl + "&custId=" + URLEncoder.encode(custId, "utf-8") + "&orderIdStr=" + URLEncoder.encode(orderIdStr, "utf-8");
                        } catch (Exception ex) {
                            // If encryption or encoding throws, url stays empty and the web view
                            // is still opened with it.
                            ex.printStackTrace();
                        }
                        FenguoUtil.openWebViewActivity(getActivity(), "评价",url, "");
                    }
                });

            }
        };
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (mRefreshLayout != null) {
            // At the last page only pull-down stays enabled. With pageNum 3 and maxPage 3 pull-up
            // is turned off; on any other page both directions stay on.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // The load types are compared by key. AddAll appends the page to the rows already
            // shown, and any other type replaces the whole list.
            if(loadType.getKey() == LoadType.AddAll.getKey()){
                adapter.addAll(datas);
            }else{
                adapter.replaceAll(datas);
            }
            // Stops the spinner that a pull started.
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            if(datas.size()>0){
                ll_noData.setVisibility(View.GONE);
            }else{
                // The empty view's image and text are set each time it is shown.
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_order);
                tvHint.setText("暂无订单信息");
            }
        }
    }

    /**
     * 获取订单列表
     */
    private void getOrderFinish() {
        // The loading dialog appears only when the inherited showDialog flag is set; both
        // callbacks hide it.
        if (showDialog) {
            showLoadingDialog();
        }
        // Requests page pageNum with 40 orders per page; the listener receives the parsed JSON
        // response.
        OrderAPI.getInstance().getOrderFinish(pageNum, 40, new GsonRequest.GsonListener<JsonResponse>() {

            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                OrderList orderList = jsonResponse.getData(OrderList.class);
                datas = orderList.getList();
                // Page number and page count come from the server, and refreshDatas compares the
                // two to decide whether pull-up stays on.
                pageNum = orderList.getPageNo();
                maxPage = orderList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(String.valueOf(jsonResponse.getMessage()));
                // Only an append undoes its increment; a replace leaves pageNum at 1.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
                // The null check covers a response that arrives after onDestroyView has reset the
                // injected views.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Passes the tapped order's id and status under the keys "orderId" and "orderSatus".
        bundle.putLong("orderId", adapter.getData().get(position).getOrderId());
        bundle.putInt("orderSatus", adapter.getData().get(position).getStatusId());
        openActivityNotClose(OrderDetailsActvity.class, bundle);
    }
}
