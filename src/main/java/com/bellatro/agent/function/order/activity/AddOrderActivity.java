/*
 * Screen where an agent places an order that pairs one goods source with one driver. initData
 * reads the intent extras according to flag 1 to 4 and builds display strings. getMore turns
 * comma-separated vehicle-length codes and destination id lists into readable text, which getData
 * then shows. Placing the order needs fees, an uploaded dispatch-note photo and the ticked
 * agreement. isRequest stops double submits. onResume checks the deposit state and may offer a
 * payment flow; jumb suppresses that check after returning from the dialer or the photo picker.
 */
package com.bellatro.agent.function.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.photowall.PhotoWallType;
import com.fenguo.library.util.CheckUtil;
import com.fenguo.library.util.ClippingPicture;
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.util.SdCardUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.api.OrderAPI;
import com.bellatro.agent.bean.AddDriverList;
import com.bellatro.agent.bean.AllCarSourceList;
import com.bellatro.agent.bean.FailOrderList;
import com.bellatro.agent.bean.IntentionalDriverList;
import com.bellatro.agent.bean.IsVipData;
import com.bellatro.agent.bean.LineNumber;
import com.bellatro.agent.bean.ReleaseGoodsList;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.mine.business.SwtActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.td.macaupay.sdk.macaupay.InitMacauPay;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

/**
 * 新增下单
 */
public class AddOrderActivity extends FrameActivity implements View.OnClickListener {

    /**
     * toolbar
     */
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 派车单上传提示
     */
    @InjectView(R.id.tvOrderHint)
    TextView tvOrderHint;
    /**
     * 司机头像
     */
    @InjectView(R.id.ivHead)
    ImageView ivHead;
    /**
     * 司机名字
     */
    @InjectView(R.id.tvDriverName)
    TextView tvDriverName;
    /**
     * 车牌号
     */
    @InjectView(R.id.tvCarNumber)
    TextView tvCarNumber;
    /**
     * 出发地
     */
    @InjectView(R.id.tvOrderStartAddr)
    TextView tvOrderStartAddr;
    /**
     * 目的地
     */
    @InjectView(R.id.tvOrderEndAddr)
    TextView tvOrderEndAddr;
    /**
     * 货物详情
     */
    @InjectView(R.id.tvCarInfo)
    TextView tvCarInfo;
    /**
     * 备注
     */
    @InjectView(R.id.tvOrderRemark)
    TextView tvOrderRemark;
    /**
     * 信息费
     */
    @InjectView(R.id.edInfoFree)
    EditText edInfoFree;
    /**
     * 运费
     */
    @InjectView(R.id.edTotalFree)
    EditText edTotalFree;
    /**
     * 派车单照片
     */
    @InjectView(R.id.ivSendcar_order)
    ImageView ivSendcar_order;
    /**
     * 协议勾选
     */
    @InjectView(R.id.cb_order)
    CheckBox cb_order;
    /**
     * 公正交易协议
     */
    @InjectView(R.id.tvOrderAgreement)
    TextView tvOrderAgreement;
    /**
     * 下单按钮
     */
    @InjectView(R.id.orderBtn)
    Button orderBtn;
    /**
     * 拨打电话
     */
    @InjectView(R.id.ivDetail)
    ImageView ivDetail;

