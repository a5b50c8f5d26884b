/*
 * Shows a grid of share targets and sends a share link through the one tapped. initViews reads the
 * link and a type from the launching intent. The tapped position then picks the platform, and the
 * type together with the stored user type picks the image, title and text. WeChat, Moments, QQ and
 * QZone share through the SDK's ShareAction, which reports to umShareListener; SMS opens the
 * device's messaging app with the text and link. onActivityResult hands results to UMShareAPI so
 * the SDK callbacks can arrive.
 */
package com.bellatro.agent.function.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenguo.library.util.Preference;
import com.bellatro.agent.R;
import com.bellatro.agent.enums.UserType;
import com.bellatro.agent.widgets.view.MyGridView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享
 */
public class YMShareActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener  {

    @InjectView(R.id.share_gridView)
    MyGridView share_gridView;

    @InjectView(R.id.closeBtn)
    Button closeBtn;

    private ShareAdapter adapter;
    /**
     * One ShareAction is reused for every tap, and each tap sets its platform, callback and
     * content again before calling share().
     */
    private ShareAction shareAction;
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private UMShareAPI mShareAPI;
    /**
     * Supplies "user_type", which together with type chooses car-source or goods-source wording.
     */
    private Preference  preference;
    /**
     * Type 3 selects the bid image and texts, 2 the goods image, and any other value the car
     * image; the value is 0 when the intent has no "type" extra.
     */
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.inject(this);
        preference = Preference.getInstance();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    private void initViews(){
        // Used as the target URL on every platform, and appended directly after the text in the
        // SMS.
        shareUrl = getIntent().getStringExtra("shareUrl");
        type = getIntent().getIntExtra("type",0);//类型 1：车源  2：货源
        shareAction = new ShareAction(this);
        adapter = new ShareAdapter(this);
        share_gridView.setAdapter(adapter);
        share_gridView.setOnItemClickListener(this);
        // The close button is the only view given this activity as its click listener.
        closeBtn.setOnClickListener(this);
        // Needed for the install checks and for forwarding results in onActivityResult.
        mShareAPI = UMShareAPI.get(this);
    }

