/*
 * Shows a paged list of finished gold orders, loaded from OrderAPI and bound into a QuickAdapter,
 * with pull-down to reload page 1 and pull-up to append the next page. Every load path sets
 * pageNum and loadType and then calls getOrderFinish, whose success callback copies the server's
 * page number and total pages into the fragment and calls refreshDatas to replace or append rows
 * and set the empty state. Each row offers rating through a web page, a phone call and, depending
 * on the order status id, a payment request. The payment request fetches data, opens
 * GoldApplyPaymentDialog with request code 20, and onActivityResult reloads the list when that
 * code comes back.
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
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.OrderAPI;
import com.bellatro.agent.bean.GoldApplyPayment;
import com.bellatro.agent.bean.GoldOrderList;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.common.guide.GuidePage;
import com.bellatro.agent.function.order.activity.GoldApplyPaymentDialog;
import com.bellatro.agent.function.order.activity.GoldOrderDetailsActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GoldFinishFragment extends BaseFragment implements AdapterView.OnItemClickListener{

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
     * Current page, 1-based; set locally before a request, then overwritten with the server's page
     * number on success.
     */
    private int pageNum;
    /**
     * Base of the rating page; the encrypted order and customer query parameters are appended
     * directly after the trailing question mark.
     */
    private String commentUrl = "http://evaluate.example:8888/front/evaluateH5/toTplEvaluateGoods.android?";
    /**
     * Holds only the most recently fetched page, not the whole list shown by the adapter.
     */
    private List<GoldOrderList.GoldOrder> datas;
    private QuickAdapter<GoldOrderList.GoldOrder> adapter;
    private BellatroUtil bellatroUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = setContentView(inflater, R.layout.fragment_order_list);
        // Binds the @InjectView fields through the generated injector; they stay null until this
        // runs and again after onDestroyView.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Reloads page 1 every time the page becomes visible, so coming back to this tab shows fresh
     * statuses. The request starts before the superclass records the new hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser){
            pageNum = 1;
            loadType = LoadType.ReplaceALL;
            getOrderFinish();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, which is why refreshDatas and the failure callback check
        // mRefreshLayout for null before touching the UI.
        ButterKnife.reset(this);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        // The adapter is created in initData, so this relies on initData having run first or the
        // list gets a null adapter.
        setRefreshLayout(mRefreshLayout);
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
                // Re-enables pull-up, which refreshDatas turns off after the last page was
                // reached.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getOrderFinish();
            }

            @Override
            public void onPullUpToRefresh() {
                // Incremented before the request; the failure callback decrements it again for
                // AddAll loads, so a failed append does not skip a page.
                pageNum++;
                loadType = LoadType.AddAll;
                getOrderFinish();
            }
        });
    }

    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<>();
        bellatroUtil = BellatroUtil.getInstance(getActivity());
        adapter = new QuickAdapter<GoldOrderList.GoldOrder>(getActivity(), R.layout.gold_finish_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, final GoldOrderList.GoldOrder item) {
                ImageView ivHead = helper.getView(R.id.ivHead);
                // Loads the customer's head portrait as a thumbnail URL into the row's image view
                // asynchronously.
                ImageLoader.getInstance().displayImage(BellatroUtil.getInstance(getActivity()).getThumbnailUrl(item.getHeadPortrait()), ivHead, UniversalImageLoaderUtil.getInstance());
                helper.setText(R.id.tvOrderNumber, "订单号:"+item.getOrderNo())
                        .setText(R.id.status_track, item.getOrderStatus())
                        .setText(R.id.tvComanyName, item.getCustomerName())
                        .setImageResource(R.id.ivCartype, item.getTypeId() == 1 ? R.drawable.list_vehicle : R.drawable.list_carpooling)
                        .setText(R.id.tvStartAddr, item.getStartAddressShort())
                        .setText(R.id.tvEndAddr, item.getEndAddressShort())
                        .setText(R.id.tvRedPackage, "￥" + item.getPlatformReward())
                        .setVisible(R.id.tvRedPackage, item.getPlatformReward() > 0 ? View.VISIBLE : View.GONE)
                        .setText(R.id.tvGoodsName, item.getGoodsName())
                        .setText(R.id.tvGoodsWeight, item.getGoodsWeight() > 0 ? item.getGoodsWeight()+"吨" : item.getGoodsValume()+"方")
                        .setText(R.id.tvCarType, item.getVehicleType())
                        .setText(R.id.tvLoadTime, "装货时间:"+item.getLoadingTime())
                        .setText(R.id.tvTransPrice, "￥" + bellatroUtil.subZeroAndDot(item.getQuotePrice()));
                // A comma-separated length list shows only its first entry, e.g. "4.2,6.8" becomes
                // "4.2"; an empty value shows the no-length-limit label.
                if (!StringUtil.isEmpty(item.getVehicleLength())&&item.getVehicleLength().contains(",")){
                    helper.setText(R.id.tvCarLenth, item.getVehicleLength().split(",")[0]);
                }else {
                    helper.setText(R.id.tvCarLenth, StringUtil.isEmpty(item.getVehicleLength()) ? "不限车长" : item.getVehicleLength());
                }
                helper.setOnClickListener(R.id.comment_owner, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "20");
                        String url = "";
                        try {
                            // Order number and customer id are AES-encrypted and then URL-encoded
                            // as UTF-8, so any query-reserved characters in the cipher text are
                            // escaped before being appended to commentUrl.
                            String orderNum = "orderIdStr="+ URLEncoder.encode(AES256Cipher.AES_Encode(item.getOrderNo()),"utf-8");
                            String custId = "&custId="+ URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId"))),"utf-8");
                            url = commentUrl+orderNum+custId;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        FenguoUtil.openWebViewActivity(getActivity(), "评价", url, "");
                    }
                });
                helper.setOnClickListener(R.id.connect_owner, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calling is allowed only when getReviewStatus returns true; otherwise the
                        // click does nothing here.
                        if (!getReviewStatus()) return;
                        telPhone(item.getMobile());
                    }
                });
                TextView tvApplyPayment = helper.getView(R.id.tvApplyPayment);
                // Status 30 makes the payment button active and wires its click to the payment
                // request; 40 and 50 grey it out with their own label and clear the click
                // listener.
                if (item.getOrderStatusId() == 30){
                    tvApplyPayment.setText("申请结款");
                    tvApplyPayment.setTextColor(getResources().getColor(R.color.color_000000));
                    tvApplyPayment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_jiekuan, 0, 0, 0);
                    helper.setOnClickListener(R.id.applay_payment, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(getActivity(), "19");
                            getReqApplyPayment(item.getOrderNo());
                        }
                    });
                }else if (item.getOrderStatusId() == 40){
                    tvApplyPayment.setText("已申请结款");
                    tvApplyPayment.setTextColor(getResources().getColor(R.color.color_d9d9d9));
                    tvApplyPayment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_jiekuan_gray, 0, 0, 0);
                    helper.setOnClickListener(R.id.applay_payment, null);
                }else if (item.getOrderStatusId() == 50){
                    tvApplyPayment.setText("已结款");
                    tvApplyPayment.setTextColor(getResources().getColor(R.color.color_d9d9d9));
                    tvApplyPayment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_jiekuan_gray, 0, 0, 0);
                    helper.setOnClickListener(R.id.applay_payment, null);
                }
                // The payment guide is offered only for the first row and only when that order is
                // still in status 30.
                if (helper.getPosition()==0&&datas.size()>0&&item.getOrderStatusId() == 30){
                    RelativeLayout applay_payment = helper.getView(R.id.applay_payment);
                    guidePageStatus(applay_payment);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 20 is the payment dialog opened in getReqApplyPayment, and the list reloads
        // from page 1 whatever result it returns.
        switch (requestCode){
            case 20:
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                getOrderFinish();
                break;
        }
    }

    @Override
    public void refreshDatas() {
        // The base class runs its own refresh first; the rest is skipped when the view has already
        // been destroyed.
        super.refreshDatas();
        if (mRefreshLayout != null) {
            // On the last page only pull-down stays enabled, e.g. page 3 of 3 gives TOP while page
            // 2 of 3 gives BOTH.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // Compared by key, so AddAll appends the fetched page and every other load type
            // replaces the whole list.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // Emptiness is judged by the fetched page only, so an empty appended page also shows
            // the empty hint.
            if (datas.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_order);
                tvHint.setText("暂无订单信息");
            }
        }
    }

    private void getOrderFinish(){
        // showDialog comes from the base fragment and decides whether a loading dialog covers this
        // request.
        if (showDialog)
            showLoadingDialog();
        OrderAPI.getInstance().getOrderList(pageNum, 2,  new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse data) {
                hideLoadingDialog();
                GoldOrderList orderList = data.getData(GoldOrderList.class);
                datas = orderList.getList();
                // Page numbers are taken from the response so that the last-page check in
                // refreshDatas compares server values.
                pageNum = orderList.getPageNo();
                maxPage = orderList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse data) {
                hideLoadingDialog();
                showToast(String.valueOf(data.getMessage()));
                // Only an append rolls the page back; replace loads already reset pageNum to 1.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
                // Stops the refresh spinner on failure, since refreshDatas, which normally does
                // it, is not called on this path.
                if (mRefreshLayout != null)
                    mRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void getReqApplyPayment(final String orderNo){
        showLoadingDialog();
        // The order number comes from the row's click handler for a status 30 order.
        OrderAPI.getInstance().getReqApplyPayment(orderNo, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse data) {
                GoldApplyPayment applyPayment = data.getData(GoldApplyPayment.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                // The payment data is passed to the dialog as a JSON string alongside the order
                // number.
                bundle.putString("applyPayment", JsonUtil.toJson(applyPayment));
                // Request code 20 is the value onActivityResult checks to reload the list
                // afterwards.
                openActivityNotClose(GoldApplyPaymentDialog.class, bundle, 20);
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse data) {
                hideLoadingDialog();
                showToast(String.valueOf(data.getMessage()));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The clicked order is serialized to JSON for the details screen, with flag 2 passed
        // alongside it.
        bundle.putString("orderList", JsonUtil.toJson(adapter.getItem(position)));
        bundle.putInt("flag", 2);
        openActivityNotClose(GoldOrderDetailsActivity.class, bundle);
    }

    /***
     * 引导页
     * @param view
     */
    public void guidePageStatus(final View view){
        // The guide shows at most once, because the preference flag is set to true as soon as it
        // is displayed.
        if (!preference.getBoolean("paymentShow")){
            // Posting to the view defers the guide until the row view has been laid out, so the
            // guide receives it attached and positioned.
            view.post(new Runnable() {
                @Override
                public void run() {
                    new GuidePage(getActivity(), new int[][]{{0, 50}}, new View[]{view}, R.drawable.guide_apply_payment);
                    preference.putBoolean("paymentShow", true);
                }
            });
        }
    }

}