    private String endAddr;// 目的地
    private String startAddr;// 出发地
    private String goodsInfo;// 货物详情
    private String remark;// 备注
    private String headPhoto;// 司机头像
    private long driverId;// 司机id
    private String driverName;// 司机姓名
    private String carNumber;// 车牌号
    private long goodsSourceId;// 货源id
    private String infoFree;// 信息费
    private String totalFree;// 运费
    /**
     * Stays null until an upload succeeds; the order button refuses to submit while it is empty.
     */
    private String sendPhotoUrl = null;// 派车单图片路径
    private String mobile;// 拨打电话
    /**
     * Chooses which extras initData parses (1 to 4); getMore also reads it to skip building the
     * length text when it is 3.
     */
    private int flag;// 传递值
    /**
     * Read only for flags 2 and 3. A value of 1 parses driverInfo as an AddDriver, and any other
     * value parses it as a CarSource.
     */
    private int status;// 传递值
    private FailOrderList.FaileOrder faileOrder;// 接收失败订单详情
    private ReleaseGoodsList.ReleaseGoods releaseGoods;// 接收发布货源详情
    private AddDriverList.AddDriver addDriver;//接收添加的司机详情
    private AllCarSourceList.CarSource carSource;//接收所有车源详情
    /**
     * Shared gate. It is false while an order request is in flight, and it also decides whether
     * onResume runs the deposit query. Failure callbacks and the pay path set it back to true.
     */
    private boolean isRequest = true;
    /**
     * Set to 1 before opening the dialer or the photo wall, so coming back does not repeat the
     * deposit query. Reset to 0 only on the pay path.
     */
    private int jumb = 0;// 是否跳转到其他页面
    /**
     * Filled by getMore with each length name followed by "/"; flags 1, 2 and 4 append it to
     * goodsInfo.
     */
    private StringBuffer carLenth;
    private BellatroUtil bellatroUtil;
    private ProvincesCascade pc;// 地址3级联动
    private StringBuffer city;
    private String destMultProvince;//目的地多个地址
    private String destMultCity;//目的地多个城市
    private String destMultArea;//目的地多个区县
    private String lenth;//车长
    /**
     * Readable destination names joined by commas, with no trailing comma; getMore writes it.
     */
    private String moreCity;//多个目的地
    private IntentionalDriverList.IntentionalDriver intentionalDriver;//意向司机详情
    /**
     * Kept from the last successful deposit query because the dialog's pay callback reads it
     * later.
     */
    private IsVipData isVipData;
    private boolean isVip;
    // 公正交易协议地址
    private String agreementUrl = "http://agreement.example:8888/front/f/tpl/getConsignmenAgreement.act?";

    @Override
    protected void onResume() {
        // The query runs on the first resume and again after the pay path resets jumb. It is
        // skipped while an order is in flight and after returns from the dialer or photo picker.
        if (isRequest && jumb == 0) {
            getQueryVip();
        }
        super.onResume();
    }

