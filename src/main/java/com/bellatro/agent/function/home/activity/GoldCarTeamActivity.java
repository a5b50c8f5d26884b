/*
 * Shows a paged list of drivers fetched from HomeAPI.getVehicleTeamList, filtered by a vehicle
 * type and a vehicle length that the user picks from a drop-down popup. The fields pageNum,
 * loadType, maxPage and datas are shared between the request callback and refreshDatas: each
 * response stores its page, and refreshDatas then appends it to the adapter or replaces the
 * adapter's contents according to loadType. Tapping a row opens that driver's details. The
 * dispatch button on a row hands the driver back to the calling screen as JSON and closes this
 * one. A choice in the filter popup arrives in onSelect, which resets paging and reloads.
 */
package com.bellatro.agent.function.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.AddDriverList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.ReexamineState;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.common.activity.CarInfoActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 金牌车队
 */
public class GoldCarTeamActivity extends FrameActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CarInfoActivity.OnSelectCarLengthListener {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Holds every row currently shown; positions in onItemClick index into its data.
     */
    private QuickAdapter<AddDriverList.AddDriver> adapter;
    /**
     * Holds only the most recently fetched page, not the whole list; refreshDatas merges it into
     * the adapter.
     */
    private List<AddDriverList.AddDriver> datas;
    /**
     * Null until a filter header is first tapped; selectCarInfo builds a new popup on each
     * opening.
     */
    private PopupWindow popupWindowCarInfo;
    @InjectView(R.id.type)
    TextView mTypeTv;
    @InjectView(R.id.type_con)
    LinearLayout mTypeConLayout;
    @InjectView(R.id.length)
    TextView mLengthTv;
    @InjectView(R.id.length_con)
    LinearLayout mLengthConLayout;


    @InjectView(R.id.ll_select)
    LinearLayout ll_select;
    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;
    @InjectView(R.id.ivHint)
    ImageView ivHint;

    @InjectView(R.id.tvHint)
    TextView tvHint;
    private BellatroUtil bellatroUtil;
    private ProvincesCascade pc;
    private ImageLoader imageLoader;
    /**
     * 1 means the popup picks a vehicle type and 2 a vehicle length; it is set before the popup
     * opens and read in onSelect to decide which filter the choice updates.
     */
    private int queryType;
    private CarInfoActivity carInfoActivity;
    /**
     * Page to request next; after each successful response it is overwritten with the page number
     * the server returned.
     */
    private int pageNum;


    //车型ID
    private int vehicleType = 1;
    //车长ID
    private int vehicleLong = 1;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        pageNum = 1;
        // The ListView gets this adapter in initComponent, so it must be built before that.
        // convert uses imageLoader and bellatroUtil, which are set in initComponent; this works only
        // because convert runs when rows are bound, which is later.
        adapter = new QuickAdapter<AddDriverList.AddDriver>(this, R.layout.item_gold_car_team) {
            @Override
            protected void convert(BaseAdapterHelper helper, final AddDriverList.AddDriver item) {
                ImageView head = helper.getView(R.id.ivHead);
                imageLoader.displayImage(item.getHeadPortrait(), head, UniversalImageLoaderUtil.getInstance());
                // The audit icon shows only while the driver's reexamine value equals the Auditing
                // key; otherwise it is GONE and takes no space.
                helper.setVisible(R.id.ivAudit, item.getReexamine() == ReexamineState.Auditing.getKey() ? View.VISIBLE : View.GONE).//审核状态
                        setText(R.id.tvUserName, item.getIdcardName()).//姓名
                        setText(R.id.tvCarType, bellatroUtil.getVehicleType(item.getVehicleType())).//车型
                        setText(R.id.tvCarLenth, bellatroUtil.getVehicleLong(item.getVehicleLong())).//车长
                        setText(R.id.tvTradeNumber, String.valueOf(item.getTradeTotal())).//交易次数
                        setText(R.id.tvPublishNumber, String.valueOf(item.getSourceTotal())).//发布货源
                        setText(R.id.tvLocContent, item.getCurrentLocation()).//当前位置
                        setText(R.id.tvTime, bellatroUtil.getMMddHHmmString(item.getLocationTime()));//定位时间

                helper.setOnClickListener(R.id.rlTel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The call is placed only when getReviewStatus returns true.
                        if (getReviewStatus()) {
                            telPhone(item.getMobile());
                        }
                    }
                });