    /**
     * The bitmap for the share image is decoded from resources again on every tap.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        UMImage image = null;
        if(type == 3){
            image = new UMImage(this, BitmapFactory.decodeResource(getResources(),R.drawable.details_share_bidd_img));
        }else {
            image = new UMImage(this, BitmapFactory.decodeResource(getResources(),type == 2?R.drawable.details_share_img:R.drawable.details_share_car_img));
        }

        // pos is the grid index: 0 WeChat, 1 Moments, 2 QQ, 3 QZone, 4 SMS. A platform share keeps
        // the sheet open until umShareListener reports, so the SDK's results reach onActivityResult;
        // a missing app or SMS closes it at once.
        switch (pos){
            case 0://微信
                // Type 3 uses the bid texts whatever the user type is.
                if(type == 3){
                    shareContent = getString(R.string.share_weixin_content_bid);
                    shareTitle = getString(R.string.share_weixin_title_bid);
                }else{
                    // Non-drivers sharing any type other than 2 get car-source wording, while
                    // drivers and type 2 get goods-source wording; a driver sharing type 1
                    // therefore gets goods wording.
                    shareContent = preference.getInt("user_type") != UserType.Driver.getKey() && type != 2 ? getString(R.string.share_weixin__content_carSource):getString(R.string.share_weixin_content_goodSource);
                    shareTitle = preference.getInt("user_type") != UserType.Driver.getKey() && type != 2  ? getString(R.string.share_weixin_title_carSource):getString(R.string.share_weixin_title_goodSource);
                }
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                // WeChat and QQ are checked for installation before sharing; Moments and QZone
                // share without that check.
                if(mShareAPI.isInstall(YMShareActivity.this, platform)){
                    //组装分享内容
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                                .withTitle(shareTitle)
                                .withText(shareContent)
                                .withTargetUrl(shareUrl)
                                .withMedia(image)
                                .share();
                }else{
                    Toast.makeText(YMShareActivity.this,"未安装微信",Toast.LENGTH_SHORT).show();
                    // Closes the sheet at once, since no share callback will follow.
                    finish();
                }

                break;
            case 1://微信朋友圈
                if(type == 3){
                    shareContent = getString(R.string.share_weixin_content_bid);
                    shareTitle = getString(R.string.share_weixin_title_bid);
                }else{
                    shareContent = preference.getInt("user_type") != UserType.Driver.getKey() && type != 2 ? getString(R.string.share_weixin__content_carSource):getString(R.string.share_weixin_content_goodSource);
                    shareTitle = preference.getInt("user_type") != UserType.Driver.getKey() && type != 2  ? getString(R.string.share_weixin_title_carSource):getString(R.string.share_weixin_title_goodSource);
                }
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                //组装分享内容
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                            .withTitle(shareTitle)
                            .withText(shareContent)
                            .withTargetUrl(shareUrl)
                            .withMedia(image)
                            .share();
                break;
            case 2://QQ
                if(type == 3){
                    shareContent = getString(R.string.share_qq_content_bid);
                    shareTitle = getString(R.string.share_qq_title_bid);
                }else{
                    // QQ and QZone use the qq strings, while WeChat and Moments use the weixin
                    // strings.
                    shareContent = preference.getInt("user_type") != UserType.Driver.getKey() && type != 2 ? getString(R.string.share_qq_content_carSource):getString(R.string.share_qq_content_goodSource);
                    shareTitle = preference.getInt("user_type") != UserType.Driver.getKey() && type != 2  ? getString(R.string.share_qq_title_carSource):getString(R.string.share_qq_title_goodSource);
                }
                platform = SHARE_MEDIA.QQ;
                if(mShareAPI.isInstall(YMShareActivity.this, platform)){
                    //组装分享内容
                    shareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                            .withTitle(shareTitle)
                            .withText(shareContent)
                            .withTargetUrl(shareUrl)
                            .withMedia(image)
                            .share();
                }else{
                    Toast.makeText(YMShareActivity.this,"未安装QQ",Toast.LENGTH_SHORT).show();
                    finish();
                }

                break;
            case 3://QQ空间
                if(type == 3){
                    shareContent = getString(R.string.share_qq_content_bid);
                    shareTitle = getString(R.string.share_qq_title_bid);
                }else{
                    shareContent = preference.getInt("user_type") != UserType.Driver.getKey() && type != 2 ? getString(R.string.share_qq_content_carSource):getString(R.string.share_qq_content_goodSource);
                    shareTitle = preference.getInt("user_type") != UserType.Driver.getKey() && type != 2  ? getString(R.string.share_qq_title_carSource):getString(R.string.share_qq_title_goodSource);
                }
                platform = SHARE_MEDIA.QZONE;
                shareAction.setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                            .withTitle(shareTitle)
                            .withText(shareContent)
                            .withTargetUrl(shareUrl)
                            .withMedia(image)
                            .share();
                break;
            case 4:
                //短信
                if(type == 3){
                    // SMS needs only a body text, with no title.
                    shareContent = getString(R.string.share_sms_content_bid);
                }else{
                    shareContent = preference.getInt("user_type") != UserType.Driver.getKey() && type != 2 ? getString(R.string.share_sms_content_carSource):getString(R.string.share_sms_content_goodSource);
                }
                // "smsto:" with no number leaves the recipient empty for the user to fill, and
                // "sms_body" pre-fills the message.
                Uri smsToUri = Uri.parse("smsto:");
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                sendIntent.putExtra("sms_body", shareContent+shareUrl);
                try {
                    // If no app handles the intent, a toast is shown instead; the sheet closes in
                    // either case.
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(YMShareActivity.this,"未安装短信应用",Toast.LENGTH_SHORT).show();
                }
                finish();
                break;
        }
    }

    /**
     * Toasts the share outcome, prefixed with the platform value, and closes the sheet.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The platform value starts each message, followed by the success, failure or cancel
            // text, and every outcome closes the sheet.
            Toast.makeText(YMShareActivity.this,platform + "分享成功啦", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            Toast.makeText(YMShareActivity.this,platform + "分享失败啦", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(YMShareActivity.this,platform + "分享取消了", Toast.LENGTH_SHORT).show();
            finish();
        }
    };
    @Override
    public void onClick(View view) {
        // Reached only from the close button, so it just dismisses the sheet.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from screens the SDK opened so its share callbacks can fire.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

}
