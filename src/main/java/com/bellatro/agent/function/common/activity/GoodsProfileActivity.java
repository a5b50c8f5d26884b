/*
 * Shows the profile of one customer id. The id comes from the launching intent's extras or, when
 * there are none, from the stored own id. A single request then fills the account, basic and
 * company info views from the returned GoodsProfile. The toolbar title is set only when another
 * customer's profile is shown.
 */
package com.bellatro.agent.function.common.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.LogUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.GoodsProfile;
import com.bellatro.agent.enums.UserType;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.mine.view.AccountInfoView;
import com.bellatro.agent.function.mine.view.BasicInfoView;
import com.bellatro.agent.function.mine.view.CompanyInfoView;

/**
 * 说明：货主资料
 */
public class GoodsProfileActivity extends FrameActivity {
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.account_info) AccountInfoView mAccountInfoView;
    @InjectView(R.id.basis_info) BasicInfoView mBasisInfoView;
    @InjectView(R.id.company_info) CompanyInfoView mCompanyInfoView;
    long customerId;
    private GoodsProfile profile;

    @Override
    protected void receiveDataFromPreActivity() {
        // When extras are present but have no customerId key, Bundle.getLong returns 0, so the
        // stored own id is used only when there are no extras at all.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            customerId = preference.getLong("customerId");
        } else {
            customerId = bundle.getLong("customerId");
        }
    }

    @Override
    protected void initData() {
        getGoodsProfile();
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_goods_profile);
        // Viewing another customer's profile sets the title before setToolbar; for the own id the
        // title is left unchanged.
        if (customerId != preference.getLong("customerId"))
            mToolbar.setTitle("货主资料");
        setToolbar(mToolbar);
    }

    @Override
    protected void initListener() {

    }

    private void getGoodsProfile() {
        showLoadingDialog();
        MineAPI.getInstance().getGoodsProfile(customerId, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                LogUtil.i("msg", "getGoodsProfile1---" + jsonResponse.toString());
                profile = jsonResponse.getData(GoodsProfile.class);
                // The account view gets the Goods user type, and the other two views get the
                // customer id being shown.
                mAccountInfoView.setContent(profile, UserType.Goods.getType());
                mBasisInfoView.setContent(profile, customerId);
                mCompanyInfoView.setContent(profile, customerId);
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // A failure only logs and hides the dialog; the views keep whatever content they
                // already had.
                LogUtil.i("msg", "getGoodsProfile0---" + jsonResponse.toString());
                hideLoadingDialog();
            }
        });
    }
}
