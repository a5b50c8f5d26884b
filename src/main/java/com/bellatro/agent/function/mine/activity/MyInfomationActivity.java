/*
 * Shows the customer's profile: name, company, address, phone, avatar, a verification mark, and
 * three badge rows for stored balance, notarized trades and a guarantee deposit. The base hooks
 * set the layout and toolbar, read customerId from preferences and start getGoodsProfile. That
 * method shows a loading dialog and asks MineAPI for the profile. The success callback fills the
 * views from the parsed GoodsProfile and only ever turns badges on, while the failure callback
 * just logs. An avatar tap passes headUrl to openDisplayPhotoActivity, and both recharge views
 * open the wallet recharge screen.
 */
package com.bellatro.agent.function.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.LogUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.GoodsProfile;
import com.bellatro.agent.enums.ProfileExamine;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyInfomationActivity extends FrameActivity implements View.OnClickListener {

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.goodsInfo_avater) ImageView headPoarit;
    @InjectView(R.id.owner_identity) ImageView identity;
    @InjectView(R.id.customer_name) TextView customerName;
    @InjectView(R.id.phone) TextView phone;
    @InjectView(R.id.company_name_title) TextView companyName;
    @InjectView(R.id.business_address_detail) TextView businessAddr;

    @InjectView(R.id.isMoneyHead) ImageView isMoneyHead;
    @InjectView(R.id.isMoney) ImageView isMoney;
    @InjectView(R.id.isMoneyRight) TextView isMoneyRight;
    @InjectView(R.id.isNotaryRight) TextView isNotaryRight;
    @InjectView(R.id.depositsHead) ImageView depositsHead;
    @InjectView(R.id.notarizationHead) ImageView notarizationHead;
    @InjectView(R.id.rechargeMoney) TextView reChargeMoney;  //Recharge
    @InjectView(R.id.goodsInfo_deposits_default) ImageView isDeposits;
    @InjectView(R.id.isRechargeRight) TextView isRechargeRight;
    @InjectView(R.id.recharge) TextView recharge; //充值
    @InjectView(R.id.notarization) ImageView isNotarization;

    /**
     * Holds the last parsed profile. The success path checks it for null before touching any view.
     */
    private GoodsProfile profile;
    /**
     * Replaced by the profile's head portrait on success. The avatar tap passes this stored value,
     * while the image loader is given bellatroUtil.getThumbnailUrl of it. Before the response
     * arrives, the field keeps its initial value.
     */
    private String headUrl = "";
    long customerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override  /**获取上个Activity传递过来的数据**/
    protected void receiveDataFromPreActivity() {
        // The id is read from preferences, not from the launching intent. getGoodsProfile sends
        // whatever customerId holds, so this must run before initData, or else the long field's
        // default of 0 is sent.
        customerId = preference.getLong("customerId");
    }

    @Override  /**初始化数据。这个方法一般包含发送网络请求获取数据的功能**/
    protected void initData() {
        getGoodsProfile();
    }

    @Override  /**初始化组件。这个方法一般用于加载布局，以及初始化各种空间**/
    protected void initComponent() {
        setContentView(R.layout.activity_my_infomation);
        setToolbar(mToolbar);
    }

    @Override /**初始化监听，这个方法用于对一些控件进行事件监听**/
    protected void initListener() {
        headPoarit.setOnClickListener(this);
        recharge.setOnClickListener(this);
        reChargeMoney.setOnClickListener(this);
    }

    private void getGoodsProfile(){
        showLoadingDialog();
        MineAPI.getInstance().getGoodsProfile(customerId, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {

                LogUtil.i("msg","getGoodsProfile1---"+jsonResponse.toString());
                profile = jsonResponse.getData(GoodsProfile.class);
                // When the response carries no profile data, no view changes and the screen keeps
                // its layout defaults. The dialog is still hidden afterwards.
                if (profile != null) {

                    customerName.setText(profile.getCustomerName());
                    companyName.setText(profile.getCompanyName());
                    businessAddr.setText(profile.getCompanyAddress());

                    headUrl = profile.getHeadPortrait();
                    ImageLoader.getInstance().displayImage(bellatroUtil.getThumbnailUrl(headUrl), headPoarit, UniversalImageLoaderUtil.getInstance());
                    // The verification mark is visible only when examine equals
                    // ProfileExamine.Have's key, and gone for any other value.
                    identity.setVisibility(profile.getExamine() == ProfileExamine.Have.getKey() ? View.VISIBLE : View.GONE);

                    phone.setText(profile.getMobile());

                    // Each badge block only switches views on. When a flag is not 1, or
                    // isGuarantee is false, nothing is reset and the layout's initial state
                    // stands. The rich badge also hides the recharge prompt reChargeMoney.
                    if(profile.getRich() == 1){
                        isMoneyHead.setVisibility(View.VISIBLE);
                        isMoney.setImageResource(R.drawable.list_money);
                        isMoneyRight.setText("在平台上储值余额大于500");
                        reChargeMoney.setVisibility(View.GONE);
                    }

                    if(profile.getNotary() == 1){
                        notarizationHead.setVisibility(View.VISIBLE);
                        isNotarization.setImageResource(R.drawable.list_trade);
                        isNotaryRight.setText("与平台上的司机有公证交易");
                    }

                    if(profile.isGuarantee()){
                        depositsHead.setVisibility(View.VISIBLE);
                        isDeposits.setImageResource(R.drawable.list_bao);
                        // Converting to Double makes the division fractional. A bond of 2500 gives
                        // 2.5, which passes through subZeroAndDot into the thousand-yuan text, and
                        // 20000 gives 2.0 for the ten-thousand-yuan text. Any value under 1000,
                        // such as 800, falls to the last branch and is shown as the raw amount in
                        // yuan.
                        if(profile.getBond() >= 1000 && profile.getBond() < 10000){
                            isRechargeRight.setText("已缴纳"+ bellatroUtil.subZeroAndDot((Double.valueOf(profile.getBond()) / 1000))+"千元信誉保证金");
                        }else if(profile.getBond() >= 10000){
                            isRechargeRight.setText("已缴纳"+ bellatroUtil.subZeroAndDot((Double.valueOf(profile.getBond()) / 10000)) +"万元信誉保证金");
                        }else{
                            isRechargeRight.setText("已缴纳"+ profile.getBond() +"元信誉保证金");
                        }
                        // recharge is hidden whenever a guarantee exists, regardless of the rich
                        // badge, which hides reChargeMoney instead.
                        recharge.setVisibility(View.GONE);
                    }

                }
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // Failure only logs and hides the dialog, with no toast, so the views keep
                // whatever they showed before.
                LogUtil.i("msg","getGoodsProfile0---"+jsonResponse.toString());
                hideLoadingDialog();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // recharge and rechargeMoney open the same MineWalletRechargeActivity with no extras. The
        // avatar case passes headUrl, the full value rather than the thumbnail url used for
        // display.
        switch (view.getId()){
            case R.id.recharge:
                openActivityNotClose(MineWalletRechargeActivity.class,null);
                break;

            case R.id.goodsInfo_avater:
                bellatroUtil.openDisplayPhotoActivity(this, headUrl);
                break;

            case R.id.rechargeMoney:
                openActivityNotClose(MineWalletRechargeActivity.class,null);
                break;
        }
    }

}
