/*
 * Shows a full-width, dialog-style screen for entering a driver's phone, name, ID number, plate,
 * vehicle length and vehicle type, then either registers the driver or assigns them to an order.
 * Once the phone field holds 11 characters, the server is asked for an existing driver and the
 * form is filled from the reply. A complete ID number plus a name is checked with the server, and
 * a failure message is kept in message, which blocks submission while it is non-empty. tvOk runs
 * checkRquire, which calls getAddDriver and, when arranging, follows with getSelectDriver. A
 * driver picked from the team screen fills and locks the form instead.
 */
package com.bellatro.agent.function.home.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.activity.WebViewActivity;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.AddDriverData;
import com.bellatro.agent.bean.AddDriverList;
import com.bellatro.agent.bean.GoodsProfile;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.common.activity.SoftBoard;
import com.bellatro.agent.function.common.adapter.CarInfoAdapter;
import com.bellatro.agent.function.order.activity.GoldOrderActivity;
import com.bellatro.agent.function.order.activity.GoldOrderDetailsActivity;
import com.bellatro.agent.utils.KeyboardUtil;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.bellatro.agent.widgets.view.DialogNormal;
import com.bellatro.agent.widgets.view.InputListenerLayout;
import com.bellatro.agent.widgets.view.MyGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own views and as the callback for both car-info grids.
 * queryType tells the shared grid callback which grid was opened.
 */
