/*
 * Shows a paged, pull-to-refresh list of orders fetched through OrderAPI.getOrderDoing. Each row
 * offers driver calling, a cancel action for statuses 20 to 29, and a one-time guide over the
 * first row. getOrderDoing's success callback stores the page in datas, pageNum and maxPage and
 * then calls refreshDatas, which appends or replaces adapter rows according to loadType. A
 * confirmed cancel calls getCancelOrder, which on success reloads from page 1 with ReplaceALL.
 * Tapping a row opens OrderDetailsActvity with that order's id and status.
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
import com.bellatro.agent.enums.ReexamineState;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.common.guide.GuidePage;
import com.bellatro.agent.function.order.activity.OrderDetailsActvity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrderDoingFragemtn extends BaseFragment implements AdapterView.OnItemClickListener{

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
    private int pageNum;
    private List<OrderList.Order> datas;
    private ProvincesCascade pc;
    private BellatroUtil bellatroUtil;//物流字典类
    /**
     * Assigned in initComponent; convert relies on it, so rows can only be bound after that has
     * run.
     */
    private ImageLoader imageLoader;// 异步加载图片工具

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = setContentView(inflater, R.layout.fragment_order_list);
        ButterKnife.inject(this, view);
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, the list is fetched again from page 1, whether or
        // not the view exists yet.
        if(isVisibleToUser){
            pageNum = 1;
            loadType = LoadType.ReplaceALL;
            getOrderDoing();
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
        mListView.setAdapter(adapter);

        // Assigned after the adapter is attached, which still works because convert only runs once
        // rows exist.
        imageLoader = ImageLoader.getInstance();

    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onPullDownToRefresh() {
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                // Turns pull-up back on, because refreshDatas limits the layout to pull-down on
                // the last page.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getOrderDoing();
            }

            @Override
            public void onPullUpToRefresh() {
                // Advanced before the request; onFailResponse steps it back if the request fails.
                pageNum = pageNum + 1;
                loadType = LoadType.AddAll;
                getOrderDoing();
            }
        });
    }

    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<OrderList.Order>();
        pc = ProvincesCascade.newInstance(getActivity(),2);
        bellatroUtil = BellatroUtil.getInstance(getActivity());


        adapter = new QuickAdapter<OrderList.Order>(getActivity(), R.layout.item_my_notarization_order_going) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OrderList.Order item) {
                    // Loads the image from item.getHp() into the row's ivHead without blocking the
                    // bind.
                    ImageView head = helper.getView(R.id.ivHead);
                    imageLoader.displayImage(item.getHp(),head, UniversalImageLoaderUtil.getInstance());

                // Status 20 to 29 shows the cancel button and bottom buttons and hides tvTel, and
                // any other status does the reverse, so status 25 shows cancel while status 31
                // shows tvTel. ivAudit appears only while reexamine equals the Auditing key, and
                // the deposit block only when isRich is true.
                helper.setText(R.id.tvUserName,item.getCustName())
                        .setText(R.id.order_time,item.getCreateTime())
                        .setVisible(R.id.ivAudit,(item.getReexamine() == ReexamineState.Auditing.getKey())?View.VISIBLE:View.GONE)// 是否展示待复审提示
                        .setVisible(R.id.ll_goodsInfo_deposits,(item.isRich())?View.VISIBLE:View.GONE) // 是否展示保证金提示
                        .setText(R.id.tvStartAddr, pc.getPositionNameById(item.getsProvince(), item.getsCity(), item.getsArea(), 2))
                        .setText(R.id.tvEndAddr,pc.getPositionNameById(item.getdProvince(), item.getdCity(), item.getdArea(),2))
                        .setText(R.id.tvGoodsName,item.getgName())
                        .setText(R.id.tvGoodsWeight,item.getgWeight() > 0 ? item.getgWeight() + "吨" : item.getgVolume() + "方")
                        .setText(R.id.tvCarType, bellatroUtil.getVehicleType(item.getVtCode())) // 车辆类型
                        .setText(R.id.tvTradeNumber,String.valueOf(item.getTradeTotal())) //成交次数
                        .setText(R.id.tvPublishNumber,String.valueOf(item.getSourceTotal())) // 发布货源次数
                        .setVisible(R.id.notarization_cancle, (item.getStatusId() >= 20 && item.getStatusId() <30) ? View.VISIBLE : View.GONE)
                        .setVisible(R.id.ll_bottomBtn, (item.getStatusId() >= 20 && item.getStatusId() <30) ? View.VISIBLE : View.GONE)
                        .setVisible(R.id.tvTel, item.getStatusId() >= 20 && item.getStatusId() <30 ? View.GONE : View.VISIBLE);

                // For example, vlCode "3,5" parses "3". An empty code shows the no-length-limit
                // text; otherwise, without a comma, the whole string must parse as an integer.
                if(!StringUtil.isEmpty(item.getVlCode())&&item.getVlCode().contains(",")){
                    // 多个车长以逗号分隔时只取第一个值
                    helper.setText(R.id.tvCarLenth,bellatroUtil.getVehicleLong(Integer.valueOf(item.getVlCode().substring(0,item.getVlCode().indexOf(",")))));
                }else{
                    helper.setText(R.id.tvCarLenth,StringUtil.isEmpty(item.getVlCode()) ? "不限车长" : bellatroUtil.getVehicleLong(Integer.valueOf(item.getVlCode())));
                }

                // Statuses 20 to 29 and 30 to 39 each get their own label; any other status sets
                // no text on status_track here.
                if(item.getStatusId() >= 20 && item.getStatusId() <30){
                    helper.setText(R.id.status_track, "待司机确认");
                }else if(item.getStatusId() >=30 && item.getStatusId() < 40){
                    helper.setText(R.id.status_track, "待司机确认装货");
                }
                // connect_driver and tvTel both record the same analytics event and then dial
                // item.getMobile(). Because item is final, each listener keeps the order of the
                // row it was bound to.
                helper.setOnClickListener(R.id.connect_driver, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "6");
                        telPhone(item.getMobile());
                    }
                });
                helper.setOnClickListener(R.id.tvTel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "6");
                        telPhone(item.getMobile());
                    }
                });
                // Cancelling goes through a confirmation dialog first.
                helper.setOnClickListener(R.id.notarization_cancle,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(item);
                    }
                });
                // Only the first row, and only when its status is 20 to 29, asks for the guide;
                // guidePageStatus then shows it at most once.
                if(helper.getPosition() == 0 && datas.size() > 0){
                    if(item.getStatusId() >= 20 && item.getStatusId() < 30 ) {
                     TextView statusTrack = helper.getView(R.id.status_track);
                      guidePageStatus(statusTrack);
                    }
                }

            }
        };
    }

    private void showDialog(final OrderList.Order item) {
        // getCancelOrder runs from onCancelClick; onOkClick does nothing.
        TipsDialog.makeDialog(getActivity(), "提示", "是否确定要取消公证？", "否", "是", new TipsDialog.onDialogListener() {
            @Override
            public void onOkClick() {

            }

            @Override
            public void onCancelClick() {
                getCancelOrder(item);
            }
        }).show();
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();

        // The response can arrive after onDestroyView has nulled the views, and this guard then
        // skips all UI work.
        if (mRefreshLayout != null) {

            // On the last page only pull-down stays enabled; for example, pageNum 3 of maxPage 3
            // gives TOP, and 2 of 3 gives BOTH.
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
            if(datas.size()>0){
                ll_noData.setVisibility(View.GONE);
            }else{
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_order);
                tvHint.setText("暂无订单信息");
            }

        }
    }

    private void getOrderDoing(){
        if (showDialog) {
            showLoadingDialog();
        }
        OrderAPI.getInstance().getOrderDoing(pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                OrderList orderList = jsonResponse.getData(OrderList.class);
                datas = orderList.getList();
                // The server's page number and total pages replace the local values used by
                // refreshDatas.
                pageNum = orderList.getPageNo();
                maxPage = orderList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(jsonResponse.getMessage() + "");
                // Only a failed pull-up steps the page back, so the next pull-up retries that
                // page; for example, a failed page 2 leaves pageNum at 1.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }

            }
        });
    }
    private void getCancelOrder(OrderList.Order order){
        if (showDialog) {
            showLoadingDialog();
        }
        // Sends only the order id. A failure shows the server message and leaves the list and
        // paging untouched.
        OrderAPI.getInstance().getCancelOrder(order.getOrderId(), new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast("取消成功");
                // After a successful cancel, the list is fetched again from page 1.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                getOrderDoing();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(jsonResponse.getMessage() + "");

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Reads the tapped order from adapter.getData() by position. Its id and status go out
        // under the keys orderId and orderSatus, and the opened activity has to read them by the
        // same names.
        bundle.putLong("orderId", adapter.getData().get(position).getOrderId());
        bundle.putInt("orderSatus",adapter.getData().get(position).getStatusId());
        openActivityNotClose(OrderDetailsActvity.class, bundle);
    }

    /**
     * 订单状态的引导页，只展示一次
     */
    public void guidePageStatus(final View view){
        // The orderShow flag in preference keeps the guide to one showing; it is set only after
        // the guide has been built.
        if(!preference.getBoolean("orderShow")){
            // Posting defers building the guide until the row's view has been laid out, so
            // GuidePage works from its placed position.
            view.post(new Runnable() {
                @Override
                public void run() {
                    new GuidePage(getActivity(),new int[][]{{0,0}},new View[]{view}, R.drawable.guide_doing_order);
                    preference.putBoolean("orderShow",true);
                }
            });

        }
    }


}
