/*
 * Shows a paged list of in-progress gold orders with pull-down refresh and pull-up load-more, and
 * lets the user call the shipper, arrange or call a driver, or open an order's details. Becoming
 * visible, pulling down and returning from the driver dialog (request 12) all go back to page 1 in
 * replace mode and call getOrderDoing, while pulling up moves to the next page in append mode.
 * getOrderDoing stores the server's page, page number and total page count in datas, pageNum and
 * the inherited maxPage, and then refreshDatas pushes datas into the adapter and updates load-more
 * and the empty layout. Row binding in the adapter chooses the driver action for each order status
 * and can show a one-time guide on the first row.
 */
package com.bellatro.agent.function.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.api.OrderAPI;
import com.bellatro.agent.bean.GoldOrderList;
import com.bellatro.agent.bean.LineNumber;
import com.bellatro.agent.bean.WalletInfo;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.common.guide.GuidePage;
import com.bellatro.agent.function.home.activity.AddTeamDialog;
import com.bellatro.agent.function.mine.business.SwtActivity;
import com.bellatro.agent.function.order.activity.GoldOrderDetailsActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.td.macaupay.sdk.macaupay.InitMacauPay;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoldDoingFragemtn extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Page to request from the server, starting at 1. It is reset to 1 on every full reload and
     * replaced by the server's page number after each successful load.
     */
    private int pageNum;

    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    //暂无数据布局
    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;
    @InjectView(R.id.ivHint)
    ImageView ivHint;
    @InjectView(R.id.tvHint)
    TextView tvHint;

    private ProvincesCascade pc;
    /**
     * Holds only the most recently fetched page, not the whole list. The adapter accumulates rows
     * across pages, so datas.size() reflects the last response only.
     */
    private List<GoldOrderList.GoldOrder> datas;
    private QuickAdapter<GoldOrderList.GoldOrder> adapter;

    private ImageLoader imageLoader;
    private BellatroUtil bellatroUtil;

    public GoldDoingFragemtn() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs each time the fragment becomes visible to the user, so the list is fetched again
        // from page 1 and replaces what the adapter showed.
        if (isVisibleToUser) {
            pageNum = 1;
            loadType = LoadType.ReplaceALL;
            getOrderDoing();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = setContentView(inflater, R.layout.fragment_order_list);
        // Fills the @InjectView fields, which stay null until this runs. That is why refreshDatas
        // and the failure callback check mRefreshLayout before touching views.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View将被销毁了，再初始化需要用到
        ButterKnife.reset(this);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        // Uses the adapter built in initData, so initData has to run before this or the list is
        // given a null adapter.
        setRefreshLayout(mRefreshLayout);
        mListView.setAdapter(adapter);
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
                // Re-enables pull-up, because refreshDatas may have limited the layout to TOP
                // after the last page was reached.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getOrderDoing();
            }

            @Override
            public void onPullUpToRefresh() {
                // Advances the page before the request is sent. onFailResponse decrements it
                // again, so a failed load-more retries the same page: at page 2, pulling up asks
                // for page 3, and on failure pageNum goes back to 2.
                pageNum++;
                loadType = LoadType.AddAll;
                getOrderDoing();
            }
        });
    }

    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<>();
        pc = ProvincesCascade.newInstance(getActivity(), 2);
        bellatroUtil = BellatroUtil.getInstance(getActivity());
        adapter = new QuickAdapter<GoldOrderList.GoldOrder>(getActivity(), R.layout.gold_doing_list_item) {
            // Binds one row from its order. The reward badge is hidden when the platform reward is
            // 0 or less. The cargo amount shows the weight in tons when the weight is above 0, and
            // otherwise the volume: weight 0 with volume 12 shows "12方".
            @Override
            protected void convert(final BaseAdapterHelper helper, final GoldOrderList.GoldOrder item) {
                ImageView ivHead = helper.getView(R.id.ivHead);
                imageLoader.displayImage(BellatroUtil.getInstance(getActivity()).getThumbnailUrl(item.getHeadPortrait()), ivHead, UniversalImageLoaderUtil.getInstance());
                //订单行
                helper.setText(R.id.tvOrderNumber, "订单号:" + item.getOrderNo())
                        .setText(R.id.status_track, item.getOrderStatus())
                        .setText(R.id.tvComanyName, item.getCustomerName())
                        .setImageResource(R.id.ivCartype, item.getTypeId() == 1 ? R.drawable.list_vehicle : R.drawable.list_carpooling)
                        .setText(R.id.tvStartAddr, item.getStartAddressShort())
                        .setText(R.id.tvEndAddr, item.getEndAddressShort())
                        .setText(R.id.tvRedPackage, "￥" + item.getPlatformReward())
                        .setVisible(R.id.tvRedPackage, item.getPlatformReward() > 0 ? View.VISIBLE : View.GONE)
                        .setText(R.id.tvGoodsName, item.getGoodsName())
                        .setText(R.id.tvGoodsWeight, item.getGoodsWeight() > 0 ? item.getGoodsWeight() + "吨" : item.getGoodsValume() + "方")
                        .setText(R.id.tvCarType, item.getVehicleType())
                        .setText(R.id.tvLoadTime, "装货时间:" + item.getLoadingTime())
                        .setText(R.id.tvTransPrice, "￥" + bellatroUtil.subZeroAndDot(item.getQuotePrice()));

                // The vehicle length may hold several values separated by commas, and only the
                // first is shown: "9.6,13" shows "9.6". An empty value shows the no-limit
                // placeholder text instead.
                if (!StringUtil.isEmpty(item.getVehicleLength()) && item.getVehicleLength().contains(",")) {
                    helper.setText(R.id.tvCarLenth, item.getVehicleLength().split(",")[0]);
                } else {
                    helper.setText(R.id.tvCarLenth, !StringUtil.isEmpty(item.getVehicleLength()) ? item.getVehicleLength() : "不限车长");
                }
                //联系车主
                helper.setOnClickListener(R.id.connect_owner, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getReviewStatus comes from the base class. The call to the shipper's
                        // mobile number is placed only when it returns true.
                        if (getReviewStatus()) {
                            MobclickAgent.onEvent(getActivity(), "15");
                            telPhone(item.getMobile());
                        }
                    }
                });
                //安排司机
                TextView tvArrangeDriver = helper.getView(R.id.tvArrangeDriver);
                // Status 10 labels the action as arranging a driver and status 20 as calling the
                // driver. The click handler below branches on the same two values.
                if (item.getOrderStatusId() == 10) {
                    tvArrangeDriver.setText("安排司机");
                    tvArrangeDriver.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_driver, 0, 0, 0);
                } else if (item.getOrderStatusId() == 20) {
                    tvArrangeDriver.setText("联系司机");
                    tvArrangeDriver.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_phone_btn, 0, 0, 0);
                }
                helper.setOnClickListener(R.id.arrange_driver, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens AddTeamDialog for a result with request code 12, passing the order
                        // number and insurance type. onActivityResult reloads the list when the
                        // dialog returns.
                        if (item.getOrderStatusId() == 10) {
                            MobclickAgent.onEvent(getActivity(), "18");
                            Bundle bundle = new Bundle();
                            bundle.putInt("arrangeDriver", 1);
                            bundle.putString("orderNo", item.getOrderNo());
                            bundle.putInt("insuranceType", item.getInsuranceType());
                            openActivityNotClose(AddTeamDialog.class, bundle, 12);
                        } else if (item.getOrderStatusId() == 20) {
                            MobclickAgent.onEvent(getActivity(), "6");
                            telPhone(item.getDriverPhone());
                        }
                    }
                });

                //安排司机引导页
                if (helper.getPosition() == 0 && datas.size() > 0 && item.getOrderStatusId() == 10) {
                    RelativeLayout arrange_driver = helper.getView(R.id.arrange_driver);
                    guidePageStatus(arrange_driver);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 12 comes from AddTeamDialog. Any result code reloads the list from page 1.
            case 12:
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                getOrderDoing();
                break;
        }
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (null != mRefreshLayout) {
            // When the current page equals the server's total page count, pull-up is disabled by
            // limiting the layout to TOP. With pageNum 3 and maxPage 3, only pull-down remains.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // Compares enum keys. Append mode adds the fetched page after the existing rows, and
            // any other mode swaps the whole list for it.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            // Stops the spinner started by a pull gesture. A load started by visibility or by a
            // dialog result may have no spinner running, hence the check.
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // The empty layout is chosen from the fetched page alone, not from the adapter's total
            // row count.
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
     * 获取进行中的订单
     */
    private void getOrderDoing() {
        // showDialog is an inherited flag. When it is false, the request runs without a loading
        // dialog.
        if (showDialog) {
            showLoadingDialog();
        }
        OrderAPI.getInstance().getOrderList(pageNum, 1, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // The response's data object carries the order list together with pageNo and
                // totalPage. These replace the local paging state before the views are refreshed.
                GoldOrderList orderList = jsonResponse.getData(GoldOrderList.class);
                datas = orderList.getList();
                pageNum = orderList.getPageNo();
                maxPage = orderList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(jsonResponse.getMessage() + "");
                // Only a load-more advanced pageNum, so only that case is rolled back. A full
                // reload is already at page 1.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
                // The views may be gone by the time the response arrives, so the null check guards
                // them. On failure the list content is left unchanged.
                if (null != mRefreshLayout) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 支付保险费用
     */
    private void showPayHint(final double insuranceFree, final double walletBalance) {
        String content = "安排司机系统会自动购买该票货源保险,您的余额少于" + bellatroUtil.subZeroAndDot(insuranceFree) + "元，请先充值";
        TipsDialog.makeDialog(getActivity(), "提示", content, "取消", "去充值", new TipsDialog.onDialogListener() {
            @Override
            public void onOkClick() {

            }

            @Override
            public void onCancelClick() {
                getSerialNumber(String.valueOf((int) insuranceFree - (int) walletBalance));
            }
        }).show();
    }

    private void getSerialNumber(String money) {
        if (showDialog) {
            showLoadingDialog();
        }
        MineAPI.getInstance().getSerialNumber(money, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                LineNumber serialNumber = jsonResponse.getData(LineNumber.class);
                // A null ORDERID means no payment order came back, so the payment screen is not
                // opened and a toast is shown instead.
                if (!CheckUtil.isNull(serialNumber.getORDERID())) {
                    // The payment SDK's server URL is set from the response, as URL plus
                    // "/RMobPay/", before SwtActivity starts with the same response object.
                    InitMacauPay.setServerUrl(serialNumber.getURL() + "/RMobPay/");
                    SwtActivity.next(getActivity(), serialNumber);
                } else {
                    showToast("订单号获取失败");
                }
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                showToast(jsonResponse.getMessage() + "");
                hideLoadingDialog();
            }
        });
    }

    /**
     * 获取账户余额信息
     */
    private void getMyWallet(final GoldOrderList.GoldOrder item) {
        if (showDialog) {
            showLoadingDialog();
        }
        MineAPI.getInstance().getMyWallet(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                WalletInfo walletInfo = jsonResponse.getData(WalletInfo.class);
                // With no wallet data, neither the recharge prompt nor the dialog opens. The
                // loading dialog is still hidden below.
                if (null != walletInfo) {
                    double balance = walletInfo.getBalance();
                    // Compares the order's insurance fee with the wallet balance. A fee of 80 with
                    // a balance of 50 shows the recharge prompt, while a fee of 50 with a balance
                    // of 80 opens AddTeamDialog directly with request code 12.
                    if (item.getInsuranceFee() > balance) {
                        showPayHint(item.getInsuranceFee(), balance);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("arrangeDriver", 1);
                        bundle.putString("orderNo", item.getOrderNo());
                        openActivityNotClose(AddTeamDialog.class, bundle, 12);
                    }
                }
                hideLoadingDialog();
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
        // The details screen receives the whole clicked order, serialized to JSON under
        // "orderList", along with flag 1.
        bundle.putString("orderList", JsonUtil.toJson(adapter.getItem(position)));
        bundle.putInt("flag", 1);
        openActivityNotClose(GoldOrderDetailsActivity.class, bundle);
    }

    /**
     * 安排司机引导页
     *
     * @param view
     */
    public void guidePageStatus(final View view) {
        // The guide appears once. "goldOrderShow" is set to true after it has been shown.
        if (!preference.getBoolean("goldOrderShow")) {
            // Posting to the view delays building the guide to a later pass of the main thread,
            // after the row has been attached and laid out. The target view is then measured when
            // GuidePage reads it.
            view.post(new Runnable() {
                @Override
                public void run() {
                    new GuidePage(getActivity(), new int[][]{{0, 50}}, new View[]{view}, R.drawable.guide_driver);
                    preference.putBoolean("goldOrderShow", true);
                }
            });
        }
    }
}
