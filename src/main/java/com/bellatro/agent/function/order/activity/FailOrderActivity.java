/*
 * Lists notarization requests page by page and lets the user act on each one. getApplyList asks
 * OrderAPI for the page in pageNum; on success it keeps that page's rows, the server's page number
 * and the total page count. refreshDatas then either appends the rows or replaces the adapter's
 * content according to loadType, turns pull-up off on the last page and shows the empty hint when
 * the page is empty. Pull-down restarts at page 1 and pull-up asks for the next page, with pageNum
 * rolled back if that fails. Each row can dial the customer, cancel the request after a confirm
 * dialog, or open AddOrderActivity with the row as JSON.
 */
package com.bellatro.agent.function.order.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.bellatro.agent.bean.FailOrderList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.ReexamineState;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.common.guide.GuidePage;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FailOrderActivity extends FrameActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.ll_noData)        //无数据列表
            LinearLayout ll_noData;
    @InjectView(R.id.ivHint)
    ImageView ivHint;
    @InjectView(R.id.tvHint)
    TextView tvHint;

    /**
     * 1-based page last requested; after a successful load it holds the page number the server
     * returned, and refreshDatas compares it with maxPage.
     */
    private int pageNum;
    /**
     * Rows of the most recently loaded page only; each successful response replaces this list
     * rather than adding to it, while the adapter keeps the accumulated rows.
     */
    private List<FailOrderList.FaileOrder> datas;
    private QuickAdapter<FailOrderList.FaileOrder> adapter;
    private ProvincesCascade pc;
    private BellatroUtil bellatroUtil;
    private ImageLoader imageLoader;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<>();
        pc = ProvincesCascade.newInstance(this, 2);
        bellatroUtil = BellatroUtil.getInstance(this);
        // Binds one request per row; the adapter is attached to the list only in initComponent.
        adapter = new QuickAdapter<FailOrderList.FaileOrder>(this, R.layout.item_fail_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final FailOrderList.FaileOrder item) {
                ImageView head = helper.getView(R.id.ivHead);
                // imageLoader is assigned in initComponent before the first request is sent, and
                // rows are bound only after data arrives, so it is set by the time this runs.
                imageLoader.displayImage(item.getHp(), head, UniversalImageLoaderUtil.getInstance());
                // Goods show the weight with 吨 (tons) when the weight is above 0, otherwise the
                // volume with 方: weight 0 and volume 12 gives "12方". The audit icon shows only
                // when reexamine equals the Auditing key, and both addresses are names looked up
                // from province, city and area ids.
                helper.setText(R.id.tvUserName, item.getCustName())
                        .setVisible(R.id.ll_goodsInfo_deposits,item.isRich() ? View.VISIBLE : View.GONE)
                        .setText(R.id.status_track, "")
                        .setVisible(R.id.ivAudit, item.getReexamine() == ReexamineState.Auditing.getKey() ? View.VISIBLE : View.GONE)
                        .setText(R.id.tvStartAddr,
                                pc.getPositionNameById(item.getsProvince(),
                                        item.getsCity(),
                                        item.getsArea(),
                                        2))
                        .setText(R.id.tvEndAddr,
                                pc.getPositionNameById(item.getdProvince(),
                                        item.getdCity(),
                                        item.getdArea(),
                                        2))
                        .setText(R.id.tvGoodsName, item.getgName())
                        .setText(R.id.tvGoodsWeight,
                                item.getgWeight() > 0 ? item.getgWeight() + "吨" : item.getgVolume() + "方"
                        )
                        .setText(R.id.tvCarType, bellatroUtil.getVehicleType(item.getVtCode()))
                        .setText(R.id.tvRequestTimeLable, item.getCreateTime())
                        .setText(R.id.tvCarNumber, item.getLicPlate());
                // The length code may be a comma list, and only the first entry is shown: "5,7"
                // shows length 5. An empty code shows the no-length-limit text; otherwise the whole
                // string goes to Integer.valueOf, which throws on a non-numeric code.
                String carLength = item.getVlCode();
                if(!StringUtil.isEmpty(carLength)&&carLength.contains(",")){
                    helper.setText(R.id.tvCarLenth, bellatroUtil.getVehicleLong(Integer.valueOf(carLength.substring(0,carLength.indexOf(",")))));
                }else{
                    helper.setText(R.id.tvCarLenth, StringUtil.isEmpty(carLength) ? "不限车长" : bellatroUtil.getVehicleLong(Integer.valueOf(carLength)));
                }


                // Dials the customer's mobile only when getReviewStatus() returns true; otherwise
                // the tap does nothing.
                helper.setOnClickListener(R.id.dial_tel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(getReviewStatus()){
                            telPhone(item.getMobile());        //拨打电话
                        }
                    }
                });
                // 取消按钮
                helper.setOnClickListener(R.id.cancel_notarization, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only opens the confirm dialog; the cancellation request is sent from its
                        // callback.
                        showOrderDialog(item);
                    }
                });
                // 公证按钮
                helper.setOnClickListener(R.id.order_notarization, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the whole row as JSON under "orderList", with flag 1, to
                        // AddOrderActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderList", JsonUtil.toJson(item));
                        bundle.putInt("flag", 1);
                        openActivityNotClose(AddOrderActivity.class, bundle);
                    }
                });

                // The guide is anchored on the notarization button of the first row only, and only
                // while the latest page has rows; guidePageStatus decides whether it has already
                // been shown.
                if(helper.getPosition()==0&&datas.size()>0){
                    LinearLayout view=helper.getView(R.id.order_notarization);
                    guidePageStatus(view);
                }



            }
        };
    }

    @Override
    protected void initComponent() {
        // The injected fields are used right after setContentView, so they must already be bound
        // when it returns.
        setContentView(R.layout.activity_fail_order);
        setToolbar(mToolbar);
        setRefreshLayout(mRefreshLayout);
        mListView.setAdapter(adapter);
        // Assigned before getApplyList starts, so it is set by the time any row is bound.
        imageLoader = ImageLoader.getInstance();
        getApplyList();        //请求公证申请列表
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down reloads from page 1, replaces all rows and turns pull-up back on in
                // case the last page had switched it off.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getApplyList();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up requests the next page and appends it; if the request fails,
                // getApplyList's failure handler takes pageNum back by one.
                pageNum = pageNum + 1;
                loadType = LoadType.AddAll;
                getApplyList();
            }
        });
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (null == mRefreshLayout) {
            return;
        }
        // Reaching the last page leaves only pull-down active: pageNo 3 with totalPage 3 gives
        // TOP, while pageNo 2 with totalPage 3 gives BOTH.
        if (pageNum == maxPage) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
        // AddAll appends the new page to the rows already shown; any other load type replaces
        // them.
        if (loadType.getKey() == LoadType.AddAll.getKey()) {
            adapter.addAll(datas);
        } else {
            adapter.replaceAll(datas);
        }
        // Stops the refresh spinner started by a pull gesture.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // The empty hint depends only on the page just loaded, not on rows already in the adapter;
        // the hint text reads "no notarization requests yet".
        if (datas.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
            ivHint.setImageResource(R.drawable.list_fail_order);
            tvHint.setText("暂无公证单请求");
        }

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /*获取申请列表*/
    private void getApplyList() {
        showLoadingDialog();
        // The loading dialog is hidden in both callbacks.
        OrderAPI.getInstance().getApplyList(pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                FailOrderList failOrderList = jsonResponse.getData(FailOrderList.class);
                // The response's page number and total page count overwrite pageNum and maxPage
                // before refreshDatas reads them.
                datas = failOrderList.getList();
                pageNum = failOrderList.getPageNo();
                maxPage = failOrderList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(String.valueOf(jsonResponse.getMessage()));
                // Undoes the increment a pull-up made: at page 2, a pull-up sets 3 and a failure
                // sets it back to 2, so the next pull-up asks for page 3 again.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
                if (null != mRefreshLayout) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /*取消公证申请Dialog*/
    private void showOrderDialog(final FailOrderList.FaileOrder item) {
        // Asks whether to cancel the notarization; the cancellation is sent from onCancelClick,
        // while onOkClick does nothing.
        TipsDialog.makeDialog(FailOrderActivity.this, "提示", "是否确定要取消公证？", "否", "是", new TipsDialog.onDialogListener() {
            @Override
            public void onOkClick() {

            }

            @Override
            public void onCancelClick() {
                getCancelApply(item);
            }
        }).show();
    }

    /*取消公证申请*/
    private void getCancelApply(FailOrderList.FaileOrder faileOrder) {
        showLoadingDialog();
        // Cancels by the row's applyId; a failure only hides the loading dialog, without a
        // message.
        OrderAPI.getInstance().getCancelApply(faileOrder.getApplyId(), new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast("取消成功");
                // Reloads the list from page 1 so the cancelled request's row goes away.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                getApplyList();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();

            }
        });
    }

    /** 引导页点击状态**/
    public void guidePageStatus(final View view){
        // The "failShow" preference stays false until the guide has been shown once, so later
        // calls do nothing.
        boolean guideStatus = preference.getBoolean("failShow");
        if(!guideStatus){
            // Posting to the anchor view delays the guide until the view has been laid out and has
            // a position to point at.
            view.post(new Runnable() {
                @Override
                public void run() {
                    new GuidePage(FailOrderActivity.this, new int[][]{{0, 30}}, new View[]{view}, R.drawable.guide_order);
                    // Set only after the guide is built, so the guide counts as shown once it has
                    // actually been created.
                    preference.putBoolean("failShow",true);
                }
            });
        }
    }

}
