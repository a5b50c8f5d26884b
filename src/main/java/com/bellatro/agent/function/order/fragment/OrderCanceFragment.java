/*
 * Shows a paged, pull-to-refresh list of orders fetched through OrderAPI.getOrderFinish, labelling
 * each row's status by who cancelled it. Every fetch goes through getOrderCancel, whose success
 * callback stores the page in datas, pageNum and maxPage and then calls refreshDatas, which
 * appends or replaces adapter rows according to loadType. Becoming visible and pulling down start
 * again from page 1 with ReplaceALL, while pulling up asks for the next page with AddAll. The
 * adapter built in initData has to exist before initComponent hands it to the list.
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
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.OrderAPI;
import com.bellatro.agent.bean.OrderList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;

import java.util.ArrayList;
import java.util.List;

public class OrderCanceFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;
    @InjectView(R.id.tvHint)
    TextView tvHint;
    @InjectView(R.id.ivHint)
    ImageView ivHint;


    private QuickAdapter<OrderList.Order> adapter;
    /**
     * Page last requested, overwritten by the page number the server reports on success.
     */
    private int pageNum;
    /**
     * Holds only the most recently fetched page, not every loaded row; the adapter keeps the
     * accumulated rows.
     */
    private List<OrderList.Order> datas;
    /**
     * Turns the province, city and area ids of each order into place names for the start and end
     * addresses.
     */
    private ProvincesCascade pc;
    private BellatroUtil bellatroUtil;//物流字典类

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = setContentView(inflater, R.layout.fragment_order_list);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before the view exists, because the fetch does not depend on it. The
        // request starts again from page 1.
        if(isVisibleToUser){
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
        // adapter comes from initData; if initComponent ran first, the list would be given null.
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
                // Turns pull-up back on, because refreshDatas limits the layout to pull-down once
                // the last page is reached.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getOrderCancel();
            }

            @Override
            public void onPullUpToRefresh() {
                // Advanced before the request; onFailResponse steps it back if the request fails.
                pageNum = pageNum + 1;
                loadType = LoadType.AddAll;
                getOrderCancel();
            }
        });
    }

    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<OrderList.Order>();
        pc = ProvincesCascade.newInstance(getActivity(),2);
        bellatroUtil = BellatroUtil.getInstance(getActivity());


        adapter = new QuickAdapter<OrderList.Order>(getActivity(), R.layout.item_my_notarization_order_done) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OrderList.Order item) {
                // The weight is shown when it is above zero, and the volume otherwise, so weight 0
                // with volume 12 shows 12 with the volume unit. ll_bottomBtn is hidden on every
                // row of this list.
                helper.setText(R.id.tvUserName,item.getCustName())
                        .setText(R.id.tvOrderTime, item.getCreateTime())
                        .setText(R.id.tvStartAddr, pc.getPositionNameById(item.getsProvince(), item.getsCity(), item.getsArea(),2))
                        .setText(R.id.tvEndAddr, pc.getPositionNameById(item.getdProvince(), item.getdCity(), item.getdArea(),2))
                        .setText(R.id.tvGoodsName, item.getgName())
                        .setText(R.id.tvGoodsWeight, item.getgWeight() > 0 ? item.getgWeight()+"吨" : item.getgVolume() + "方")
                        .setText(R.id.tvCarType, bellatroUtil.getVehicleType(item.getVtCode()))
                        .setVisible(R.id.ll_bottomBtn, View.GONE);
                // Statuses 51, 52 and 54 each get their own canceller label; any other status sets
                // no text on status_track here.
                if(item.getStatusId() == 51){// 判断那类取消订单
                    helper.setText(R.id.status_track,"司机取消");
                }else if(item.getStatusId() == 52){
                    helper.setText(R.id.status_track,"经纪人取消");
                }else if(item.getStatusId() == 54){
                    helper.setText(R.id.status_track,"客服取消");
                }
                 // For example, vlCode "3,5" parses "3" and looks up getVehicleLong(3). An empty
                 // code shows the no-length-limit text; otherwise, without a comma, the whole string
                 // must parse as an integer.
                 if(!StringUtil.isEmpty(item.getVlCode())&&item.getVlCode().contains(",")){
                     // 多个车长以逗号分隔时只取第一个值
                     helper.setText(R.id.tvCarLenth,bellatroUtil.getVehicleLong(Integer.valueOf(item.getVlCode().substring(0, item.getVlCode().indexOf(",")))));
                 }else{
                     helper.setText(R.id.tvCarLenth,StringUtil.isEmpty(item.getVlCode()) ? "不限车长" : bellatroUtil.getVehicleLong(Integer.valueOf(item.getVlCode())));
                 }

            }
        };
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();

        // The response can arrive after onDestroyView has nulled the views, and this guard then
        // skips all UI work.
        if (mRefreshLayout != null) {

            // On the last page only pull-down stays enabled, so pull-up cannot ask past maxPage;
            // for example, pageNum 3 of maxPage 3 gives TOP, and 2 of 3 gives BOTH.
            if(pageNum == maxPage){
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            }else{
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }

            // AddAll appends the fetched page to the rows already shown; any other load type swaps
            // them for the fetched page.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }

            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // The empty-list hint is decided from the fetched page alone.
            if(datas.size()>0){
                ll_noData.setVisibility(View.GONE);
            }else{
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_order);
                tvHint.setText("暂无订单信息");
            }

        }
    }

    private void getOrderCancel(){
        if (showDialog) {
            showLoadingDialog();
        }
        // The callbacks run later, possibly after the view is gone, so both of them guard or avoid
        // view access.
        OrderAPI.getInstance().getOrderFinish(pageNum,50,new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                OrderList orderList = jsonResponse.getData(OrderList.class);
                datas = orderList.getList();
                // The server's page number and total pages replace the local values, so
                // refreshDatas compares figures that the server reported.
                pageNum = orderList.getPageNo();
                maxPage = orderList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(jsonResponse.getMessage() + "");
                // Only a failed pull-up steps the page back, so the next pull-up retries it; for
                // example, a failed request for page 2 leaves pageNum at 1.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }

            }
        });
    }

    /**
     * Tapping a row in this list does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
