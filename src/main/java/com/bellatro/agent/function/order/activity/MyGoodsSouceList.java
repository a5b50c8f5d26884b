/*
 * Shows the user's own goods sources as a paged list and opens the order form for a chosen entry.
 * initData builds the row adapter, initComponent inflates the layout, attaches the adapter and
 * sends the first request, and initListener wires pull-down and pull-up. Each request sends
 * pageNum. On success it stores the page, the page number and the total pages, then calls
 * refreshDatas, which appends or replaces rows according to the inherited loadType.
 */
package com.bellatro.agent.function.order.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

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
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: MyGoodsSouceList.java 
 * @Description: 我的货源列表页面
 *
 */
public class MyGoodsSouceList extends FrameActivity {

	private QuickAdapter<ReleaseGoodsList.ReleaseGoods> adapter;

	@InjectView(R.id.list) ListView mListView;
	@InjectView(R.id.toolbar) Toolbar toolbar;
	@InjectView(R.id.refresh_layout) RefreshLayout mRefreshLayout;
	// Activity间传递的数据
	private String driverInfo;
	/**
	 * Defaults to 0 when the extras omit it, and is passed on unchanged to the order form.
	 */
	private int status = 0;
	/**
	 * Page to request next; set to 1 on pull-down, incremented on pull-up and overwritten by the
	 * server's page number on success.
	 */
	private int pageNum;
	/**
	 * Holds only the most recent page returned; the adapter keeps the accumulated rows.
	 */
	private List<ReleaseGoodsList.ReleaseGoods> datas;
	private ProvincesCascade pc;
	private BellatroUtil bellatroUtil;

	@Override
	protected void receiveDataFromPreActivity() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null){
			// The extra under the key orderList is kept as driverInfo and later sent on under the
			// key driverInfo.
			driverInfo = bundle.getString("orderList");
			status = bundle.getInt("status", 0);
		}
	}

	@Override
	protected void initData() {
		pageNum = 1;
		datas = new ArrayList<>();
		pc = ProvincesCascade.newInstance(this, 2);
		adapter = new QuickAdapter<ReleaseGoodsList.ReleaseGoods>(this, R.layout.item_my_goods_source) {
			@Override
			protected void convert(BaseAdapterHelper helper, final ReleaseGoodsList.ReleaseGoods item) {

				String goodsWeight;
				// Weight is shown when positive, otherwise volume, so a weight of 0 with a volume
				// of 12 renders as 12方.
				if (item.getGoodsWeight() > 0) {
					goodsWeight = item.getGoodsWeight() + "吨";
				} else {
					goodsWeight = item.getGoodsVolume() + "方";
				}

				helper
						.setText(R.id.tvGoodsName, item.getGoodsName())
						.setText(R.id.tvGoodsWeight, goodsWeight)
						.setText(R.id.tvCarType, bellatroUtil.getVehicleType(item.getVehicleType()))
						.setText(R.id.tvCarLenth, bellatroUtil.getVehicleLong(item.getVehicleLong()))
						.setText(R.id.tvStartAddr,
								pc.getPositionNameById(
										StringUtil.toLong(item.getStartProvince()),
										StringUtil.toLong(item.getStartCity()),
										StringUtil.toLong(item.getStartArea()),
										2))
						.setText(R.id.tvEndAddr,
								pc.getPositionNameById(
										StringUtil.toLong(item.getDestinationProvince()),
										StringUtil.toLong(item.getDestinationCity()),
										StringUtil.toLong(item.getDestinationArea()),
										2));

				// 发布时间
				String releaseDate = item.getReleaseDate();
				// Values longer than 16 characters keep only the characters at indices 2 to 15, so
				// a 19-character value loses its first two and last three; other values are shown
				// as they are.
				if (!StringUtil.isEmpty(releaseDate) && releaseDate.length() > 16)
					helper.setText(R.id.tvPublishTime, "发布时间：" + releaseDate.substring(2, 16));
				else
					helper.setText(R.id.tvPublishTime, "发布时间：" + releaseDate);

				helper
						.setOnClickListener(R.id.tvSelect, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Bundle bundle = new Bundle();
								// The clicked item goes to AddOrderActivity as JSON with the
								// received driver info, the status and flag 2, and this list stays
								// open beneath it.
								bundle.putString("orderList", JsonUtil.toJson(item));
								bundle.putString("driverInfo", driverInfo);
								bundle.putInt("flag", 2);
								bundle.putInt("status", status);
								openActivityNotClose(AddOrderActivity.class, bundle);
							}
						});
			}
		};
	}

	@Override
	protected void initComponent() {
		setContentView(R.layout.activity_my_goods_souce_list);
		setToolbar(toolbar);
		// convert reads bellatroUtil, so it must be set before any row is bound.
		bellatroUtil = BellatroUtil.getInstance(this);

		setRefreshLayout(mRefreshLayout);
		mListView.setAdapter(adapter);

		// 获取我的货源列表
		getGoodsSourceManageList();
	}

	@Override
	protected void initListener() {
		mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
			@Override
			public void onPullDownToRefresh() {
				// Pull-down restarts at page 1, replaces all rows and reenables both directions in
				// case the last page had limited them.
				pageNum = 1;
				loadType = LoadType.ReplaceALL;
				mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
				// 重新获取我的货源列表
				getGoodsSourceManageList();
			}

			@Override
			public void onPullUpToRefresh() {
				// Pull-up advances the page and appends; onFailResponse undoes this increment if
				// the request fails.
				pageNum++;
				loadType = LoadType.AddAll;
				// 获取下一页货源列表
				getGoodsSourceManageList();
			}
		});
	}

	@Override
	public void refreshDatas() {
		super.refreshDatas();
		if (mRefreshLayout != null) {
			// When the current page equals the total, only pull-down stays enabled: page 3 of 3
			// gives TOP, page 2 of 3 gives BOTH.
			if (pageNum == maxPage)
				mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
			else
				mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);

			if (loadType.getKey() == LoadType.AddAll.getKey())
				adapter.addAll(datas);
			else
				adapter.replaceAll(datas);

			if (mRefreshLayout.isRefreshing())
				mRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * @Description: 获取我的货源列表
	 */
	private void getGoodsSourceManageList() {

		showLoadingDialog();
		CarGoodsSourceAPI.getInstance()
				.getGoodsSourceManageList(
						1,
						pageNum,   // 页码
						new GsonRequest.GsonListener<JsonResponse>() {
							@Override
							public void onSuccessResponse(JsonResponse jsonResponse) {
								// pageNum takes the page number the server reports, so the next
								// pull-up continues from it.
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
								// Only a failed pull-up is rolled back, so the next pull-up asks
								// for the same page again.
								if (loadType == LoadType.AddAll) {
									pageNum--;
								}
							}
						}
				);

	}


}
