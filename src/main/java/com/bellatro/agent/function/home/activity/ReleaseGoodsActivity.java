/*
 * Screen where the user fills in and publishes a goods listing: delivery date, start place, up to
 * three destinations, goods name, weight or volume, truck length and type, and a remark. Start and
 * end places come from two PublicSelectCityFragment panels through one shared listener. End-place
 * codes are held in three parallel lists, and the slot written is chosen by mEndPlaceIndex. Truck
 * length, truck type, goods name and remark picks arrive through fragment and adapter callbacks.
 * The release button reads the fields, validates them and joins the destination codes into comma
 * lists before calling HomeAPI. On success it may open AddOrderActivity, saves the goods-name and
 * remark lists to SharedPreferences, and finishes.
 */
package com.bellatro.agent.function.home.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.ReleaseGoodsList;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.home.adapter.GoodsNameAdapter;
import com.bellatro.agent.function.home.adapter.RemarkAdapter;
import com.bellatro.agent.function.home.frament.PublicSelectCityFragment;
import com.bellatro.agent.function.home.frament.SelectCarLengthFragment;
import com.bellatro.agent.function.home.frament.SelectCarTypeFragment;
import com.bellatro.agent.function.order.activity.AddOrderActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.widgets.view.MyGridView;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ReleaseGoodsActivity extends FrameActivity implements View.OnClickListener,
        SelectCarLengthFragment.OnSelectCarLengthListener, SelectCarTypeFragment.OnSelectCarTypeListener,
        GoodsNameAdapter.IGoodsNameTypeClickCListener, RemarkAdapter.RemarkClickCListener{

    private FragmentManager fm = null;

    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.delivery_time)TextView tvTime;
    @InjectView(R.id.start_place)TextView tvStartPlace;
    @InjectView(R.id.end_place)TextView tvEndPlace;
    @InjectView(R.id.end_place_add)ImageView ivPlaceAdd;
    @InjectView(R.id.check)CheckBox mCheck;
    @InjectView(R.id.goods_info_layout)LinearLayout mGoodsInfoLayout;
    @InjectView(R.id.goods_info)EditText edGoodsType;
    @InjectView(R.id.ivGoodsName)ImageView ivGoodsName;
    @InjectView(R.id.rl_goodType)RelativeLayout rl_goodType;
    @InjectView(R.id.tvCarType)TextView tvCarType;
    @InjectView(R.id.car_length)TextView tvCarLength;
    @InjectView(R.id.edGoodsWeight)EditText edGoodsWeight;
    @InjectView(R.id.edGoodsVolume)EditText edGoodsVolume;
    @InjectView(R.id.edRemark)EditText edRemark;
    @InjectView(R.id.remark_gridview)MyGridView remark_gridview;
    @InjectView(R.id.releaseBtn)Button releaseBtn;
    @InjectView(R.id.goodsName_gridview)MyGridView goodsName_gridview;
    @InjectView(R.id.cb_isVisibility)CheckBox cb_isVisibility;
    private PublicSelectCityFragment startAddrFragment;//选择出发地fragment
    private PublicSelectCityFragment endAddrFragment;//选择目的地fragment
    private SelectCarLengthFragment carLengthFragment;//车长选择fragment
    private SelectCarTypeFragment carTypeFragment;//车型选择fragment
    /** TextView,用于收货地编辑*/
    private TextView mEndTv,tv;
    /** 代表当前添加的收货地数量*/
    private List<View> mMoreEndPlaces;
    private InputMethodManager imm;
    private BellatroUtil bellatroUtil;
    /** 用户选择的送货时间*/
    private String deliveryTime,startAddr,goodsName,weight,volume,remark,version;
    /** 目的地省市县编码*/
    private long endProvince,endCity,endArea = 0;
    private long startProvince,startCity,startArea;

    private String startCityName,startAreaName,startProvinceName;
    /**
     * provinceList, cityList and areaList stay the same length. Slot 0 belongs to tvEndPlace, and
     * extra row n in mMoreEndPlaces uses slot n + 1.
     */
    private List<String> provinceList;//目的地省
    private List<String> cityList;//目的地城市
    private List<String> areaList;//目的地县
    /**
     * Written only by getDestination: each holds its list's codes joined with commas, for example
     * "11,44". They stay "" until the release button passes validation.
     */
    private String destMultProvince = "",destMultArea = "",destMultCity = "";//多目的地拼接字符串

    private List<String> goodsNameList;
    private List<String> remarkList;
    private String destinationPovinceName;
    private String destinationCityName;
    private String destinationAreaName;

    /**
     * 0 means tvEndPlace; extra row n is stored as n + 1 (see the row click listener in
     * addEndPlace).
     */
    private int mEndPlaceIndex = 0;//代表多目的地当前正在编辑的编号

    private SimpleDateFormat format = null;
    private Date date = null;

    private String carLength;
    private String carType;
    private String carLengthCode;
    private String carTypeCode;
    private String endAddr;
    private String driverInfo = null;
    private RemarkAdapter remarkAdapter;
    private GoodsNameAdapter adapter;
    private boolean isShow;
    private int status = 0;
    private PopupWindow mPopup;
    private ReleaseGoodsList.ReleaseGoods  releaseGoods;
    /**
     * Sent as the canDriver request parameter. The cb_isVisibility click sets it to 1 when checked
     * and 0 when unchecked, and it starts at 1.
     */
    private int canDriver =  1;
    private String goodsList = null;
    /**
     * Position of the deleted row inside mMoreEndPlaces, set in the row's delete listener.
     */
    private int index;

    @Override
    protected void receiveDataFromPreActivity() {
        // Values are read only when extras exist. A non-empty "orderList" string later makes
        // getOrderInfo open AddOrderActivity after a successful release.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            driverInfo = bundle.getString("orderList");
            status = bundle.getInt("status",0);
            goodsList = bundle.getString("goodsList");
        }
    }
    @Override
    protected void initData() {
        // Creates the lists and the date format that initComponent and initViews use, so it has to
        // run before them.
        mMoreEndPlaces = new ArrayList<>();

        provinceList = new ArrayList<String>();
        cityList = new ArrayList<String>();
        areaList = new ArrayList<String>();
        goodsNameList = new ArrayList<String>();
        remarkList = new ArrayList<String>();

        mEndPlaceIndex = 0;

        fm = getSupportFragmentManager();
        format = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date(System.currentTimeMillis());

        // If the package lookup throws, version stays null and is passed to addGoods as null.
        try {
            version = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initComponent() {
        // getGoodsNameList fills goodsNameList before initViews hands that same list to
        // GoodsNameAdapter, so the grid starts with the saved or default names.
        setContentView(R.layout.activity_release_goods);
        setToolbar(toolbar);
        getGoodsNameList();
        initViews();
    }

    private void initViews() {
        bellatroUtil = BellatroUtil.getInstance(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        adapter  = new GoodsNameAdapter(this,goodsNameList);
        goodsName_gridview.setAdapter(adapter);
        adapter.registerOnClick(this);

        remarkAdapter = new RemarkAdapter(this);
        remark_gridview.setAdapter(remarkAdapter);
        remarkAdapter.registerOnClickRemark(this);

        // The four pickers are fragments already in the layout. Each is found by id and hidden
        // with setShow(false) until its field is tapped.
        startAddrFragment = (PublicSelectCityFragment) fm.findFragmentById(R.id.fragment_startAddress);
        startAddrFragment.setShow(false);

        endAddrFragment = (PublicSelectCityFragment) fm.findFragmentById(R.id.fragment_endAddress);
        endAddrFragment.setShow(false);

        carLengthFragment = (SelectCarLengthFragment) fm.findFragmentById(R.id.fragment_carLenth);
        carLengthFragment.setShow(false);

        carTypeFragment = (SelectCarTypeFragment) fm.findFragmentById(R.id.fragment_carType);
        carTypeFragment.setShow(false);

        // The address listener writes into mEndTv. It starts on the main end field, and the row
        // click listener redirects it.
        mEndTv = tvEndPlace;
        tvTime.setText(format.format(date));
    }

    @Override
    protected void initListener() {
        tvTime.setOnClickListener(this);
        tvStartPlace.setOnClickListener(this);
        tvEndPlace.setOnClickListener(this);
        ivPlaceAdd.setOnClickListener(this);
        ivGoodsName.setOnClickListener(this);
        tvCarType.setOnClickListener(this);
        tvCarLength.setOnClickListener(this);
        releaseBtn.setOnClickListener(this);
        mCheck.setOnClickListener(this);

        startAddrFragment.setOnSelectListener(onSelectListener);
        endAddrFragment.setOnSelectListener(onSelectListener);
        carLengthFragment.setOnSelectCarLenthListener(this);
        carTypeFragment.setOnSelectCarTypeListener(this);
        cb_isVisibility.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.delivery_time:
                // Opens the picker at the date currently shown, and the chosen date is written
                // back into tvTime.
                FenguoUtil.openDatePickerDialog(this,tvTime.getText().toString(), tvTime);
                break;
            case R.id.start_place:
                startAddrFragment.toggle();
                break;
            case R.id.end_place:
                // Tapping the main end field always edits slot 0, so the next pick replaces or
                // resets the first destination codes.
                mEndTv = tvEndPlace;
                mEndPlaceIndex = 0;
                endAddrFragment.toggle();
                break;
            case R.id.tvCarType:
                carTypeFragment.toggle();
                // Hides the soft keyboard that the goods-name EditText may have opened, so it does
                // not cover the picker.
                imm.hideSoftInputFromWindow(edGoodsType.getWindowToken(), 0);
                break;
            case R.id.car_length:
                carLengthFragment.toggle();
                imm.hideSoftInputFromWindow(edGoodsType.getWindowToken(), 0);
                break;
            case R.id.releaseBtn:
                checkRquire();
                break;
            case R.id.end_place_add:
                addEndPlace();
                break;
            case R.id.ivGoodsName:
                // isShow tracks whether the goods-name grid is visible. Each tap flips the grid
                // between VISIBLE and GONE, and picking a name in onClick(GoodsNameAdapter…) also
                // resets it to false.
                if(!isShow){
                    goodsName_gridview.setVisibility(View.VISIBLE);
                    isShow = true;
                }else{
                    goodsName_gridview.setVisibility(View.GONE);
                    isShow = false;
                }
                imm.hideSoftInputFromWindow(edGoodsType.getWindowToken(), 0);
                break;
            case R.id.cb_isVisibility:
                if(cb_isVisibility.isChecked()){
                    canDriver = 1;
                }else{
                    canDriver = 0;
                }
                break;
            case R.id.check:
                // isAutoPublish holds "1" or "0" as a string, matching the checkbox state after
                // the tap.
                if(mCheck.isChecked()){
                    isAutoPublish = "1";
                }else{
                    isAutoPublish = "0";
                }
                break;
        }
    }

    /**
     * Sent to addGoods unchanged. It starts as "1" until the check box is clicked.
     */
    private String isAutoPublish = "1";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The toolbar Up button leaves at once only when the form is considered empty.
                // Otherwise it shows the leave prompt. Unlike onKeyDown, it tests the end field's
                // text rather than provinceList.
                getValue();
                if(StringUtil.isEmpty(startAddr) && StringUtil.isEmpty(endAddr) &&
                        StringUtil.isEmpty(goodsName) && (StringUtil.isEmpty(weight) || StringUtil.isEmpty(volume)) &&
                        StringUtil.isEmpty(carLength) && StringUtil.isEmpty(carType)){
                    finish();
                }else{
                    compileSaveShow();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void compileSaveShow() {
        // "继续" does nothing, so the dialog closes and the form stays. "离开" finishes the activity
        // without saving.
        TipsDialog.makeDialog(this,"提示","填写数据尚未保存，请先保存数据。","继续","离开" ,
                new TipsDialog.onDialogListener() {
                    @Override
                    public void onOkClick() {

                    }
                    @Override
                    public void onCancelClick() {
                        finish();
                    }
                }).show();
    }

    private void checkRquire() {
        getValue();
        // Merges the chip from the remark grid into the typed remark. For "fragile" and "urgent"
        // the result is "fragile,urgent"; if either is empty there is no comma, giving just the
        // other one.
        remark += (StringUtil.isEmpty(strRemark) || StringUtil.isEmpty(remark)) ? strRemark : "," + strRemark;
        // The checks run in this order and only the first failure is shown. Only one of weight or
        // volume needs a value.
        if(StringUtil.isEmpty(startAddr)){
            showToast("请输入始发地");
        }else if(StringUtil.isEmpty(endAddr)){
            showToast("请输入目的地");
        }else if(StringUtil.isEmpty(goodsName)){
            showToast("请选择货物名称");
        }else if(StringUtil.isEmpty(weight) && StringUtil.isEmpty(volume)){
            showToast("请输入货物规格");
        }else if(StringUtil.isEmpty(carLength)){
            showToast("请选择车长");
        }else if(StringUtil.isEmpty(carType)){
            showToast("请选择车型");
        }else if(remark.length() > 40){
            showToast("备注字数超过限制");
        }else{
            MobclickAgent.onEvent(ReleaseGoodsActivity.this, "3");
            // Builds destMultProvince, destMultCity and destMultArea from the code lists. The
            // request reads those fields, so this call has to come first.
            getDestination();//拼接后台所需的格式
            releaseGoodsRequest();
        }
    }

    private void getValue() {
        // Copies every form field into the string fields with whitespace trimmed. Validation, the
        // back checks and the request all read these copies, not the views.
        deliveryTime = tvTime.getText().toString().trim();
        startAddr = tvStartPlace.getText().toString().trim();
        endAddr = tvEndPlace.getText().toString().trim();
        goodsName = edGoodsType.getText().toString().trim();
        weight = edGoodsWeight.getText().toString().trim();
        volume = edGoodsVolume.getText().toString().trim();
        carLength = tvCarLength.getText().toString().trim();
        carType = tvCarType.getText().toString().trim();
        remark = edRemark.getText().toString().trim();
    }

    /**
     * Records the current end codes. At index 0 with no extra slots the lists are reset to that
     * single entry. Otherwise the codes go into slot mEndPlaceIndex: a re-picked row (or the main
     * field) replaces its slot, a new row is appended.
     */
    private void getAddEndAddrCode() {

        // For example, with the main field picked and no rows, picking again at index 0 clears and
        // refills slot 0. With two slots and index 2, the codes are appended as the third slot.
        if(mEndPlaceIndex == 0 && provinceList.size() <= 1) {

            provinceList.clear();
            cityList.clear();
            areaList.clear();

            provinceList.add(String.valueOf(endProvince));
            cityList.add(String.valueOf(endCity));
            areaList.add(String.valueOf(endArea));
        }else if(mEndPlaceIndex < provinceList.size()){
            provinceList.set(mEndPlaceIndex, String.valueOf(endProvince));
            cityList.set(mEndPlaceIndex, String.valueOf(endCity));
            areaList.set(mEndPlaceIndex, String.valueOf(endArea));
        }else{
            provinceList.add(String.valueOf(endProvince));
            cityList.add(String.valueOf(endCity));
            areaList.add(String.valueOf(endArea));
        }
    }

    //判断是否能加目的地站点
    protected boolean canAddEndPlace() {
        Log.i("lina", "mMoreEndPlaces--->" + mMoreEndPlaces.size());

        // Two extra rows plus the main field allow at most three destinations.
        if(mMoreEndPlaces.size() >= 2) {
            showToast("路线数达到最大值");
            return false;
        }else if(mMoreEndPlaces.size() == 0 && CheckUtil.isNull(tvEndPlace.getText().toString())) {
            showToast("请选择目的地");
            return false;
        }else{
            if(mMoreEndPlaces.size() > 0) {
                View placeViewTemp = mMoreEndPlaces.get(mMoreEndPlaces.size() -1);
                TextView tv = (TextView) placeViewTemp.findViewById(R.id.end_place);
                if(CheckUtil.isNull(tv.getText().toString())) {
                    showToast("请选择目的地");
                    return false;
                }
            }
        }
        return true;
    }

    //添加多目的地站点
    protected void addEndPlace() {

        if(canAddEndPlace()){
            // Each row is inflated with no parent and added at the end of mGoodsInfoLayout. Its
            // delete and place listeners are bound to that row through v.getParent().
            view = LayoutInflater.from(this).inflate(R.layout.item_end_palce, null);
            tv = (TextView) view.findViewById(R.id.end_place);
            view.findViewById(R.id.end_place_delect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGoodsInfoLayout.removeView((View) v.getParent());
                    // The position is looked up in mMoreEndPlaces, not in the layout, so removing
                    // the view first does not affect it. Extra row n keeps its codes in slot n + 1;
                    // the text checked is the deleted row's own.
                    index = mMoreEndPlaces.indexOf(v.getParent());
                    TextView rowTv = (TextView) ((View) v.getParent()).findViewById(R.id.end_place);
                    // Codes are removed only when slot index + 1 exists and the row shows a place.
                    // A row that was never picked has no slot of its own.
                    if(index + 1 <= provinceList.size() - 1 && !StringUtil.isEmpty(rowTv.getText().toString())) {
                        provinceList.remove(index + 1);
                        cityList.remove(index + 1);
                        areaList.remove(index + 1);
                    }
                    mMoreEndPlaces.remove(index);
                    // With every code slot gone, the next pick starts again from slot 0.
                    if(provinceList.size() == 0) {
                        mEndPlaceIndex = 0;
                    }
                }
            });
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Points the address listener at this row's text view, so the next end pick is
                    // shown here.
                    mEndTv = (TextView) v;
                    endAddrFragment.toggle();
                    // Row n is stored at slot n + 1 because slot 0 belongs to tvEndPlace.
                    mEndPlaceIndex = mMoreEndPlaces.indexOf(v.getParent()) + 1;
                }
            });
            mMoreEndPlaces.add(view);
            mGoodsInfoLayout.addView(view);
        }
    }

    private void releaseGoodsRequest() {
        // Empty weight or volume is sent as "0". getOrderInfo later treats "0" as not given and
        // leaves it out of the summary.
        weight = StringUtil.isEmpty(weight) ? "0" : weight;
        volume = StringUtil.isEmpty(volume) ? "0" : volume;
        showLoadingDialog();
        // The start place goes as three separate codes, the destinations as comma-joined code
        // strings. Car length and type are sent by the codes stored in the picker callbacks, not
        // by the shown text.
        HomeAPI.getInstance().addGoods(deliveryTime, startProvince, startCity, startArea, destMultProvince, destMultCity, destMultArea, goodsName, weight,
                1,volume,2,carLengthCode,carTypeCode,
                remark,isAutoPublish,version,canDriver,new GsonRequest.GsonListener<JsonResponse>() {

                    @Override
                    public void onSuccessResponse(JsonResponse response) {
                        // Runs before finish() so that AddOrderActivity can be opened with the
                        // released goods id. The two saves keep the goods name and remark picks
                        // for next time.
                        getOrderInfo(response);
                        saveGoodsNameList();
                        saveRemarkList();
                        showToast("发布成功");
                        hideLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailResponse(JsonResponse response) {
                        // The loading dialog is closed and the server status and message are
                        // shown. The form stays as filled in.
                        hideLoadingDialog();
                        showRequestToast(response.getStatus(),response.getMessage());
                    }
                });
    }

    //发布信息到调度页面物流下单
    private void getOrderInfo(JsonResponse response) {
        // Does nothing unless the screen was opened with a non-empty "orderList" extra. Otherwise
        // it builds a one-line goods summary and passes it with the addresses and codes to
        // AddOrderActivity.
        if(!StringUtil.isEmpty(driverInfo)){
            String goodsWeight = "";
            String goodsVolume = "";
            StringBuffer carLenth = new StringBuffer();
            // Each comma-separated length gets a trailing "/", so "4.2,6.8" becomes "4.2/6.8/".
            if(!StringUtil.isEmpty(carLength) && carLength.contains(",")){
                String carLengthStrArray[] = carLength.split(",");//字符串数组
                for(int i = 0; i < carLengthStrArray.length;i++){
                    carLenth.append(carLengthStrArray[i] + "/");
                }
            }else{
                carLenth.append(carLength + "/");
            }
            if(!StringUtil.isEmpty(weight) && !weight.equals("0")){
                goodsWeight = weight + "吨/";
            }
            if(!StringUtil.isEmpty(volume) && !volume.equals("0")){
                goodsVolume = volume + "方/";
            }
            // For goods "Steel", weight "5", volume "0", length "9.6" and type "Flatbed", the
            // result is "Steel/5吨/9.6/Flatbed". The volume part is skipped because it is "0".
            String goodsInfo = goodsName + "/" + goodsWeight + goodsVolume + carLenth.toString() + carType;
            Bundle bundle = new Bundle();
            bundle.putLong("goodsSourceId",response.getId());
            bundle.putString("startAddr",startAddr);
            bundle.putString("endAddr",endAddr);
            bundle.putString("destMultProvince",destMultProvince);
            bundle.putString("destMultCity",destMultCity);
            bundle.putString("destMultArea",destMultArea);
            bundle.putString("goodsInfo",goodsInfo);
            bundle.putString("remark",remark);
            bundle.putString("driverInfo",driverInfo);
            bundle.putInt("flag",3);
            bundle.putInt("status",status);
            openActivity(AddOrderActivity.class,bundle);
        }
    }

    @Override
    public void onSelect(SelectCarLengthFragment carLengthFragment, String carlength, String carlengthCode) {
        // The code is kept for the request, and the label is shown in the field that getValue
        // later reads for validation.
        this.carLengthCode = carlengthCode;
        tvCarLength.setText(carlength);
    }

    @Override
    public void onSelect(SelectCarTypeFragment carTypeFragment, String carType, String cartypeCode) {
        carTypeCode = cartypeCode;
        tvCarType.setText(carType);
    }

    /**
     * Holds the row most recently inflated by addEndPlace. The listeners use v.getParent(), not
     * this field.
     */
    private View view;

    /**
     * 选择地址的监听
     */
    private PublicSelectCityFragment.OnSelectListener onSelectListener = new PublicSelectCityFragment.OnSelectListener() {
        @Override
        public void onSelect(PublicSelectCityFragment scf, String provinceName, String provinceCode,
                             String cityName, String cityCode, String countyName, String countyCode, int position, boolean isCheck) {

            // Shared by the start and end panels. scf tells which one fired, and the branches
            // below choose how much of province, city and county is kept.
            String provinceAndCity = provinceName + cityName;
            String provinceCityAndCounty = provinceName + cityName + countyName;

            if(startAddrFragment.equals(scf)){
                // A "不限" city at position 0 means the whole province is chosen. City and area
                // codes become 0 and only the province name is shown.
                if(!StringUtil.isEmpty(cityName) && cityName.contains("不限") && position == 0){
                    startAddrFragment.setShow(false);
                    tvStartPlace.setText(provinceName);

                    startProvince = StringUtil.toLong(provinceCode);

                    startProvinceName = provinceName;

                    startCity = 0;
                    startArea = 0;
                }else if(!StringUtil.isEmpty(countyName) && countyName.contains("不限") && position == 0){
                    startAddrFragment.setShow(false);
                    tvStartPlace.setText(provinceName.equals(cityName) ? provinceName:provinceAndCity);

                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);

                    startCityName = cityName;
                    startProvinceName = provinceName;

                    startArea = 0;
                }
                else{
                    // A full pick stores all three codes. For example, if province and city are
                    // both "上海" and the county is "X", the field shows "上海X", not "上海上海X".
                    tvStartPlace.setText(provinceName.equals(cityName) ? cityName + countyName:provinceCityAndCounty);

                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startArea = StringUtil.toLong(countyCode);

                    startAreaName = countyName;
                    startProvinceName = provinceName;
                    startCityName = cityName;
                }
                // The field becomes unclickable only when no city was chosen and the province is
                // not one of the four municipalities.
                tvStartPlace.setClickable(StringUtil.isEmpty(cityName) && !provinceName.equals("北京") && !provinceName.equals("天津")
                        && !provinceName.equals("重庆") && !provinceName.equals("上海") ? false:true);

            } else if (endAddrFragment.equals(scf)) {
                // The end branch mirrors the start branch, but it writes into mEndTv and records
                // the codes through getAddEndAddrCode into the slot chosen by mEndPlaceIndex.
                if(!StringUtil.isEmpty(cityName) && cityName.contains("不限") && position == 0){
                    endAddrFragment.setShow(false);
                    mEndTv.setText(provinceName);

                    endProvince = StringUtil.toLong(provinceCode);
                    endCity = 0;
                    endArea = 0;
                    getAddEndAddrCode();
                } else if (!StringUtil.isEmpty(countyName) && countyName.contains("不限") && position == 0) {
                    endAddrFragment.setShow(false);
                    mEndTv.setText(provinceName.equals(cityName) ? provinceName:provinceAndCity);

                    endProvince = StringUtil.toLong(provinceCode);
                    endCity = StringUtil.toLong(cityCode);
                    endArea = 0;
                    getAddEndAddrCode();
                }else{

                    // The text is always updated, but in this branch the codes are stored only
                    // under the conditions below.
                    mEndTv.setText(provinceName.equals(cityName) ? cityName + countyName : provinceCityAndCounty);

                    endProvince = StringUtil.toLong(provinceCode);
                    endCity = StringUtil.toLong(cityCode);
                    endArea = StringUtil.toLong(countyCode);

                    if (mEndPlaceIndex == 0 || endArea > 0) {//编辑第一条目的地或选到区县时写入当前这条
                        getAddEndAddrCode();
                    } else {
                        // Picks above county level are recorded only for the four municipalities
                        // or when isCheck is set, and only with a non-zero city code.
                        if((provinceName.equals("北京") || provinceName.equals("天津") ||
                                provinceName.equals("重庆") || provinceName.equals("上海") || isCheck)&& endCity > 0){
                            getAddEndAddrCode();
                        }
                    }
                }

                // Both the main field and the currently edited field get the same clickable state,
                // using the rule applied to the start field.
                tvEndPlace.setClickable(StringUtil.isEmpty(cityName) && !provinceName.equals("北京") && !provinceName.equals("天津")
                        && !provinceName.equals("重庆") && !provinceName.equals("上海") ? false:true);
                mEndTv.setClickable(StringUtil.isEmpty(cityName) && !provinceName.equals("北京") && !provinceName.equals("天津")
                        && !provinceName.equals("重庆") && !provinceName.equals("上海") ? false:true);
            }
        }
    };

    /**
     * Joins each list with commas and then drops the trailing comma. For example, ["11","44"]
     * becomes "11,44". An empty list stays "".
     */
    private void getDestination() {
        StringBuffer provinceBuf = new StringBuffer();
        StringBuffer cityBuf = new StringBuffer();
        StringBuffer areaBuf = new StringBuffer();
        for (int i = 0; i < provinceList.size(); i++) {
            String province = provinceList.get(i).toString();
            String city = cityList.get(i).toString();
            String area = areaList.get(i).toString();
            provinceBuf.append(province.concat(","));
            cityBuf.append(city.concat(","));
            areaBuf.append(area.concat(","));
        }
        destMultProvince = StringUtil.isEmpty(provinceBuf.toString()) ? provinceBuf.toString()
                : provinceBuf.substring(0, provinceBuf.toString().length() - 1).toString();
        destMultCity = StringUtil.isEmpty(cityBuf.toString()) ? cityBuf.toString()
                : cityBuf.substring(0, cityBuf.toString().length() - 1).toString();
        destMultArea = StringUtil.isEmpty(areaBuf.toString()) ? areaBuf.toString()
                : areaBuf.substring(0, areaBuf.toString().length() - 1).toString();
    }

    @Override
    public void onClick(GoodsNameAdapter goodsNameAdapter, String goodsName, List<String> data) {
        // Fills the goods-name field, hides the grid and keeps the adapter's list, which
        // saveGoodsNameList later persists.
        edGoodsType.setText(goodsName);
        goodsName_gridview.setVisibility(View.GONE);
        goodsNameList = data;
        isShow = false;
    }

    private String strRemark = "";
    @Override
    public void onClick(RemarkAdapter remarkSource, String remarStr, List<String> data) {
        Log.i("lina", "remarStr--->" + remarStr);
        // Holds the latest remark chip. It is merged into the typed remark only when the release
        // button is pressed, and the adapter's list replaces remarkList for saving.
        strRemark = remarStr;
        remarkList = data;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Acts on the first key-down of Back only; auto-repeats are ignored. When the prompt is
        // shown the key is consumed, so the screen stays; otherwise super.onKeyDown is called.
        if ((event.getKeyCode()==KeyEvent.KEYCODE_BACK)&& event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            getValue();
            // The form counts as empty here when there is no start place and no destination code
            // is stored, with the remaining fields tested as in onOptionsItemSelected.
            if(StringUtil.isEmpty(startAddr) && provinceList.size() <= 0 &&
                    StringUtil.isEmpty(goodsName) && (StringUtil.isEmpty(weight) || StringUtil.isEmpty(volume)) &&
                    StringUtil.isEmpty(carLength) && StringUtil.isEmpty(carType)){
                finish();
            }else{
                compileSaveShow();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**保存货物类型*/
    private void saveGoodsNameList() {
        // Works on an unsaved name only. With more than 23 entries, index 22 is dropped first, and
        // the new name is then inserted at index 20. For example, 24 entries stay at 24. add(20,
        // …) needs the list to hold at least 20 entries.
        if(goodsNameList.size() > 23 && !goodsNameList.contains(goodsName)){
            goodsNameList.remove(22);
        }
        if(!goodsNameList.contains(goodsName)){
            goodsNameList.add(20,goodsName);
        }

        // Saves the count and then each entry under "item_" + index. getGoodsNameList reads the
        // same keys back in the same order.
        SharedPreferences environmentPreferList = getSharedPreferences("GoodsNameDataList",MODE_PRIVATE);
        SharedPreferences.Editor environmentEditor = environmentPreferList.edit();
        environmentEditor.putInt("goodsNameNums", goodsNameList.size());
        for(int i=0;i<goodsNameList.size();i++){

            environmentEditor.putString("item_"+i, goodsNameList.get(i));	//添加数据
        }
        environmentEditor.commit();
    }

    /**保存备注*/
    private void saveRemarkList() {
        // The count saved is the full list size. From index 11 on, entries other than "其他" have
        // their key removed instead of written, and each step commits on its own.
        SharedPreferences environmentPreferList = getSharedPreferences("remarkDataList",MODE_PRIVATE);
        SharedPreferences.Editor environmentEditor = environmentPreferList.edit();
        environmentEditor.putInt("remarkNums", remarkList.size());
        for(int i=0;i<remarkList.size();i++){
            String name = remarkList.get(i);
            if(i >= 11 && !name.equals("其他")){
                environmentEditor.remove("item_"+i);
                environmentEditor.commit();
            }else{
                environmentEditor.putString("item_"+i, remarkList.get(i));	//添加数据
                environmentEditor.commit();
            }
        }
    }

    //获取货物类型
    private void getGoodsNameList() {
        // The saved list, if any, takes priority. The resource array is used only when no count
        // was saved, so the defaults appear on first use.
        final String goodsNames[] = context.getResources().getStringArray(R.array.goods_name);//常用货物名称

        SharedPreferences preferDataList = context.getSharedPreferences("GoodsNameDataList",MODE_PRIVATE);
        int goodsNameNums = preferDataList.getInt("goodsNameNums", 0);
        if(goodsNameNums > 0){
            for(int i=0;i<goodsNameNums;i++){
                // Missing keys come back as null and are added as null entries.
                String environItem = preferDataList.getString("item_" + i, null);
                goodsNameList.add(environItem);
            }
        }else{
            for(int i=0;i<goodsNames.length;i++){
                goodsNameList.add(goodsNames[i]);
            }
        }
    }
}