public class AddTeamDialog extends FrameActivity implements View.OnClickListener, CarInfoAdapter.ICarTypeClickCListener {
    @InjectView(R.id.team_phone)
    EditText edPhone;
    @InjectView(R.id.team_name)
    EditText edName;
    @InjectView(R.id.team_idcard)
    EditText edIdCardNumber;
    @InjectView(R.id.team_carNumber)
    EditText edCarNumber;
    @InjectView(R.id.team_carLength)
    TextView edCarLength;
    @InjectView(R.id.team_carType)
    TextView edCarType;
    @InjectView(R.id.rl_idcardInfo)
    RelativeLayout rl_idcardInfo;
    @InjectView(R.id.team_idcar_status)
    TextView team_idcar_status;
    @InjectView(R.id.ivIdCardHead)
    ImageView ivIdCardHead;
    @InjectView(R.id.tvOk)
    TextView tvOk;
    @InjectView(R.id.tvCancel)
    TextView tvCancel;
    @InjectView(R.id.ivContact)
    ImageView ivContact;
    @InjectView(R.id.carLength_gridview)
    MyGridView carLength_gridview;
    @InjectView(R.id.carType_gridview)
    MyGridView carType_gridview;
    @InjectView(R.id.rl_keyboard)
    RelativeLayout rl_keyboard;
    @InjectView(R.id.tvFinish)
    TextView tvFinish;
    @InjectView(R.id.rl_IdCardKeyboard)
    RelativeLayout rl_IdCardKeyboard;
    @InjectView(R.id.tvIdCardFinish)
    TextView tvIdCardFinish;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvTeam)
    TextView tvTeam;
    @InjectView(R.id.ll_isShow)
    LinearLayout ll_isShow;
    @InjectView(R.id.tvAgreement)
    TextView tvAgreement;
    @InjectView(R.id.cb_driver)
    CheckBox cb_driver;
    @InjectView(R.id.tvdriverAgreement)
    TextView tvdriverAgreement;


    /**
     * Numbers read from a picked contact, after spaces, dashes and +86 are removed. This list
     * backs adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<String> phoneNums;
    private BellatroUtil bellatroUtil;
    //调出键盘
    private KeyboardUtil keyboardUtil;
    /**
     * Sent as the first argument of getAddDriver. It is 0 until a reply arrives, 1 after a
     * successful phone lookup and 2 after a successful ID check, so the latest successful reply
     * decides the value.
     */
    private int type;
    /**
     * Set only by a successful phone lookup. It stays 0 when the driver was entered by hand.
     */
    private long vehCustomerId = 0;
    private int vehicleLong;//车长
    private int vehicleType;//车型
    /**
     * Error text from the last failed ID check. checkRquire refuses to submit while it is
     * non-empty, and every successful reply and every phone-lookup failure reset it to "".
     */
    private String message = null;

    private CarInfoAdapter carLengthAdapter;
    private CarInfoAdapter carTypeAdapter;

    /**
     * Track whether the length and type grids are open, so tapping their fields toggles them.
     * Picking an item resets both flags.
     */
    private boolean showLength = false;
    private boolean showType = false;
    /**
     * 1 for the vehicle-type grid and 2 for the length grid. It is set when a field is tapped and
     * read in the grid callback.
     */
    private int queryType;
    private DialogNormal dialogNormal;
    private ListView lvPhone;
    private ArrayAdapter<String> adapter;
    /**
     * 1 means the driver is being assigned to orderNo rather than only added. It comes from the
     * caller and is forced to 1 when the team screen returns.
     */
    private int arrangeDriver = 0;
    private AddDriverList.AddDriver driverInfo;
    /**
     * Team-member ID sent to getSelectDriver. It comes from the add-driver reply or from the
     * driver picked on the team screen.
     */
    private String vehicleTeamId;
    private int keyId;
    private String orderNo;
    private int detalis;
    private SoftBoard id_keyboard;
    private boolean isVerify;
    /**
     * Name and ID number returned by the phone lookup. Verification runs only when the typed
     * values differ from these, so a driver filled in from the lookup is not checked again.
     */
    private String idCard;
    private String carNumber;
    private String nameStr;
    private int selectType = 2;
    /**
     * Holds the result code returned for request 66. Every check against 66 reads this field, so
     * only a result code of 66 puts the form in picked-driver mode, which skips phone and ID
     * verification and submits through getSelectDriver.
     */
    private int requestCodeNum = 0;
    private int insuranceType;
    @Override
    protected void receiveDataFromPreActivity() {
        // Missing extras leave the defaults. arrangeDriver and insuranceType fall back to 0, and
        // keyId and detalis read as 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            arrangeDriver = bundle.getInt("arrangeDriver", 0);
            keyId = bundle.getInt("keyId");
            orderNo = bundle.getString("orderNo");
            detalis = bundle.getInt("detalis");
            insuranceType = bundle.getInt("insuranceType",0);
        }
    }
    /**
     * Base address of the rental-agreement page. The tvdriverAgreement click appends an encrypted
     * orderNo= query to it.
     */
    private String rentalAgreement = "http://agreement.example:8888/front/f/tpl/getTplRentalAgreement.act?";
    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_add_team_dialog);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Stretches the window to the full display width so the dialog layout spans the screen.
        p.width = d.getWidth();  //宽度设置为屏幕
        getWindow().setAttributes(p);
        phoneNums = new ArrayList<>();
        adapter = new ArrayAdapter<String>(this, R.layout.dialog_list_item_left, phoneNums);
        bellatroUtil = BellatroUtil.getInstance(this);
        //软键盘
        edCarNumber.setOnTouchListener(listener);
        // The plate field and the ID field each get their own custom keypad. The touch listeners
        // below show one keypad and hide the other's panel.
        keyboardUtil = new KeyboardUtil(this, edCarNumber);

        edIdCardNumber.setOnTouchListener(onTouchListener);
        id_keyboard = new SoftBoard(this, this, edIdCardNumber);

        //车型
        carTypeAdapter = new CarInfoAdapter(this, 1);
        // Grid mode 1 lists vehicle types and mode 2 lists lengths, matching queryType 1 and 2 in
        // the grid callback. Both grids report back to this activity.
        carType_gridview.setAdapter(carTypeAdapter);
        carTypeAdapter.registerOnClick(this);

        //车长
        carLengthAdapter = new CarInfoAdapter(this, 2);
        carLength_gridview.setAdapter(carLengthAdapter);
        carLengthAdapter.registerOnClick(this);
        tvTitle.setText(arrangeDriver == 1 ? "安排司机" : "添加司机");

        // The team picker and the agreement row only make sense when assigning a driver, so they
        // are hidden in plain add mode.
        tvTeam.setVisibility(arrangeDriver == 1 ? View.VISIBLE : View.GONE);
        ll_isShow.setVisibility(arrangeDriver == 1 ? View.VISIBLE : View.GONE);

        tvAgreement.setText(insuranceType == 2 ? getString(R.string.insure_agreement) : getString(R.string.insure_no_agreement));

        // Registers the text watchers and the ID-layout change listener. Both read fields
        // initialised above, so they are set up last.
        editextChange();
        getVerify();
    }

    @Override
    protected void initListener() {
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        edCarLength.setOnClickListener(this);
        edCarType.setOnClickListener(this);
        edCarNumber.setOnClickListener(this);
        ivContact.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        edIdCardNumber.setOnClickListener(this);
        tvIdCardFinish.setOnClickListener(this);
        tvTeam.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvdriverAgreement.setOnClickListener(this);
    }

    @InjectView(R.id.input_idcard)
    InputListenerLayout input_idcard;
    //判断键盘是否是打开状态
    private void getVerify(){
        input_idcard.setOnChangedListener(new InputListenerLayout.OnChangedListener() {
            @Override
            public void onChanged(boolean isCha) {
                // Runs when the layout reports isCha as false, unless a team driver was picked. It
                // sends the ID check only if both the ID and the name are non-empty and either one
                // differs from the values the phone lookup returned.
                if (!isCha) {
                    if(requestCodeNum!=66){
                        String edIdCard = edIdCardNumber.getText().toString().trim();
                        String edName2 = edName.getText().toString().trim();
                        if (!StringUtil.isEmpty(edIdCard) && !StringUtil.isEmpty(edName2)) {
                            if(!edIdCard.equals(idCard) || !edName2.equals(nameStr)){
                                getVerifyIdcard(edIdCard, edName2);
                            }
                        }
                    }
                }
            }
        });
    }
    //手机号，身份证号监听
    private void editextChange() {

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString();
                if(requestCodeNum!=66){
                    // Fires on every edit, so reaching exactly 11 characters starts one lookup. A
                    // picked team driver skips it, because requestCodeNum is set before the phone
                    // text is filled in.
                    if(mobile.length()==11){
                        getVeifyMobile(mobile);
                    }
                }
            }
        });
        edCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strLength = s.toString();
                // A 7-character plate counts as complete, so the plate keypad closes by itself.
                if (!StringUtil.isEmpty(strLength) && strLength.length() == 7) {
                    keyboardUtil.hideKeyboard();
                    rl_keyboard.setVisibility(View.GONE);
                }
            }
        });
        // A complete 18-character ID number closes the ID keypad and is verified with the name,
        // except for a driver picked from the team list.
        edIdCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strLength = s.toString();
                // Uses at least 18 characters, so further edits past 18 close the keypad and may
                // verify again.
                if (!StringUtil.isEmpty(strLength) && strLength.length() >= 18) {
                    id_keyboard.hideKeyboard();
                    rl_IdCardKeyboard.setVisibility(View.GONE);

                    String edIdCard = edIdCardNumber.getText().toString().trim();
                    String edName2 = edName.getText().toString().trim();
                    if (requestCodeNum != 66 && !StringUtil.isEmpty(edIdCard) && !StringUtil.isEmpty(edName2)) {
                        if(!edIdCard.equals(idCard) || !edName2.equals(nameStr)){
                            getVerifyIdcard(edIdCard, edName2);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTeam://车队
                // Opens the team picker with request code 66. Its result is handled in
                // onActivityResult.
                openActivityNotClose(GoldCarTeamActivity.class, null,66);
                break;
            case R.id.ivContact://通讯录
                Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // Request code 1 marks the contact pick for onActivityResult.
                startActivityForResult(intent1, 1);
                break;
            case R.id.tvIdCardFinish://身份证键盘确认
                rl_IdCardKeyboard.setVisibility(View.GONE);
                // The same check as the ID watcher, without the picked-driver exception. Pressing
                // done re-verifies only when the ID or the name differs from the looked-up values.
                String edIdCard = edIdCardNumber.getText().toString().trim();
                String edName2 = edName.getText().toString().trim();
                if (!StringUtil.isEmpty(edIdCard) && !StringUtil.isEmpty(edName2)) {
                    if(!edIdCard.equals(idCard) || !edName2.equals(nameStr)){
                        getVerifyIdcard(edIdCard, edName2);
                    }
                }
                break;
            case R.id.tvFinish://车牌号键盘确认
                rl_keyboard.setVisibility(View.GONE);
                break;

            case R.id.team_carLength://车长
                // Setting queryType before toggling lets onClick(CarInfoAdapter, …) write the
                // chosen item into the length fields.
                queryType = 2;
                if (!showLength) {
                    carLength_gridview.setVisibility(View.VISIBLE);
                    showLength = true;
                } else {
                    carLength_gridview.setVisibility(View.GONE);
                    showLength = false;
                }
                break;
            case R.id.team_carType://车型
                queryType = 1;
                if (!showType) {
                    carType_gridview.setVisibility(View.VISIBLE);
                    showType = true;
                } else {
                    carType_gridview.setVisibility(View.GONE);
                    showType = false;
                }
                break;
            case R.id.tvAgreement://保险协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "保险协议");
                intent.putExtra("url", "http://www.insurance.example/protocol/insurance/insuranceClauseApp.html");
                startActivity(intent);
                break;
            case R.id.tvdriverAgreement://委托租车协议
                String orderNumber = "";
                try {
                    // Encrypts orderNo, then URL-encodes it with UTF-8. If this throws,
                    // orderNumber stays "" and the page opens with the base address alone.
                    orderNumber = "orderNo=" + URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(orderNo)),"utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FenguoUtil.openWebViewActivity(this,"示例科技与金牌经纪人委托租车协议",rentalAgreement+orderNumber,"");
                break;
            case R.id.tvCancel://关闭
                finish();
                break;
            case R.id.tvOk://确认添加
                checkRquire();
                break;
        }
    }

    /**
     * Checks the form in a fixed order and shows only the first failing message. Empty fields come
     * first, then a phone shorter than 11 characters, then a plate rejected by checkLicensePlate,
     * then an unticked agreement box, then any stored ID-check error. The ID number is not
     * trimmed, unlike the other fields.
     */
    private void checkRquire() {
        String edPhone2 = edPhone.getText().toString().trim();
        String edName2 = edName.getText().toString().trim();
        String edIdCard2 = edIdCardNumber.getText().toString();
        String edCarNum = edCarNumber.getText().toString().trim();
        String edCarLenStr = edCarLength.getText().toString().trim();
        String edCarTypeStr = edCarType.getText().toString().trim();

        if (StringUtil.isEmpty(edPhone2)) {
            showToast("请输入手机号码");
        } else if (StringUtil.isEmpty(edName2)) {
            showToast("请输入姓名");
        } else if (StringUtil.isEmpty(edIdCard2)) {
            showToast("请输入身份号");
        } else if (StringUtil.isEmpty(edCarNum)) {
            showToast("请输入车牌号");
        } else if (StringUtil.isEmpty(edCarLenStr)) {
            showToast("请输入车长");
        } else if (StringUtil.isEmpty(edCarTypeStr)) {
            showToast("请输入车型");
        }else if(edPhone2.length()<11){
            showToast("请输入正确的手机号码");
        }else if (!bellatroUtil.checkLicensePlate(edCarNum)) {
            showToast("请输入正确的车牌号");
        }else if(!cb_driver.isChecked()){
            showToast("请勾选同意《示例科技与金牌经纪人委托租车协议》");
        } else if (!StringUtil.isEmpty(message)) {
            showToast(message);
        }
        else {
            // A picked team driver is already registered, so only the assignment call is made,
            // using the team ID from that pick.
            if (requestCodeNum == 66) {
                getSelectDriver(edName2, edPhone2, edCarNum);
            } else {
                MobclickAgent.onEvent(this, "13");
                // Passes the values collected from the lookups and grids: type, vehicleLong,
                // vehicleType and vehCustomerId, which is 0 unless the phone lookup succeeded.
                getAddDriver(type, edPhone2, edIdCard2, edName2, vehicleLong, vehicleType, edCarNum, vehCustomerId);
            }
        }
    }

    private void getVeifyMobile(String mobile) {
        showLoadingDialog();
        HomeAPI.getInstance().getVeifyMobile(mobile, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // Shows the ID-photo panel and copies the existing driver's data into the form.
                // Lengths and types are shown as text from BellatroUtil but kept as their integer
                // codes.
                rl_idcardInfo.setVisibility(View.VISIBLE);
                AddDriverData addDriverData = jsonResponse.getData(AddDriverData.class);
                message = "";
                type = 1;
                vehCustomerId = addDriverData.getVehCustomerId();
                // These setText calls run the text watchers at once. The ID watcher therefore
                // compares against the idCard and nameStr values from before this reply, since
                // those are updated only at the end.
                edName.setText(addDriverData.getIdcardName());
                edIdCardNumber.setText(addDriverData.getIdcardNumber());
                edCarNumber.setText(addDriverData.getLicensePlate());
                edCarLength.setText(bellatroUtil.getVehicleLong(addDriverData.getVehicleLong()));
                vehicleLong = addDriverData.getVehicleLong();
                edCarType.setText(bellatroUtil.getVehicleType(addDriverData.getVehicleType()));
                vehicleType = addDriverData.getVehicleType();
                idCard = addDriverData.getIdcardNumber();
                carNumber = addDriverData.getLicensePlate();
                nameStr = addDriverData.getIdcardName();
                //设置图片
                ImageLoader.getInstance().displayImage(addDriverData.getIdcardHP(), ivIdCardHead, UniversalImageLoaderUtil.getInstance());
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // An unknown phone hides the photo panel and clears message, so the driver can
                // still be entered by hand.
                rl_idcardInfo.setVisibility(View.GONE);
                message = "";
                hideLoadingDialog();
                showToast(jsonResponse.getMessage() + "");
            }
        });
    }

    /**
     * On success it marks type 2, shows the returned photo and sets the status text to 一致. On
     * failure it stores the server message in message, which blocks checkRquire, and shows it with
     * a placeholder image.
     */
    private void getVerifyIdcard(String idCarNumber, String name) {
        showLoadingDialog();
        HomeAPI.getInstance().getVeifyIdCard(idCarNumber, name, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                type = 2;
                rl_idcardInfo.setVisibility(View.VISIBLE);
                GoodsProfile goodsProfile = jsonResponse.getData(GoodsProfile.class);
                team_idcar_status.setText("一致");
                //设置图片
                ImageLoader.getInstance().displayImage(goodsProfile.getIdcardHP(), ivIdCardHead, UniversalImageLoaderUtil.getInstance());
                message = "";
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                rl_idcardInfo.setVisibility(View.VISIBLE);
                ivIdCardHead.setImageResource(R.drawable.info_idcard);
                message = jsonResponse.getMessage() + "";
                team_idcar_status.setText(jsonResponse.getMessage() + "");
            }
        });
    }

    private void getAddDriver(int type, String mobile, String idcardNumber, String idcardName, int vehicleLong, int vehicleType, String licensePlate, long vehCustomerId) {
        showLoadingDialog();
        HomeAPI.getInstance().getAddDriver(type, mobile, idcardNumber, idcardName, vehicleLong, vehicleType, licensePlate, vehCustomerId, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // In arrange mode the new team-member ID from the reply goes straight into the
                // assignment call. Otherwise the screen closes.
                if (arrangeDriver == 1) {
                    AddDriverData addDriverData = jsonResponse.getData(AddDriverData.class);
                    vehicleTeamId = addDriverData.getId() + "";
                    getSelectDriver(idcardName, mobile, licensePlate);
                } else {
                    finish();
                }
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // In arrange mode, this one status still carries a team-member ID in its data and
                // continues to the assignment, as on success. Every other failure only shows the
                // message.
                if (arrangeDriver == 1 && String.valueOf(jsonResponse.getStatus()).equals("VEHICLETEAM500463")) {
                    AddDriverData addDriverData = jsonResponse.getData(AddDriverData.class);
                    vehicleTeamId = addDriverData.getId() + "";
                    getSelectDriver(idcardName, mobile, licensePlate);
                } else {
                    showToast("" + jsonResponse.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //获取联系人的Uri，类似content://com.android.contacts/contacts/1的格式，有了uri后，根据ID就可以查到其他所需信息
            ContentResolver contentResolver = getContentResolver();
            // Reads the picked contact's name and ID, then queries all of its phone numbers by
            // contact ID.
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null,
                    null);
            if (cursor == null || cursor.getCount() < 1) {
                showToast("您已拒绝获取联系人，请先开启此功能权限");
                return;
            }
            cursor.moveToFirst();
            String username = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
                            + contactId, null, null);
            // The name is written first. It stays in the phone field only when the contact has no
            // numbers.
            edPhone.setText(username);
            phoneNums.clear();
            while (phone.moveToNext()) {
                String usernumber = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Cleans each number, for example "+86 123-4567-8901" becomes "12345678901", which
                // is 11 characters and so triggers the phone lookup when set.
                usernumber = usernumber.replace(" ", "");
                usernumber = usernumber.replace("-", "");
                usernumber = usernumber.replace("+86", "");
                phoneNums.add(usernumber);
            }
            // One number is filled in directly. Several open a list dialog, which is built once
            // and reused, and the shared adapter is refreshed from the refilled phoneNums.
            if (phoneNums.size() == 1) {
                edPhone.setText(phoneNums.get(0));
            } else if (phoneNums.size() > 1) {
                if (dialogNormal == null) {
                    dialogNormal = new DialogNormal(this,
                            R.layout.phone_list);
                    lvPhone = (ListView) dialogNormal
                            .findViewById(R.id.lv);
                    lvPhone.setAdapter(adapter);
                    lvPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            edPhone.setText(phoneNums.get(position));
                            dialogNormal.dismiss();

                        }
                    });
                }
                adapter.notifyDataSetChanged();
                dialogNormal.show();
            }
        }else if (requestCode == 66){
            // Set before the fields are filled, so the phone and ID watchers already see the
            // picked-driver state and skip verification.
            requestCodeNum = resultCode;
            arrangeDriver = 1;
            if(data != null){
                        driverInfo = JsonUtil.fromJson(data.getStringExtra("teamInfo"), AddDriverList.AddDriver.class);
                        vehicleTeamId = driverInfo.getId()+"";
                        // Fills the form from the picked driver's JSON and disables each field so
                        // the submitted values match the team record. vehicleLong and vehicleType
                        // are not updated here.
                        edPhone.setText(driverInfo.getMobile());
                        edPhone.setEnabled(false);
                        edName.setText(driverInfo.getIdcardName());
                            edName.setEnabled(false);
                        edIdCardNumber.setText(driverInfo.getIdcardNumber());
                          edIdCardNumber.setEnabled(false);
                        edCarNumber.setText(driverInfo.getVehiclePlate());
                        edCarNumber.setEnabled(false);
                        edCarLength.setText(bellatroUtil.getVehicleLong(driverInfo.getVehicleLong()));
                        edCarLength.setEnabled(false);
                        edCarType.setText(bellatroUtil.getVehicleType(driverInfo.getVehicleType()));
                    edCarType.setEnabled(false);
                ll_isShow.setVisibility(arrangeDriver == 1 ? View.VISIBLE : View.GONE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(CarInfoAdapter carInfoAdapter, String carType, String cartypeCode) {
        // cartypeCode must be an integer string, because Integer.valueOf throws otherwise. The
        // chosen grid closes after the pick.
        if (queryType == 1) {//车辆类型
            edCarType.setText(carType);
            vehicleType = Integer.valueOf(cartypeCode);
            carType_gridview.setVisibility(View.GONE);
        } else if (queryType == 2) {//车辆长度
            // Length labels get the 米 suffix, so "4.2" shows as "4.2米", except the 不限 entry, which
            // is shown as it is.
            edCarLength.setText(!carType.equals("不限") ? carType + "米" : carType);
            vehicleLong = Integer.valueOf(cartypeCode);
            carLength_gridview.setVisibility(View.GONE);
        }
        // Both flags are reset, so the next tap on either field opens its grid again.
        showLength = false;
        showType = false;
    }

    private View.OnTouchListener listener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Shows the plate keypad, hides the ID keypad panel and suppresses the system
            // keyboard. It returns false so the field still handles the touch itself.
            rl_IdCardKeyboard.setVisibility(View.GONE);
            rl_keyboard.setVisibility(View.VISIBLE);
            keyboardUtil.hideSoftInputMethod();
            keyboardUtil.showKeyboard();
            return false;
        }
    };
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Mirror of the plate listener for the ID field, which keeps only one custom keypad
            // panel visible at a time.
            rl_keyboard.setVisibility(View.GONE);
            rl_IdCardKeyboard.setVisibility(View.VISIBLE);
            id_keyboard.hideSoftInputMethod();
            id_keyboard.showKeyboard();
            return false;
        }
    };

    private void getSelectDriver(String idcardName, String mobile, String licensePlate) {
        showLoadingDialog();
        // Assigns the driver to orderNo under vehicleTeamId, so vehicleTeamId must be set before
        // this call.
        HomeAPI.getInstance().getSelectDriver(
                2, idcardName, mobile, licensePlate, this.vehicleTeamId, orderNo, new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        // When opened from order details, it reopens the order list with flag 1
                        // and closes the details screen through its static activity reference. It
                        // also closes the old list unless keyId is 7. Otherwise this screen simply
                        // finishes.
                        if (detalis == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("flag", 1);
                            openActivity(GoldOrderActivity.class, bundle);
                            GoldOrderDetailsActivity.activity.finish();
                            if (keyId != 7) {
                                GoldOrderActivity.activity.finish();
                            }
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        showToast(jsonResponse.getMessage()+"");
                    }
                }
        );
    }
}
