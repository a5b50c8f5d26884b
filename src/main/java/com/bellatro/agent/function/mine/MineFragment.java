/*
 * Builds the personal tab: a header with avatar, name, star rating and review state read from
 * saved preferences, plus a set of entries that each open another screen. getInstance hands out
 * one shared instance. The header is refreshed from the preferences in onResume and whenever the
 * fragment is shown again. initListener wires all six clickable views to one onClick that switches
 * on the view id.
 */
package com.bellatro.agent.function.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.enums.ProfileExamine;
import com.bellatro.agent.function.base.BaseFragment;
import com.bellatro.agent.function.common.activity.GoodsProfileActivity;
import com.bellatro.agent.function.mine.activity.MineSettingActivity;
import com.bellatro.agent.function.mine.activity.MineWalletActivity;
import com.bellatro.agent.function.mine.activity.MineWalletCodeActivity;
import com.bellatro.agent.function.mine.activity.MyInfomationActivity;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 我的：头像、姓名、星级、认证状态取自 MainActivity 存下的个人资料，下面是各个入口
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.avatar) ImageView mAvatarIv;
    @InjectView(R.id.name) TextView mNameTv;
    @InjectView(R.id.star) RatingBar mStarBar;
    @InjectView(R.id.state) TextView mStateTv;
    @InjectView(R.id.info) TextView mInfo;
    @InjectView(R.id.profile) TextView mProfile;
    @InjectView(R.id.wallet) TextView mWallet;
    @InjectView(R.id.wallet_code) TextView mWalletCode;
    @InjectView(R.id.setting) TextView mSetting;

    /**
     * Holds the single instance; volatile so that a thread reading it as non-null in getInstance
     * sees it fully built.
     */
    private static volatile MineFragment fragment;

    public static MineFragment getInstance() {
        if (fragment == null) {
            synchronized (MineFragment.class) {
                if (fragment == null) {
                    fragment = new MineFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id the injector requires.
        return setContentView(inflater, R.layout.fragment_mine);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initListener() {
        // Every view registered here needs a case in onClick, or its taps do nothing.
        mAvatarIv.setOnClickListener(this);
        mInfo.setOnClickListener(this);
        mProfile.setOnClickListener(this);
        mWallet.setOnClickListener(this);
        mWalletCode.setOnClickListener(this);
        mSetting.setOnClickListener(this);
    }

    /**
     * 显示时以及每次回到本页（或切回本标签）都按 MainActivity 最新存下的资料刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        setHeader();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so the header is also refreshed
        // here when it becomes visible.
        if (!hidden) {
            setHeader();
        }
    }

    /**
     * Each call rereads all four values, so whatever was saved most recently is shown.
     */
    private void setHeader() {
        String avatar = preference.getString("avatar");
        // An empty or missing avatar key shows the bundled default head image instead of loading a
        // URL.
        if (StringUtil.isEmpty(avatar)) {
            mAvatarIv.setImageResource(R.drawable.info_head);
        } else {
            ImageLoader.getInstance().displayImage(bellatroUtil.getThumbnailUrl(avatar), mAvatarIv, UniversalImageLoaderUtil.getInstance());
        }
        // An empty saved name falls back to the saved account.
        mNameTv.setText(StringUtil.isEmpty(preference.getString("name")) ? preference.getString("account") : preference.getString("name"));
        mStarBar.setRating(preference.getFolat("STAR"));
        // The saved int state is mapped through ProfileExamine.valueOf before it is shown.
        mStateTv.setText(ProfileExamine.valueOf(preference.getInt("mine_profile_is_state")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar:
            // The avatar and the info entry share one destination.
            case R.id.info:
                openActivityNotClose(MyInfomationActivity.class, null);
                break;
            case R.id.profile:
                // 不带参数即本人的资料
                openActivityNotClose(GoodsProfileActivity.class, null);
                break;
            case R.id.wallet:
                openActivityNotClose(MineWalletActivity.class, null);
                break;
            case R.id.wallet_code:
                openActivityNotClose(MineWalletCodeActivity.class, null);
                break;
            case R.id.setting:
                openActivityNotClose(MineSettingActivity.class, null);
                break;
        }
    }
}
