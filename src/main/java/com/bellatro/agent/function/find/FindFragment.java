/*
 * Shows a grid of six entries and opens a screen for the tapped position. The adapter supplies
 * both the tiles and a boolean check that gates three of the entries. Instances come from one
 * lazily created shared fragment. After the grid is set, a one-time guide image may be placed
 * beside a title view that the adapter exposes, and a preference flag records that it was shown.
 */
package com.bellatro.agent.function.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.common.guide.GuidePage;
import com.bellatro.agent.function.find.activity.BidActivity;
import com.bellatro.agent.function.find.activity.CarBlackListActivity;
import com.bellatro.agent.function.find.activity.DistributeStationActivity;
import com.bellatro.agent.function.find.activity.FreightActivity;
import com.bellatro.agent.function.find.activity.GoodsBlackListActivity;
import com.bellatro.agent.function.find.activity.IdentityActivity;
import com.bellatro.agent.function.find.activity.PiccActivity;
import com.bellatro.agent.function.find.adapter.FindGridViewAdapter;
import com.bellatro.agent.widgets.view.TipsDialog;

/**
 * 发现：六个入口的宫格，按标题打开对应页面
 */
public class FindFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.find_grid)
    GridView mGridView;

    private FindGridViewAdapter adapter;
    /**
     * volatile makes the double-checked creation in getInstance hand a fully built fragment to
     * other threads.
     */
    private static volatile FindFragment fragment;

    public static FindFragment getInstance() {
        if (fragment == null) {
            synchronized (FindFragment.class) {
                if (fragment == null) {
                    fragment = new FindFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, R.layout.fragment_find);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        adapter = new FindGridViewAdapter(getActivity());
    }

    @Override
    protected void initComponent() {
        // Needs the adapter created in initData.
        mGridView.setAdapter(adapter);
        guidePageStatus();
    }

    @Override
    protected void initListener() {
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected grid so the fragment no longer holds the destroyed view.
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions must follow the tile order of FindGridViewAdapter; any position above 5 does
        // nothing.
        switch (position) {
            case 0: // 运价查询
                openActivityNotClose(FreightActivity.class, null);
                break;
            case 1: // 信用标普：车辆或货主黑名单
                // The dialog's OK button opens the car blacklist and its cancel button opens the
                // goods-owner blacklist.
                TipsDialog.makeDialog(getActivity(), "信用标普", "请选择要查询的黑名单", "车辆黑名单", "货主黑名单",
                        new TipsDialog.onDialogListener() {
                            @Override
                            public void onOkClick() {
                                openActivityNotClose(CarBlackListActivity.class, null);
                            }

                            @Override
                            public void onCancelClick() {
                                openActivityNotClose(GoodsBlackListActivity.class, null);
                            }
                        }).show();
                break;
            case 2: // 货运保险
                // Cases 2 to 4 open their screen only when adapter.getReviewStatus() returns true;
                // otherwise the tap is ignored here.
                if (adapter.getReviewStatus()) {
                    openActivityNotClose(PiccActivity.class, new Bundle());
                }
                break;
            case 3: // 身份验证
                if (adapter.getReviewStatus()) {
                    openActivityNotClose(IdentityActivity.class, null);
                }
                break;
            case 4: // 我的投标
                if (adapter.getReviewStatus()) {
                    openActivityNotClose(BidActivity.class, null);
                }
                break;
            case 5: // 物流黄页
                openActivityNotClose(DistributeStationActivity.class, null);
                break;
        }
    }

    /**
     * 第一次进来时在“我的投标”旁显示引导
     */
    public void guidePageStatus() {
        if (!preference.getBoolean("biddingShow")) {
            // 宫格排好后 adapter.bidTitleView 才是“我的投标”的标题
            mGridView.post(new Runnable() {
                @Override
                public void run() {
                    new GuidePage(getActivity(),
                            new int[][]{{0, 60}},
                            new View[]{adapter.bidTitleView},
                            R.drawable.guide_bidding);
                    // The flag is set only after the guide is built, so the guide appears at most
                    // once while the preference is kept.
                    preference.putBoolean("biddingShow", true);
                }
            });
        }
    }
}
