/*
 * Shows a paged list of drivers that can be filtered by vehicle type and vehicle length, and gives
 * each row call, delete and trade actions. onResume, pull-to-refresh and a filter choice each set
 * pageNum and loadType, then call getVehicleTeamList. That method fetches one page, stores it in
 * datas, pageNum and maxPage, and hands it to refreshDatas, which merges it into the adapter and
 * updates the refresh direction and the empty hint. One popup serves both filter buttons, and
 * queryType records which button opened it, so onSelect knows which filter to change. Calling,
 * trading and adding a driver first pass getReviewStatus.
 */
package com.bellatro.agent.function.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.CarGoodsSourceAPI;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.AddDriverList;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.ReexamineState;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.common.activity.CarInfoActivity;
import com.bellatro.agent.function.home.activity.AddTeamDialog;
import com.bellatro.agent.function.home.activity.CarTeamDetailsActivity;
import com.bellatro.agent.function.home.activity.ReleaseGoodsActivity;
import com.bellatro.agent.function.order.activity.MyGoodsSouceList;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        CarInfoActivity.OnSelectCarLengthListener {

    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    //当前页码数
    private int pageNum;

    /**
     * Holds only the latest page returned by the server, and each response replaces it. The
     * adapter keeps its own list of accumulated rows.
     */
    private List<AddDriverList.AddDriver> datas;
    private QuickAdapter<AddDriverList.AddDriver> adapter;
    private ImageLoader imageLoader;

    //车型
    private int vehicleType = 1;
    //车长
    private int vehicleLong = 1;
    //1 车型 2 车长
    private int queryType;
    private ProvincesCascade pc;     //车辆信息联动内容
    /**
     * Built over the popup's content view each time a filter popup opens, and reports choices back
     * through onSelect.
     */
    private CarInfoActivity carInfoActivity;
    /**
     * The only popup reference. It is replaced on each open and read by onClick, onSelect and
     * onPause, and it stays null until a filter is first opened.
     */
    private PopupWindow popupWindowCarInfo;

    @InjectView(R.id.type_con)
    LinearLayout mTypeConLayout;
    @InjectView(R.id.type)
    TextView mTypeTv;
    @InjectView(R.id.length_con)
    LinearLayout mLengthConLayout;
    @InjectView(R.id.length)
    TextView mLengthTv;
    @InjectView(R.id.ll_select)
    LinearLayout ll_select;
    @InjectView(R.id.ll_noData)
    LinearLayout ll_noData;
    @InjectView(R.id.ivHint)
    ImageView ivHint;
    @InjectView(R.id.tvHint)
    TextView tvHint;
    /**
     * Lazily created shared instance. It is volatile so that the double-checked test in
     * getInstance reads a fully published object.
     */
    private static volatile TeamFragment fragment;

    /**
     * The null test outside the lock skips locking once the instance exists. The second test
     * inside the lock stops two threads that both passed the first test from each creating a
     * fragment.
     */
    public static TeamFragment getInstance() {
        if (fragment == null) {
            synchronized (HomeFragment.class) {
                if (fragment == null) {
                    fragment = new TeamFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView(inflater, R.layout.fragment_team);
        // Fills the @InjectView fields from the inflated view. They are null before this and are
        // nulled again by ButterKnife.reset in onDestroyView.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void receiveDataFromPreActivity() {
    }

    private BellatroUtil bellatroUtil;

    @Override
    protected void initComponent() {
        // Resets both filters to 1 and the labels to their placeholders, matching the field
        // defaults, whenever components are set up.
        vehicleLong = 1;
        vehicleType = 1;
        mTypeTv.setText("车型");
        mLengthTv.setText("车长");
        bellatroUtil = BellatroUtil.getInstance(getActivity());
        pc = ProvincesCascade.newInstance(getActivity(), 2);
        imageLoader = ImageLoader.getInstance();
        setRefreshLayout(mRefreshLayout);
        // The adapter is assigned in initData, and the list receives whatever that field holds at
        // this moment.
        mListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume from page 1, replacing the list.
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        getVehicleTeamList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open filter popup while the fragment is paused. The null check covers the case
        // where no popup has ever been opened.
        if (null != popupWindowCarInfo) {
            popupWindowCarInfo.dismiss();
        }
    }

    @Override
    protected void initListener() {
        ((MainActivity) getActivity()).tvAdd.setOnClickListener(this);
        mTypeConLayout.setOnClickListener(this);
        mLengthConLayout.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                // Turns pull-up back on, because refreshDatas restricts the layout to TOP once the
                // last page has arrived.
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                getVehicleTeamList();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page number moves forward before the request is sent, and onFailResponse
                // moves it back if the request fails.
                pageNum++;
                loadType = LoadType.AddAll;
                getVehicleTeamList();
            }
        });
    }

    @Override
    protected void initData() {
        datas = new ArrayList<AddDriverList.AddDriver>();
        pageNum = 1;
        adapter = new QuickAdapter<AddDriverList.AddDriver>(getActivity(), R.layout.item_car_team_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final AddDriverList.AddDriver item) {
                ImageView head = helper.getView(R.id.ivHead);
                imageLoader.displayImage(item.getHeadPortrait(), head, UniversalImageLoaderUtil.getInstance());
                // The audit badge shows only when the driver's reexamine value equals the Auditing
                // key, and is otherwise removed from layout.
                helper.setVisible(R.id.ivAudit, item.getReexamine() == ReexamineState.Auditing.getKey() ? View.VISIBLE : View.GONE)
                        .setText(R.id.tvUserName, item.getIdcardName())
                        .setText(R.id.tvCarType, bellatroUtil.getVehicleType(item.getVehicleType()))
                        .setText(R.id.tvCarLenth, bellatroUtil.getVehicleLong(item.getVehicleLong()))
                        .setText(R.id.tvTradeNumber, String.valueOf(item.getTradeTotal()))
                        .setText(R.id.tvPublishNumber, String.valueOf(item.getSourceTotal()))
                        .setText(R.id.tvLocContent, item.getCurrentLocation())
                        .setText(R.id.tvTime, bellatroUtil.getMMddHHmmString(item.getLocationTime()));
                helper.setOnClickListener(R.id.rlTel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calling is blocked unless getReviewStatus passes.
                        if (!getReviewStatus()) {
                            return;
                        }
                        telPhone(item.getMobile());
                    }
                });
                helper.setOnClickListener(R.id.rl_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion waits for the confirmation dialog. The helper is passed along
                        // so the row's position is read only when the request is sent.
                        showDeleteDialog(helper);
                    }
                });
                helper.setOnClickListener(R.id.rlFair, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!getReviewStatus()) {
                            return;
                        }
                        // Trading needs a positive vehCustomerId and an examine value of 2. Any
                        // other case shows the same refusal toast.
                        if (item.getVehCustomerId() > 0) {
                            if (item.getExamine() == 2) {
                                MobclickAgent.onEvent(getActivity(), "7");
                                // Logs the analytics event, then asks the server whether any goods
                                // source exists, which decides the next screen.
                                getCheckValid(item);
                            } else {
                                Toast.makeText(getActivity(), "暂不能与该司机交易", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "暂不能与该司机交易", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
    }

    private void showDeleteDialog(final BaseAdapterHelper helper) {
        // Only the onCancelClick callback deletes, and onOkClick does nothing. Which button fires
        // which callback is decided by TipsDialog.
        TipsDialog.makeDialog(getActivity(), "提示", "确定要删除该司机？", "否", "是", new TipsDialog.onDialogListener() {
            @Override
            public void onOkClick() {
            }

            @Override
            public void onCancelClick() {
                getDeleteDriver(helper);
            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields. Network callbacks that arrive later check
        // mRefreshLayout for null before touching views.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tvAdd belongs to MainActivity. initListener registers this fragment as its click
        // handler.
        switch (id) {
            case R.id.tvAdd:
                if (getReviewStatus()) {
                    openActivityNotClose(AddTeamDialog.class, null);
                }
                break;
            case R.id.type_con:
                // Each filter button toggles the popup. A popup that is open, whichever button
                // opened it, is only closed; otherwise queryType is set and a new popup opens.
                if (null != popupWindowCarInfo && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                } else {
                    queryType = 1;
                    selectCarInfo(queryType);
                }
                break;
            case R.id.length_con:
                if (null != popupWindowCarInfo && popupWindowCarInfo.isShowing()) {
                    popupWindowCarInfo.dismiss();
                } else {
                    queryType = 2;
                    selectCarInfo(queryType);
                }
                break;
        }
    }

    /**
     * 选择车长或车型
     *
     * @param type 1 车型 2 车长
     */
    private void selectCarInfo(int type) {
        // A new content view and CarInfoActivity are built on every open, so no selection state
        // carries over between popups.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.public_goods_select_common, null);
        carInfoActivity = new CarInfoActivity(getActivity(), contentView, type);
        carInfoActivity.setOnSelectCarLenthListener(this);
        popWindowCarInfo(contentView, ll_select);
    }

    /**
     * 显示车辆信息联动
     *
     * @param dialogView
     */
    private void popWindowCarInfo(final View dialogView, LinearLayout ll_select) {
        popupWindowCarInfo = new PopupWindow(dialogView
                , WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowCarInfo.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_dialog_bg));
        // The popup shows below ll_select, full width and only as tall as its content.
        popupWindowCarInfo.setFocusable(false);
        //显示
        popupWindowCarInfo.showAsDropDown(ll_select);
        carInfoActivity.setShow(true);
    }

    /**
     * 车辆信息联动 选中
     *
     * @param carLengthFragment
     * @param carlength
     * @param carlengthCode
     */
    @Override
    public void onSelect(CarInfoActivity carLengthFragment, String carlength, String carlengthCode) {
        //1 车型 2 车长
        if (queryType == 1) {
            mTypeTv.setText(carlength);
            // The code is parsed as an integer, so a code of "3" sets vehicleType to 3. A
            // non-numeric code throws NumberFormatException.
            vehicleType = Integer.valueOf(carlengthCode);
        } else if (queryType == 2) {
            // Adds the unit suffix to plain lengths, so "4.2" becomes "4.2米". A label containing
            // 不限 is shown as it is.
            mLengthTv.setText(!carlength.contains("不限") ? carlength + "米" : carlength);
            vehicleLong = Integer.valueOf(carlengthCode);
        }
        // Any choice closes the popup and reloads from page 1, replacing the whole list under the
        // new filters.
        popupWindowCarInfo.dismiss();
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        getVehicleTeamList();
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (null != mRefreshLayout) {
            // With maxPage 3, only pull-down remains after page 3 arrives, while pages 1 and 2
            // leave both directions open.
            if (pageNum == maxPage) {
                mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
            // Compares by key, so a pull-up appends the page and every other load replaces the
            // rows.
            if (loadType.getKey() == LoadType.AddAll.getKey()) {
                adapter.addAll(datas);
            } else {
                adapter.replaceAll(datas);
            }

            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // The empty hint follows the size of the page just received, not the adapter's total
            // row count.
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
     * 车队列表
     */
    private void getVehicleTeamList() {
        ((MainActivity) getActivity()).showLoadingDialog();
        // Sends the current filter values and pageNum. The server's pageNo and totalPage then
        // overwrite pageNum and maxPage before refreshDatas runs.
        HomeAPI.getInstance().getVehicleTeamList(vehicleType, vehicleLong, pageNum, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                ((MainActivity) getActivity()).hideLoadingDialog();
                AddDriverList addDriverList = jsonResponse.getData(AddDriverList.class);
                datas = addDriverList.getList();
                //当前页码
                pageNum = addDriverList.getPageNo();
                // 最大页码
                maxPage = addDriverList.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                ((MainActivity) getActivity()).hideLoadingDialog();
                // String.valueOf turns a null message into the text "null" instead of throwing.
                showToast(String.valueOf(jsonResponse.getMessage()));
                if (null != mRefreshLayout) {
                    mRefreshLayout.setRefreshing(false);
                }
                // A failed pull-up gives its page back, so the next pull-up asks for it again.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
            }
        });
    }

    private void getDeleteDriver(final BaseAdapterHelper helper) {
        ((MainActivity) getActivity()).showLoadingDialog();
        // The driver is read from the row's current position when the request is sent.
        final AddDriverList.AddDriver driver = adapter.getData().get(helper.getPosition());
        HomeAPI.getInstance().getDeleteDriver(driver.getId(), new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                ((MainActivity) getActivity()).hideLoadingDialog();
                // The row is removed only after the server confirms: that driver's row, wherever
                // it is now (none if the list was reloaded without it).
                adapter.getData().remove(driver);
                // Redraws the list after the row has been removed from the adapter's data.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                ((MainActivity) getActivity()).hideLoadingDialog();
                showToast(String.valueOf(jsonResponse.getMessage()));
            }
        });
    }

    /**
     * 验证是否有可用货源
     */
    private void getCheckValid(final AddDriverList.AddDriver item) {
        ((MainActivity) getActivity()).showLoadingDialog();
        CarGoodsSourceAPI.getInstance().getCheckValid(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                ((MainActivity) getActivity()).hideLoadingDialog();
                // A positive order count opens the goods-source list with this driver as JSON and
                // status 1. Zero or less offers to publish a source instead.
                int orderNum = jsonResponse.getOrderNum();
                if (orderNum > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderList", JsonUtil.toJson(item));
                    bundle.putInt("status", 1);
                    openActivityNotClose(MyGoodsSouceList.class, bundle);
                } else {
                    getShowDialog(item);
                }
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                ((MainActivity) getActivity()).hideLoadingDialog();
                showToast(String.valueOf(jsonResponse.getMessage()));
            }
        });
    }

    /**
     * The publish screen gets the same driver JSON and status 1 as the goods-source list. Unlike
     * the other navigations here, it is opened with openActivity.
     */
    private void getShowDialog(final AddDriverList.AddDriver item) {
        TipsDialog.makeDialog(getActivity(), "提示", "您还没发布货源，是否立即去发布货源？", "否", "是", new TipsDialog.onDialogListener() {
            @Override
            public void onOkClick() {
            }

            @Override
            public void onCancelClick() {
                Bundle bundle = new Bundle();
                bundle.putString("orderList", JsonUtil.toJson(item));
                bundle.putInt("status", 1);
                openActivity(ReleaseGoodsActivity.class, bundle);
            }
        }).show();
    }

    /**
     * 打开司机详情
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The clicked position indexes the adapter's data directly to find the driver id passed to
        // the details screen.
        bundle.putLong("driverId", adapter.getData().get(position).getId());
        openActivityNotClose(CarTeamDetailsActivity.class, bundle);
    }
}
