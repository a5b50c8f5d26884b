/*
 * Lets the user enter a name and ID number, pick a head photo and an ID-card photo, and submit
 * them as the goods profile. Each picked photo is decoded, shown and uploaded at once, and the
 * value the server returns is kept in headPhoto or idCardPhoto. btnOk submits only when both photo
 * values and both text fields are filled. When a profile already exists, it is loaded first: this
 * fills the form and locks it while the profile is under review. Separately, a change listener on
 * the ID input checks the name and number against the server and shows the result in the audit
 * row.
 */
package com.bellatro.agent.function.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.photowall.PhotoWallType;
import com.fenguo.library.util.ClippingPicture;
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.SdCardUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.GoodsProfile;
import com.bellatro.agent.enums.ProfileExamine;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.IdCardValidateUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.bellatro.agent.widgets.view.InputListenerLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 说明：货主资料
 */
public class GoodsInfoAuditActivity extends FrameActivity implements View.OnClickListener {
    /**
     * Filled by GoodsInfoAuditActivity$$ViewInjector, so these are null until injection runs.
     */
    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.tvStatue) TextView tvStatue;
    @InjectView(R.id.tvStatueHint) TextView tvStatueHint;
    @InjectView(R.id.tvPhone) TextView tvPhone;
    @InjectView(R.id.edName) EditText edName;
    @InjectView(R.id.edIdCard) EditText edIdCard;
    @InjectView(R.id.rl_idCardAudit) RelativeLayout rl_idCardAudit;
    @InjectView(R.id.tvIdCarStatus) TextView tvIdCarStatus;
    @InjectView(R.id.ivIdCardHead) ImageView ivIdCardHead;
    @InjectView(R.id.ivHead) ImageView ivHead;
    @InjectView(R.id.ivIdCard) ImageView ivIdCard;
    @InjectView(R.id.btnOk) Button btnOk;
    @InjectView(R.id.input_idcard)
    InputListenerLayout input_idcard;

    /**
     * Trimmed name and number copied when btnOk is pressed; updateInfo sends these copies, not the
     * live field text.
     */
    private String idcardName;
    private String idcardNuber;
    /**
     * Set by a successful upload or from a loaded profile; while null or empty, the matching photo
     * counts as missing and blocks submission.
     */
    private String idCardPhoto = null;
    private String headPhoto = null;
    /**
     * Set from the verification response and used only to show the ID-card head image.
     */
    private String idCardHeadPhoto = null;
    /**
     * Guards getVerify so the change listener is attached at most once per instance, even if
     * initComponent runs again.
     */
    private boolean isVerify = true;


    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_goods_info_audit);
        setToolbar(toolbar);
        tvPhone.setText(preference.getString("account"));

        if (isVerify){
            isVerify = false;
            getVerify();
        }

        // An existing profile is fetched only when the stored state differs from HaveNot;
        // otherwise the form starts empty with the default images.
        if (preference.getInt("mine_profile_is_state") != ProfileExamine.HaveNot.getKey()) {
            getGoodsProfile();
        }
    }

    @Override
    protected void initListener() {
        ivIdCardHead.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        ivIdCard.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    //自动验证身份证号和姓名是否是一致
    private void getVerify() {
        input_idcard.setOnChangedListener(new InputListenerLayout.OnChangedListener() {
            @Override
            public void onChanged(boolean isCha) {
                // Verification runs only when the listener reports false and both fields are
                // non-empty after trimming; for example, a filled name with a blank number sends
                // nothing.
                if (!isCha){
                    String idCarNumber = edIdCard.getText().toString().trim();
                    String name = edName.getText().toString().trim();
                    if (!StringUtil.isEmpty(idCarNumber) && !StringUtil.isEmpty(name)){
                        getVerifyIdcard(name,idCarNumber);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHead:
                // Request code 770 here and 771 below tell onActivityResult which preview and
                // which upload slot the picked image belongs to.
                FenguoUtil.openPhotoWallActivity(this, SdCardUtil.getCaremaPath(this), 1, PhotoWallType.PICK.getType(), true, 770);
                break;
            case R.id.ivIdCard:
                FenguoUtil.openPhotoWallActivity(this, SdCardUtil.getCaremaPath(this), 1, PhotoWallType.PICK.getType(), true, 771);
                break;
            case R.id.btnOk:
                idcardName = edName.getText().toString().trim();
                idcardNuber = edIdCard.getText().toString().trim();
                // The photos count only once their values are set, which happens in upload's
                // success callback or from a loaded profile. A picked image whose upload failed
                // leaves its value unchanged.
                if (StringUtil.isEmpty(idcardName) || StringUtil.isEmpty(idcardNuber) || StringUtil.isEmpty(headPhoto) || StringUtil.isEmpty(idCardPhoto)) {
                    showToast("请完善资料");
                } else {
                    // A number that fails IdCardValidateUtil's check leaves the method without
                    // sending anything.
                    if (IdCardValidateUtil.getInstance(this).Check(idcardNuber)){
                        // Records an analytics event before the submit request is sent.
                        MobclickAgent.onEvent(this,"2");
                        updateInfo();
                    } else{
                        return;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result is handled. The first path in photo_result is decoded with a 480 by
        // 800 bound, then rotated by the degree read from the file so the preview and upload are
        // upright.
        if (data != null) {
            String[] photoPaths = data.getStringArrayExtra("photo_result");
            int degree = ClippingPicture.readPictureDegree(photoPaths[0]);
            Bitmap bitmap = ClippingPicture.decodeResizeBitmapSd(photoPaths[0], 480, 800);
            bitmap = ClippingPicture.rotateBitmap(bitmap, degree);
            // A request code other than 770 or 771 decodes the bitmap but neither shows it nor
            // uploads it.
            if (requestCode == 770) {
                ivHead.setImageBitmap(bitmap);
                upload(ClippingPicture.bitmapToBase64(bitmap), 1);
            } else if (requestCode == 771) {
                ivIdCard.setImageBitmap(bitmap);
                upload(ClippingPicture.bitmapToBase64(bitmap), 2);
            }
        }
    }

    /**
     * Position 1 means the head photo, and any other value means the ID-card photo. The preview is
     * already set before this call, so on failure it is put back to the placeholder while the
     * stored value stays as it was.
     */
    private void upload(String base64, final int position) {
        showLoadingDialog();
        MineAPI.getInstance().upload(base64, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                if (position == 1) {
                    // This response data is what updateInfo later sends as the photo value.
                    headPhoto = jsonResponse.getData();
                } else {
                    idCardPhoto = jsonResponse.getData();
                }
                showToast("上传成功");
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                if (position == 1) {
                    ivHead.setImageResource(R.drawable.info_head_img);
                } else {
                    ivIdCard.setImageResource(R.drawable.info_idcard_img);
                }
                showToast("上传失败");
                hideLoadingDialog();
            }
        });
    }

    private void getGoodsProfile() {
        showLoadingDialog();
        MineAPI.getInstance().getGoodsProfile(preference.getLong("customerId"), new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                // Both photo values come from the server profile, so an already uploaded photo
                // satisfies btnOk's check without being picked again.
                GoodsProfile goodsProfile = jsonResponse.getData(GoodsProfile.class);
                headPhoto = goodsProfile.getHeadPortrait();
                idCardPhoto = goodsProfile.getIdPhoto();
                if (StringUtil.isEmpty(headPhoto)) {
                    ivHead.setImageResource(R.drawable.info_head_img);
                } else {
                    ImageLoader.getInstance().displayImage(headPhoto, ivHead, UniversalImageLoaderUtil.getInstance());
                }

                if (StringUtil.isEmpty(idCardPhoto)) {
                    ivIdCard.setImageResource(R.drawable.info_idcard_img);
                } else {
                    ImageLoader.getInstance().displayImage(idCardPhoto, ivIdCard, UniversalImageLoaderUtil.getInstance());
                }
                edIdCard.setText(goodsProfile.getIdNumber());
                edName.setText(goodsProfile.getCustomerName());

                if (!StringUtil.isEmpty(goodsProfile.getIdNumber())){
                    edIdCard.setText(goodsProfile.getIdNumber());
                }
                // Have and Auditing both lock the form: the submit button is hidden, the text
                // fields are disabled and the photo views stop reacting, while the status reads
                // "under review".
                if (goodsProfile.getExamine() == ProfileExamine.Have.getKey() || goodsProfile.getExamine() == ProfileExamine.Auditing.getKey()) {
                    tvStatue.setText("审核中");
                    btnOk.setVisibility(View.GONE);
                    edName.setEnabled(false);
                    edIdCard.setEnabled(false);
                    ivIdCard.setClickable(false);
                    ivHead.setClickable(false);
                }
                // The profile's reasonFront text is shown as the hint under the status.
                tvStatueHint.setText(goodsProfile.getReasonFront());
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                showToast(jsonResponse.getMessage());
                hideLoadingDialog();
            }
        });
    }

    private void updateInfo() {
        showLoadingDialog();
        MineAPI.getInstance().updateGoodsProfile(idcardName, idcardNuber, idCardPhoto, headPhoto, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                showToast("提交成功");
                // On success the screen closes; hideLoadingDialog still runs after finish().
                finish();
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // Appending "" turns a null message into the text "null" instead of passing null
                // to showToast.
                showToast(jsonResponse.getMessage() + "");
                hideLoadingDialog();
            }
        });
    }

    //请求比对身份证照片
    private void getVerifyIdcard(String idcardName, String idcardNuber) {
        // The parameters shadow the fields of the same name; only the typed-in name and number are
        // sent, not the photos.
        showLoadingDialog();
        MineAPI.getInstance().getVerifyIdcard(idcardName, idcardNuber, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                GoodsProfile goodsProfile = jsonResponse.getData(GoodsProfile.class);
                // On success the audit row shows "match" and both inputs are disabled, so a
                // verified name and number can no longer be edited. The ID-card head image is
                // filled only if data came back.
                if (goodsProfile != null) {
                    idCardHeadPhoto = goodsProfile.getIdcardHP();
                    if (StringUtil.isEmpty(idCardHeadPhoto)) {
                        ivIdCardHead.setImageResource(R.drawable.info_head_img);
                    } else {
                        ImageLoader.getInstance().displayImage(bellatroUtil.getThumbnailUrl(idCardHeadPhoto), ivIdCardHead, UniversalImageLoaderUtil.getInstance());
                    }
                }
                rl_idCardAudit.setVisibility(View.VISIBLE);
                tvIdCarStatus.setText("一致");
                edIdCard.setEnabled(false);
                edName.setEnabled(false);
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // On failure the server's message replaces the status text, and the inputs stay
                // editable so the user can correct them.
                tvIdCarStatus.setText(jsonResponse.getMessage() + "");
                rl_idCardAudit.setVisibility(View.VISIBLE);

            }
        });
    }
}