                helper.setOnClickListener(R.id.rlArrange_driver, new View.OnClickListener() {//派车
                    @Override
                    public void onClick(View v) {
                        // The intent is not started; it is passed to setResult, so the caller gets
                        // the driver as JSON under "teamInfo" with result code 66.
                        Intent intent = new Intent(GoldCarTeamActivity.this, AddTeamDialog.class);
                        intent.putExtra("teamInfo", JsonUtil.toJson(item));
                        setResult(66, intent);
                        finish();
                    }
                });
            }
        };
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.gold_car_team_list);
        setToolbar(toolbar);
        bellatroUtil = BellatroUtil.getInstance(this);
        pc = ProvincesCascade.newInstance(this, 2);
        imageLoader = ImageLoader.getInstance();
        setRefreshLayout(mRefreshLayout);
        mListView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every time the screen returns to the front, the list is fetched again with the current
        // filters from page 1, replacing the list.
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        getVehicleTeamList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The popup may never have been created; dismissing it here keeps it from staying attached
        // when the screen leaves the foreground.
        if (popupWindowCarInfo != null) {
            popupWindowCarInfo.dismiss();
        }
    }

    @Override
    protected void initListener() {
        mTypeConLayout.setOnClickListener(this);
        mLengthConLayout.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                // Pulling down turns pulling up back on, since refreshDatas limits the direction
                // to TOP on the last page.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getVehicleTeamList();
            }

            @Override
            public void onPullUpToRefresh() {
                // There is no check against maxPage here; pulling up is stopped instead by
                // refreshDatas allowing only TOP once the last page is reached.
                pageNum = pageNum + 1;
                loadType = LoadType.AddAll;
                getVehicleTeamList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                if (getReviewStatus()) {//认征是否通过
                    openActivityNotClose(AddTeamDialog.class, null);
                }
                break;
            case R.id.type_con:
                // While the popup is open, tapping either header only closes it; the next tap
                // builds and opens a fresh popup.
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                } else {
                    queryType = 1;
                    selectCarInfo(queryType);
                }
                break;
            case R.id.length_con:
                if (popupWindowCarInfo != null && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                } else {
                    queryType = 2;
                    selectCarInfo(queryType);
                }
                break;
            default:
                break;
        }
    }

    private void selectCarInfo(int queryType) {
        final View contentView = LayoutInflater.from(this)
                .inflate(R.layout.public_goods_select_common, null);
        // The helper is built around the inflated view with the query kind, and this screen is
        // registered as its listener so the picked value comes back through onSelect.
        carInfoActivity = new CarInfoActivity(this, contentView, queryType);
        carInfoActivity.setOnSelectCarLenthListener(this);
        popWindowCarInfo(contentView, ll_select);
    }

    private void popWindowCarInfo(View contentView, LinearLayout layout) {
        popupWindowCarInfo = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCarInfo.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_dialog_bg));
        // A non-focusable popup does not take focus, so touches still reach the activity and a
        // second tap on a filter header can close it.
        popupWindowCarInfo.setFocusable(false);
        // The popup drops down directly below the filter bar.
        popupWindowCarInfo.showAsDropDown(layout);

        carInfoActivity.setShow(true);
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();

        if (mRefreshLayout != null) {
            // Example: with pageNum 3 and maxPage 3 the last page is loaded, so only pull-down
            // stays enabled; on any other page both directions are allowed.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // AddAll appends the fetched page under the existing rows; any other load type
            // replaces the whole list.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // The empty hint is chosen from the size of the page just fetched.
            if (datas.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
                ivHint.setImageResource(R.drawable.list_car);
                tvHint.setText("暂未添加司机");
            }
        }
    }

    /**
     * 查询金牌车队
     */
    private void getVehicleTeamList() {
        // Both callbacks hide this dialog, whichever way the request ends.
        showLoadingDialog();
        HomeAPI.getInstance().getVehicleTeamList(vehicleType, vehicleLong, pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                AddDriverList addDriverList = jsonResponse.getData(AddDriverList.class);
                // pageNum takes the server's page number, so the next pull-up continues from the
                // page actually returned.
                datas = addDriverList.getList();
                pageNum  = addDriverList.getPageNo();
                // maxPage and loadType are not declared in this class and come from FrameActivity.
                maxPage = addDriverList.getTotalPage();
                refreshDatas ();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // Appending "" turns a null message into the text "null" instead of passing null
                // to the toast.
                showToast(jsonResponse.getMessage() + "");
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                // A failed pull-up gives its page back, so the next pull-up asks for it again.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's full list, so rows from earlier pages resolve
        // correctly.
        bundle.putLong("driverId", adapter.getData().get(position).getId());
        openActivityNotClose(CarTeamDetailsActivity.class, bundle);
    }

    @Override
    public void onSelect(CarInfoActivity carLengthFragment, String carlength, String carlengthCode) {
        if (queryType == 1) {
            mTypeTv.setText(carlength);
            // The code must be a decimal integer string; otherwise Integer.valueOf throws
            // NumberFormatException.
            vehicleType = Integer.valueOf(carlengthCode);
        } else if (queryType == 2) {
            // Adds the 米 unit to the label unless it already contains 不限; for example "9.6"
            // becomes "9.6米".
            mLengthTv.setText(carlength.contains("不限")?carlength:carlength+"米");
            vehicleLong = Integer.valueOf(carlengthCode);
        }
        popupWindowCarInfo.dismiss();
        // A new filter always starts the query again from page 1 and replaces the list.
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        getVehicleTeamList();
    }

}
