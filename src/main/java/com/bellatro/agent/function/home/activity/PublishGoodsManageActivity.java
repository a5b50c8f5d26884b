/*
 * Shows the user's published goods sources as a paged pull-to-refresh list, where each source can
 * be resent, deleted, opened or closed, edited or checked for intentional drivers, and a new one
 * can be published. onResume, the refresh listener and a successful resend set pageNum and
 * loadType and then call getGoodsSourceManageList. Its success handler stores the page in datas,
 * pageNum and maxPage, then calls refreshDatas to append or replace adapter rows and show or hide
 * the empty panel. Row controls bound in convert start the resend, delete and open/close requests,
 * which then reload the list, remove the row locally or update the item. A one-time guide is laid
 * over the first row.
 */
package com.bellatro.agent.function.home.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.bellatro.agent.api.CarGoodsSourceAPI;
import com.bellatro.agent.bean.ReleaseGoodsList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.common.guide.GuidePage;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源管理
 */
public class PublishGoodsManageActivity extends FrameActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.btnPublish)
    Button btnPublish;
    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;
    @InjectView(R.id.ivHint)
    ImageView ivHint;
    @InjectView(R.id.tvHint)
    TextView tvHint;

    /**
     * Holds the rows; convert builds each row's text, switch state and click handlers from one
     * ReleaseGoods.
     */
    private QuickAdapter<ReleaseGoodsList.ReleaseGoods> adapter;
    /**
     * Holds only the page from the latest response, not every row loaded so far; refreshDatas
     * hands it to the adapter.
     */
    private List<ReleaseGoodsList.ReleaseGoods> datas;
    private BellatroUtil bellatroUtil;
    /**
     * The 1-based page to request. It is reset to 1 for a full reload, raised by one on pull-up
     * and lowered again if that pull-up fails. On success it is replaced by the page number the
     * server reports.
     */
    private int pageNum;
    private ProvincesCascade pc;
    /**
     * Last state chosen from a row's switch and sent to the server as isClose: 0 means open, 1
     * means closed.
     */
    private int isShowOpen = 0;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        pageNum = 1;
        datas = new ArrayList<>();
        pc = ProvincesCascade.newInstance(this, 2);
        // bellatroUtil is assigned in initComponent, and convert only reads it when rows are bound.
        adapter = new QuickAdapter<ReleaseGoodsList.ReleaseGoods>(this, R.layout.item_publish_goods_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final ReleaseGoodsList.ReleaseGoods item) {
                String tvWeightInfo = "";
                // A source with a weight above zero shows tons (吨); one with zero or negative
                // weight shows its volume (方) instead.
                if (item.getGoodsWeight() > 0) {
                    tvWeightInfo = item.getGoodsWeight() + "吨";
                } else {
                    tvWeightInfo = item.getGoodsVolume() + "方";
                }
                String goodsName = item.getGoodsName();
                // A name longer than four characters keeps only its first two characters plus
                // "..", so a five-character name becomes two characters and "..".
                if (goodsName.length() > 4){
                    goodsName = goodsName.substring(0,2).concat("..");
                }
                // Joins name, amount, vehicle type and vehicle length. The start and end ids are
                // strings converted with StringUtil.toLong before pc turns them into place names.
                // The switch is checked exactly when isClose is 0.
                helper.setText(R.id.tvGoodsInfo, (goodsName + " / " + tvWeightInfo + " / " + bellatroUtil.getVehicleType(item.getVehicleType()) + "/" + bellatroUtil.getVehicleLong(item.getVehicleLong())))
                        .setText(R.id.tvStart, pc.getPositionNameById(StringUtil.toLong(item.getStartProvince()), StringUtil.toLong(item.getStartCity()), StringUtil.toLong(item.getStartArea()), 2))
                        .setText(R.id.tvEnd, pc.getPositionNameById(StringUtil.toLong(item.getDestinationProvince()), StringUtil.toLong(item.getDestinationCity()), StringUtil.toLong(item.getDestinationArea()), 2))
                        .setChecked(R.id.cbOpen, item.getIsClose() == 0 ? true : false);
                String publishTime = item.getReleaseDate();
                // A time longer than 16 characters drops its first two characters and everything
                // from index 16 on, so a 19-character value shows characters 2 to 15 (14
                // characters). Shorter, empty or null values are shown unchanged.
                if (!StringUtil.isEmpty(publishTime) && publishTime.length() > 16) {
                    helper.setText(R.id.tvPublishTime, publishTime.substring(2, 16));
                } else {
                    helper.setText(R.id.tvPublishTime, publishTime);
                }
                helper.setOnClickListener(R.id.rl_resend, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击重发按钮
                        MobclickAgent.onEvent(PublishGoodsManageActivity.this, "4");
                        // The helper is passed rather than the item, so the resend looks up its
                        // item by the row's position when clicked.
                        getResendGoodsSource(helper);
                    }
                });
                helper.setOnClickListener(R.id.rl_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击删除按钮
                        showDeleteDialog(helper);
                    }
                });

                // Handlers are set again on every bind because rows are reused; each one closes
                // over this bind's item and helper.
                final CheckBox cbOpen = helper.getView(R.id.cbOpen);
                helper.setOnClickListener(R.id.cbOpen, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The CheckBox has already toggled when onClick runs. A box that is now
                        // checked asks to open the source (0), and an unchecked one asks to close
                        // it (1).
                        isShowOpen = cbOpen.isChecked() ? 0 : 1;
                        //是否把货源打开true:是，0是 false:否，1否
                        getIsOpenGoods(item, isShowOpen);
                    }
                });
                helper.setOnClickListener(R.id.rl_IntentionalDriver, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击意向司机按钮
                        Bundle bundle = new Bundle();
                        // The driver screen receives the source id and the whole item as JSON.
                        bundle.putLong("goodSourceId", item.getId());
                        bundle.putString("orderList", JsonUtil.toJson(item));
                        openActivityNotClose(IntentionalDriverActivity.class, bundle);
                    }
                });
                // Only the row at position 0 triggers the guide, and only when the latest page has
                // items; guidePageStatus limits it to a single showing.
                if (helper.getPosition() == 0 && datas.size() > 0) {
                    ImageView ivModify = helper.getView(R.id.ivModify);
                    RelativeLayout rlIntentionalDriver = helper.getView(R.id.rl_IntentionalDriver);
                    guidePageStatus(ivModify, rlIntentionalDriver);
                }
            }
        };
    }

    /**
     * Deletion is wired to the dialog's onCancelClick for a dialog built with the buttons "否" and
     * "是"; onOkClick does nothing.
     */
    private void showDeleteDialog(final BaseAdapterHelper helper) {
        TipsDialog.makeDialog(PublishGoodsManageActivity.this,
                "提示", "确定要删除该货源？", "否", "是", new TipsDialog.onDialogListener() {
                    @Override
                    public void onOkClick() {

                    }

                    @Override
                    public void onCancelClick() {
                        getDeleteGoodsSource(helper);
                    }
                }).show();
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_publish_goods_manage);
        setToolbar(toolbar);
        // convert reads bellatroUtil for vehicle type and length names, so it must be set before
        // any row is bound.
        bellatroUtil = BellatroUtil.getInstance(this);
        setRefreshLayout(mRefreshLayout);
        mListView.setAdapter(adapter);
    }

    /**
     * Reloads on every return to this screen so that edits made in the publish, modify or driver
     * screens show up. It starts from page 1 and replaces the list.
     */
    @Override
    protected void onResume() {
        // pageNum and loadType are set before the request because the response handlers and
        // refreshDatas read them.
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        getGoodsSourceManageList();

        super.onResume();
    }

    @Override
    protected void initListener() {
        btnPublish.setOnClickListener(this);
        mListView.setOnItemClickListener(this);

        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                // A full reload turns pull-up back on; refreshDatas turns it off again once the
                // last page arrives.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getGoodsSourceManageList();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page is raised before the request is sent, and the fail handler lowers it
                // again.
                pageNum++;
                loadType = LoadType.AddAll;
                getGoodsSourceManageList();
            }
        });
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (mRefreshLayout != null) {
            // When the page received is the last one, only pull-down stays enabled, so no request
            // goes past maxPage. For example, page 3 of 3 leaves TOP only.
            if (pageNum == super.maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }

            // AddAll appends the page below the rows already shown; any other loadType, such as
            // ReplaceALL, replaces them.
            if (super.loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }

            // Whether the empty panel shows depends on the page just received in datas, not on all
            // the rows in the adapter.
            if (datas.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_car);
                tvHint.setText("您还没有发布货源");
            }
        }
    }


    @Override
    public void onClick(View v) {
        //点击发布按钮
        openActivityNotClose(ReleaseGoodsActivity.class, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击每条货源信息
        ReleaseGoodsList.ReleaseGoods goodsList = adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The modify screen receives the tapped item serialized as JSON under "goodsList".
        bundle.putString("goodsList", JsonUtil.toJson(goodsList));
        openActivityNotClose(ModifyGoodsSourceActivity.class, bundle);
    }


    /**
     * 货源管理列表
     */
    private void getGoodsSourceManageList() {
        showLoadingDialog();
        CarGoodsSourceAPI.getInstance().getGoodsSourceManageList(0, pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                // datas, pageNum and maxPage are all set before refreshDatas, which reads them.
                ReleaseGoodsList releaseGoodsList = jsonResponse.getData(ReleaseGoodsList.class);

                datas = releaseGoodsList.getData();
                pageNum = releaseGoodsList.getPageNo();
                maxPage = releaseGoodsList.getTotalPage();
                refreshDatas();
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
                // A failed pull-up gives its page back, so the next pull-up asks for it again.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * 删除货源
     *
     * @param helper
     */
    private void getDeleteGoodsSource(final BaseAdapterHelper helper) {
        showLoadingDialog();
        // The item is looked up by the row's current position when the request is sent.
        final ReleaseGoodsList.ReleaseGoods goods = adapter.getData().get(helper.getPosition());
        CarGoodsSourceAPI.getInstance().getDeleteGoodsSource(goods.getId(), new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                showToast("删除成功");
                // That item's row is removed locally, wherever it is now, instead of reloading the
                // list.
                adapter.getData().remove(goods);
                adapter.notifyDataSetChanged();
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }

    /**
     * 重发货源
     *
     * @param helper
     */
    private void getResendGoodsSource(final BaseAdapterHelper helper) {
        showLoadingDialog();
        // The id comes from the adapter's item at the row's position when the button is clicked.
        CarGoodsSourceAPI.getInstance().getResendGoodsSource(adapter.getData().get(helper.getPosition()).getId(), new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                showToast("重发成功");
                // A resent source is reloaded from the server rather than patched locally, so its
                // new release time shows up; the list starts again from page 1.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                getGoodsSourceManageList();
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }

    /**
     * @param item
     * @param isClose 是否把货源打开true:是，0是    false:否，1
     */
    private void getIsOpenGoods(final ReleaseGoodsList.ReleaseGoods item, final int isClose) {
        showLoadingDialog();
        // isClose is the value the switch click chose: 0 opens the source and 1 closes it.
        CarGoodsSourceAPI.getInstance().getIsOpenGoods(item.getId(), isClose, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // The item keeps the new state, so a rebound row shows it.
                item.setIsClose(isClose);
                // isClose is the value chosen when the request was made, so the toast matches the
                // request rather than the current switch state.
                showToast( isClose == 0 ? "已打开货源" : "已关闭货源");
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
                // Rebinding puts the switch back to the item's unchanged state.
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 引导页
     */
    public void guidePageStatus(final View view, final View views) {
        // The "modifyShow" flag limits the guide to one showing; it is set only after the guide
        // has been created.
        boolean shown = preference.getBoolean("modifyShow");
        if (!shown){
            // Posting to the view delays creating the guide until the posted task runs, after the
            // current binding has finished. The two offset pairs and two drawables match view and
            // views in order.
            view.post(new Runnable() {
                @Override
                public void run() {
                    new GuidePage(PublishGoodsManageActivity.this,
                            new int[][]{{0, 0}, {0,30}},
                            new View[]{view, views},
                            R.drawable.guide_modify_goods,
                            R.drawable.guide_intentional_driver);
                    preference.putBoolean("modifyShow", true);
                }
            });
        }
    }
}