    @Override
    protected void initData() {
        // Created before the extras are parsed, because getMore and every address lookup below go
        // through pc.
        pc = ProvincesCascade.newInstance(this, 2);
        bellatroUtil = BellatroUtil.getInstance(this);
        // With no extras, every display field keeps its default and getData shows empty or null
        // text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getInt("status", 0);//status判断司机信息的来源
            flag = bundle.getInt("flag", 0);// 页面传值, 判断是哪个界面传递过来的
            // Flag 1 rebuilds the screen from a failed order, including its own driver and plate.
            if (bundle.getInt("flag", 0) == 1) {// 失败订单跳过来
                faileOrder = JsonUtil.fromJson(getIntent().getStringExtra("orderList"), FailOrderList.FaileOrder.class);
                destMultProvince = faileOrder.getDestMultProvince();
                destMultCity = faileOrder.getDestMultCity();
                destMultArea = faileOrder.getDestMultArea();

                lenth = faileOrder.getVlCode();
                // Must run before goodsInfo and endAddr are built, because it fills carLenth and
                // moreCity.
                getMore();

                goodsSourceId = faileOrder.getGsId();
                driverId = faileOrder.getDriverId();
                isVip = faileOrder.isGuarantee();
                headPhoto = faileOrder.getHp();
                driverName = faileOrder.getCustName();
                mobile = faileOrder.getMobile();

                startAddr = pc.getPositionNameById(faileOrder.getsProvince(), faileOrder.getsCity(), faileOrder.getsArea(), 3);
                // An empty multi-destination province list means a single destination, so the
                // order's own destination ids are used; otherwise the joined names are used.
                if (StringUtil.isEmpty(destMultProvince)) {
                    endAddr = pc.getPositionNameById(faileOrder.getdProvince(), faileOrder.getdCity(), faileOrder.getdArea(), 3);
                } else {
                    endAddr = moreCity;
                }

                // A weight of zero or less drops the segment. A positive weight becomes the number
                // followed by "吨/", and volume works the same way with "方/".
                String goodsWeight = "";
                if (faileOrder.getgWeight() > 0) {
                    goodsWeight = faileOrder.getgWeight() + "吨/";
                }

                String goodsVolume = "";
                if (faileOrder.getgVolume() > 0) {
                    goodsVolume = faileOrder.getgVolume() + "方/";
                }

                // Segments are joined in a fixed order: name, "/", weight, volume, the lengths
                // each ending in "/", then the vehicle type name. For example, a name with no
                // weight or volume and one length gives name + "/" + length + "/" + type.
                goodsInfo = faileOrder.getgName() + "/" + goodsWeight + goodsVolume + carLenth.toString() + bellatroUtil.getVehicleType(faileOrder.getVtCode());
                remark = faileOrder.getgRemark();

                carNumber = faileOrder.getLicPlate();
            } else if (bundle.getInt("flag", 0) == 2) {// 发布货源跳过来
                releaseGoods = JsonUtil.fromJson(getIntent().getStringExtra("orderList"), ReleaseGoodsList.ReleaseGoods.class);
                destMultProvince = releaseGoods.getDestMultProvince();
                destMultCity = releaseGoods.getDestMultCity();
                destMultArea = releaseGoods.getDestMultArea();

                lenth = releaseGoods.getVehicleLongStr();
                getMore();

                // The AddDriver and CarSource beans use different getter names for the same five
                // display values.
                if (status == 1) {
                    addDriver = JsonUtil.fromJson(getIntent().getStringExtra("driverInfo"), AddDriverList.AddDriver.class);
                    headPhoto = addDriver.getHeadPortrait();
                    driverId = addDriver.getVehCustomerId();
                    carNumber = addDriver.getVehiclePlate();
                    driverName = addDriver.getIdcardName();
                    mobile = addDriver.getMobile();
                } else {
                    carSource = JsonUtil.fromJson(getIntent().getStringExtra("driverInfo"), AllCarSourceList.CarSource.class);
                    headPhoto = carSource.getHeadPortrait();
                    driverId = carSource.getCustomerId();
                    carNumber = carSource.getLicensePlate();
                    driverName = carSource.getCustomerName();
                    mobile = carSource.getMobile();
                }

                goodsSourceId = releaseGoods.getId();

                // The goods source stores ids as strings, so each id is converted with
                // StringUtil.toLong before the lookup.
                startAddr = pc.getPositionNameById(StringUtil.toLong(releaseGoods.getStartProvince()), StringUtil.toLong(releaseGoods.getStartCity()), StringUtil.toLong(releaseGoods.getStartArea()), 3);
                if (StringUtil.isEmpty(destMultProvince)) {
                    endAddr = pc.getPositionNameById(StringUtil.toLong(releaseGoods.getDestinationProvince()), StringUtil.toLong(releaseGoods.getDestinationCity()), StringUtil.toLong(releaseGoods.getDestinationArea()), 3);
                } else {
                    endAddr = moreCity;
                }

                String goodsWeight = "";
                if (releaseGoods.getGoodsWeight() > 0) {
                    goodsWeight = releaseGoods.getGoodsWeight() + "吨/";
                }

                String goodsVolume = "";
                if (releaseGoods.getGoodsVolume() > 0) {
                    goodsVolume = releaseGoods.getGoodsVolume() + "方/";
                }

                goodsInfo = releaseGoods.getGoodsName() + "/" + goodsWeight + goodsVolume + carLenth.toString() + bellatroUtil.getVehicleType(releaseGoods.getVehicleType());
                remark = releaseGoods.getRemark();
            } else if (bundle.getInt("flag", 0) == 3) {// 选择货源跳过来
                destMultProvince = getIntent().getStringExtra("destMultProvince");
                destMultCity = getIntent().getStringExtra("destMultCity");
                destMultArea = getIntent().getStringExtra("destMultArea");

                lenth = getIntent().getStringExtra("carLenth");
                // With flag 3, getMore skips the length text, so carLenth stays unset here; this
                // branch never reads it.
                getMore();
                goodsSourceId = bundle.getLong("goodsSourceId", 0);
                startAddr = bundle.getString("startAddr");
                // This branch always uses the joined multi-destination text, even for a single
                // destination.
                endAddr = moreCity;
                goodsInfo = bundle.getString("goodsInfo");
                remark = bundle.getString("remark");

                if (status == 1) {
                    addDriver = JsonUtil.fromJson(getIntent().getStringExtra("driverInfo"), AddDriverList.AddDriver.class);
                    headPhoto = addDriver.getHeadPortrait();
                    driverId = addDriver.getVehCustomerId();
                    carNumber = addDriver.getVehiclePlate();
                    driverName = addDriver.getIdcardName();
                    mobile = addDriver.getMobile();
                } else {
                    carSource = JsonUtil.fromJson(getIntent().getStringExtra("driverInfo"), AllCarSourceList.CarSource.class);
                    headPhoto = carSource.getHeadPortrait();
                    driverId = carSource.getCustomerId();
                    carNumber = carSource.getLicensePlate();
                    driverName = carSource.getCustomerName();
                    mobile = carSource.getMobile();
                }
            } else if (bundle.getInt("flag", 0) == 4) {// 意向司机跳过来
                releaseGoods = JsonUtil.fromJson(getIntent().getStringExtra("orderList"), ReleaseGoodsList.ReleaseGoods.class);
                intentionalDriver = JsonUtil.fromJson(getIntent().getStringExtra("driverInfo"), IntentionalDriverList.IntentionalDriver.class);

                destMultProvince = releaseGoods.getDestMultProvince();
                destMultCity = releaseGoods.getDestMultCity();
                destMultArea = releaseGoods.getDestMultArea();

                lenth = releaseGoods.getVehicleLongStr();
                lenth = releaseGoods.getVehicleLongStr();
                goodsSourceId = releaseGoods.getId();
                // The id and length are read before getMore, but only lenth and the destination
                // lists matter to it.
                getMore();

                startAddr = pc.getPositionNameById(StringUtil.toLong(releaseGoods.getStartProvince()), StringUtil.toLong(releaseGoods.getStartCity()), StringUtil.toLong(releaseGoods.getStartArea()), 3);
                // As with flag 3, endAddr always takes moreCity here.
                endAddr = moreCity;

                String goodsWeight = "";
                if (releaseGoods.getGoodsWeight() > 0) {
                    goodsWeight = releaseGoods.getGoodsWeight() + "吨/";
                }

                String goodsVolume = "";
                if (releaseGoods.getGoodsVolume() > 0) {
                    goodsVolume = releaseGoods.getGoodsVolume() + "方/";
                }

                goodsInfo = releaseGoods.getGoodsName() + "/" + goodsWeight + goodsVolume + carLenth.toString() + bellatroUtil.getVehicleType(releaseGoods.getVehicleType());
                remark = releaseGoods.getRemark();

                headPhoto = intentionalDriver.getHeadPortrait();
                driverId = intentionalDriver.getCustomerId();
                carNumber = intentionalDriver.getLicensePlate();
                driverName = intentionalDriver.getCustomerName();
                mobile = intentionalDriver.getMobile();
            }
        }
    }

    //多个地址
    private void getMore() {
        // lenth must be empty (no length segment) or one number or comma-separated numbers;
        // Integer.valueOf throws on non-numeric text. Flag 3 skips this because its goods line is
        // already built.
        if (flag != 3) {
            // Rebuilt on each call, so a repeated call does not keep earlier lengths.
            carLenth = new StringBuffer();
            // For example, "3,5" gives two lookups, each name followed by "/". A single code gives
            // one lookup, and an empty value leaves carLenth empty.
            if (!StringUtil.isEmpty(lenth) && lenth.contains(",")) {
                String[] carLengthStrArray = lenth.split(",");
                for (int i = 0; i < carLengthStrArray.length; i++) {
                    carLenth.append(bellatroUtil.getVehicleLong(Integer.valueOf(carLengthStrArray[i])) + "/");
                }
            } else if (!StringUtil.isEmpty(lenth)) {
                carLenth.append(bellatroUtil.getVehicleLong(Integer.valueOf(lenth)) + "/");
            }
        }

        city = new StringBuffer();
        // Province, city and area lists are split in parallel and indexed by the province count.
        // The city and area lists therefore need at least as many entries as provinces, or
        // indexing throws.
        if (!StringUtil.isEmpty(destMultProvince) && destMultProvince.contains(",")) {
            String[] destMultProvinceArray = destMultProvince.split(",");
            String[] destMultCityArray = destMultCity.split(",");
            String[] destMultAreaArray = destMultArea.split(",");
            for (int i = 0; i < destMultProvinceArray.length; i++) {
                city.append(pc.getPositionNameById(StringUtil.toLong(destMultProvinceArray[i]), StringUtil.toLong(destMultCityArray[i]), StringUtil.toLong(destMultAreaArray[i]), 3) + ",");
            }
        } else {
            // A single destination with no comma still gets a trailing comma, so the trim below
            // handles both branches alike.
            city.append(pc.getPositionNameById(StringUtil.toLong(destMultProvince), StringUtil.toLong(destMultCity), StringUtil.toLong(destMultArea), 3) + ",");
        }
        // Removes the last character, the trailing comma; for example "A,B," becomes "A,B". The
        // else branch always appends a comma, so the substring branch is the one taken.
        moreCity = StringUtil.isEmpty(city.toString()) ? city.toString() : city.substring(0, city.toString().length() - 1).toString();
    }

    @Override
    protected void initComponent() {
        // The layout is set before the toolbar and hint are touched. getData reads values that
        // initData stored, so the screen shows empty text if it runs before initData.
        setContentView(R.layout.activity_add_order);
        setToolbar(toolbar);
        tvOrderHint.setText(Html.fromHtml("请按照示列上传派车单<font color=#999999>（请务必确保照片清晰可见)</font>"));
        getData();
    }

    @Override
    protected void initListener() {
        // Only four views react to taps; all go through onClick below.
        orderBtn.setOnClickListener(this);
        tvOrderAgreement.setOnClickListener(this);
        ivSendcar_order.setOnClickListener(this);
        ivDetail.setOnClickListener(this);
    }

    /**
     * 获取页面静态数据填充页面
     */
    private void getData() {
        // The head photo is loaded asynchronously by the image loader; the text fields are set at
        // once.
        ImageLoader.getInstance().displayImage(headPhoto, ivHead, UniversalImageLoaderUtil.getInstance());
        tvDriverName.setText(driverName);
        tvCarNumber.setText(carNumber);
        tvCarInfo.setText(goodsInfo);
        tvOrderStartAddr.setText(startAddr);
        tvOrderEndAddr.setText(endAddr);
        tvOrderRemark.setText(remark);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    public void onClick(View v) {
        // Taps are routed by view id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.ivDetail:// 拨打电话
                // Marks an outside trip so the next onResume skips the deposit query.
                jumb = 1;
                telPhone(mobile);
                break;
            case R.id.ivSendcar_order:// 派车单照片
                jumb = 1;
                // Opens the photo picker for one image with request code 770; onActivityResult
                // only uses results carrying that same code.
                FenguoUtil.openPhotoWallActivity(AddOrderActivity.this, SdCardUtil.getCaremaPath(AddOrderActivity.this), 1, PhotoWallType.PICK.getType(), true, 770);
                break;
            case R.id.tvOrderAgreement:// 公正交易协议
                // Each part defaults to empty. If encoding throws, the parts built before the
                // failure are kept, and the page opens with only those parameters.
                String goodsId = "";
                String agentId = "";
                String driveId = "";
                try {
                    // Each id is AES-encoded, then URL-encoded as UTF-8 so the result can sit in a
                    // query string.
                    goodsId = "goodsSourceId=" + URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(goodsSourceId)), "utf-8");
                    // The agent id comes from the stored preference under "customerId", not from
                    // the intent.
                    agentId = "&agentId=" + URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId"))), "utf-8");
                    driveId = "&driverId=" + URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(driverId)), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FenguoUtil.openWebViewActivity(this, "公正交易协议", agreementUrl + goodsId + agentId + driveId, "");
                break;
            case R.id.orderBtn:// 下单
                // Checks run in a fixed order and stop at the first failure, so one toast names
                // the first missing item.
                infoFree = edInfoFree.getText().toString().trim();
                totalFree = edTotalFree.getText().toString().trim();
                if (StringUtil.isEmpty(infoFree)) {
                    showToast("请填写信息费");
                } else if (StringUtil.isEmpty(totalFree)) {
                    showToast("请填写运费");
                } else if (StringUtil.isEmpty(sendPhotoUrl)) {
                    showToast("请上传派车单照");
                } else if (!cb_order.isChecked()) {
                    showToast("请勾选同意公正交易协议");
                } else if (isRequest) {
                    MobclickAgent.onEvent(this,"9");
                    isRequest = false;
                    getAddOrder();
                } else {
                    showToast("请求已发送，请稍后再试");
                }
                break;
        }
    }

    /**
     * 新增下单api
     */
    private void getAddOrder() {
        showLoadingDialog();
        // Sends both fees as the trimmed text typed, together with the uploaded photo URL.
        OrderAPI.getInstance().getAddOrder(goodsSourceId, driverId, infoFree, totalFree, sendPhotoUrl, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast("下单成功");
                // isRequest stays false after success, so this screen cannot submit again.
                openActivity(MyOrderActivity.class, null);
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(String.valueOf(jsonResponse.getMessage()));
                // Re-enables submitting so the user can correct the data and tap again.
                isRequest = true;
            }
        });
    }

    /**
     * 选择派车单照片后压缩、旋转并上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result, for example from a cancelled picker, is ignored.
        if (data != null) {
            // Only the first path is used, matching the single-image pick started in onClick.
            String[] photoPaths = data.getStringArrayExtra("photo_result");
            int degree = ClippingPicture.readPictureDegree(photoPaths[0]);
            // Decodes a downsized bitmap to limit memory, then applies the rotation read from the
            // file so the preview is upright.
            Bitmap bitmap = ClippingPicture.decodeResizeBitmapSd(photoPaths[0], 480, 800);
            bitmap = ClippingPicture.rotateBitmap(bitmap, degree);
            // Decoding happens before this check, so any result that carries data is decoded even
            // if its request code is not 770.
            if (requestCode == 770) {
                ivSendcar_order.setImageBitmap(bitmap);
                // The preview is shown before the upload finishes; the upload sends the bitmap as
                // a Base64 string.
                upload(ClippingPicture.bitmapToBase64(bitmap));
            }
        }
    }

    /**
     * 图片上传api
     *
     * @param img
     */
    private void upload(final String img) {
        showLoadingDialog();
        MineAPI.getInstance().upload(img, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // The returned data becomes the photo URL that the order request sends.
                sendPhotoUrl = jsonResponse.getData();
                showToast("上传成功");
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // A failed upload restores the placeholder image, but any URL from an earlier
                // successful upload is kept.
                ivSendcar_order.setImageResource(R.drawable.info_head);
                showToast("上传失败");
                hideLoadingDialog();
            }
        });
    }

    /**
     * Prompts for the deposit. Each "X" in the message resource is replaced with the amount, so
     * 500 turns "X" into "500".
     */
    private void getIsVip(final int isVipMoney) {
        TipsDialog.makeDialog(this, "您尚未缴纳保证金", getString(R.string.order_isVip).replaceAll("X", String.valueOf(isVipMoney)), "再等等", "缴纳", new TipsDialog.onDialogListener() {
            @Override
            public void onOkClick() {
                // The listener's OK button closes the screen instead of letting the order
                // continue.
                finish();
            }

            @Override
            public void onCancelClick() {

                // Pays only the shortfall, using the balance truncated to an int. For example, a
                // bond of 500 and a balance of 120.7 give 500 - 120 = 380.
                if (isVipData.getBond() > (int) isVipData.getBalance()) {
                    // Resetting jumb and isRequest makes the next onResume, after the payment
                    // screen, query the deposit again.
                    jumb = 0;
                    isRequest = true;
                    getSerialNumber(String.valueOf(isVipData.getBond() - (int) isVipData.getBalance()));
                }
            }
        }).show();

    }

    /**
     * 保证金
     */
    private void getQueryVip() {
        showLoadingDialog();
        OrderAPI.getInstance().getQueryVip(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                isVipData = jsonResponse.getData(IsVipData.class);
                // The dialog appears only for non-VIP accounts whose bond is above the truncated
                // balance; otherwise the screen stays usable with no prompt.
                if (!isVipData.isVip() && isVipData.getBond() > (int) isVipData.getBalance()) {
                    getIsVip(isVipData.getBond());
                }
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(String.valueOf(jsonResponse.getMessage()));
                // Sets isRequest back to true so a later resume can retry the query.
                isRequest = true;
            }
        });
    }

    /**
     * 获取支付订单号
     *
     * @param money 要充值的金额
     */
    private void getSerialNumber(String money) {
        // The loading dialog is shown only when the inherited showDialog flag is set; both
        // callbacks still call hideLoadingDialog.
        if (showDialog)
            showLoadingDialog();
        MineAPI.getInstance().getSerialNumber(money, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                LineNumber serialNumber = jsonResponse.getData(LineNumber.class);
                // Payment starts only when an order id came back; a null id shows a failure toast.
                if (!CheckUtil.isNull(serialNumber.getORDERID())) {
                    // The payment SDK's server URL is set before the payment screen opens, by
                    // appending a fixed path to the returned base URL.
                    InitMacauPay.setServerUrl(serialNumber.getURL() + "/RMobPay/");
                    SwtActivity.next(AddOrderActivity.this, serialNumber);
                } else {
                    showToast("订单号获取失败");
                }
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                showToast(String.valueOf(jsonResponse.getMessage()));
                hideLoadingDialog();
            }
        });
    }

}
