/*
 * Lets the user edit an existing goods-source posting and send the changes to the server. The
 * posting arrives as JSON in the intent extras: getUpdateData fills the form from it and seeds
 * three parallel destination lists, and picker fragments and adapters report later choices back
 * through the listener methods, which update id fields, code strings and text views. On submit,
 * checkRquire validates the texts gathered by getValue, getDestination joins the destination lists
 * into comma-separated id strings, and updateGoodsRequest sends everything, saving the goods-name
 * and remark lists to preferences on success. Back and the toolbar home item leave at once only
 * when the form looks empty; otherwise a dialog asks first.
 */
package com.bellatro.agent.function.home.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.ReleaseGoodsList;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.home.adapter.GoodsNameAdapter;
import com.bellatro.agent.function.home.adapter.ModifyGoodsAdapter;
import com.bellatro.agent.function.home.adapter.RemarkAdapter;
import com.bellatro.agent.function.home.frament.PublicSelectCityFragment;
import com.bellatro.agent.function.home.frament.SelectCarLengthFragment;
import com.bellatro.agent.function.home.frament.SelectCarTypeFragment;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ListViewForScrollView;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.widgets.view.MyGridView;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改货源信息
 */
public class ModifyGoodsSourceActivity extends FrameActivity implements View.OnClickListener,
        SelectCarLengthFragment.OnSelectCarLengthListener,
        SelectCarTypeFragment.OnSelectCarTypeListener,
        GoodsNameAdapter.IGoodsNameTypeClickCListener, ModifyGoodsAdapter.IClickButtonListener,
        AdapterView.OnItemClickListener,RemarkAdapter.RemarkClickCListener{
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.delivery_time)//配货日期
    TextView tvTime;
    @InjectView(R.id.goods_info_layout)//货源信息
    LinearLayout mGoodsInfoLayout;
    @InjectView(R.id.start_place)//始发地
    TextView tvStartPlace;
    @InjectView(R.id.end_place)//目的地
    TextView tvEndPlace;
    @InjectView(R.id.end_place_add)//添加一条路线
    ImageView ivPlaceAdd;
    @InjectView(R.id.goods_info)//商品信息
    EditText edGoodsType;
    @InjectView(R.id.ivGoodsName) ImageView ivGoodsName;
    @InjectView(R.id.rl_goodType)
    RelativeLayout rl_goodType;
    @InjectView(R.id.tvCarType) TextView tvCarType;
    @InjectView(R.id.car_length) TextView tvCarLength;//车长
    @InjectView(R.id.edGoodsWeight) EditText edGoodsWeight;//货物重量
    @InjectView(R.id.edGoodsVolume) EditText edGoodsVolume;//货物体积
    @InjectView(R.id.edRemark) EditText edRemark; //备注
    @InjectView(R.id.remark_gridview)
    MyGridView remark_gridview;
    @InjectView(R.id.goodsSourceList)
    ListViewForScrollView list;
    @InjectView(R.id.releaseBtn) Button releaseBtn; //发布按钮
    @InjectView(R.id.check) CheckBox mCheck;//自动重复发布
    @InjectView(R.id.goodsName_gridview) MyGridView goodsName_gridview;
    @InjectView(R.id.cb_isVisibility) CheckBox cb_isVisibility;
    private PopupWindow mPopup;
    private FragmentManager fm = null;
    private PublicSelectCityFragment startAddrFragment, endAddrFragment;
    private SelectCarLengthFragment carLengthFragment;
    private SelectCarTypeFragment carTypeFragment;
    /**
     * Region ids for the start point and for the destination being picked. A zero at city or area
     * level means that level was left as "不限" (any) in the picker.
     */
    private long startProvince,startCity,startArea,endProvince,endCity,endArea=0;
    /**
     * The destMult strings hold the comma-joined destination ids that are sent to the server, and
     * are filled only by getDestination.
     */
    private String startProvinceName, startCityName, startAreaName,destinationPovinceName,
            destinationCityName,destinationAreaName,destMultProvince="",destMultArea="",destMultCity="";
    private TextView mEndTv;
    private String version,startAddr, endAddr,goodsName,weight,volume,carLength,carType;
    private String remark;
    private int index;
    private List<String> remarkList;
    private int mEndPlaceIndex=0;
    private List<View> mMoreEndPlaces;
    private SimpleDateFormat format=null;
    private Date date=null;
    private String deliveryTime;
    /**
     * A "1" or "0" string that follows the auto-repeat checkbox and is sent as-is.
     */
    private String isAutoPublish="1";
    private String driverInfo=null;
    private int status=0;
    /**
     * JSON of the posting being edited. When it is non-empty, getUpdateData parses it and fills
     * the form.
     */
    private String goodsList=null;
    private String[] destMultProvinceArray=null;
    private String[] destMultCityArray=null;
    private String[] destMultAreaArray=null;
    /**
     * Index of the destination row last tapped, or -1 before any tap. The next destination pick
     * replaces the row at this index.
     */
    private int listPostion=-1;
    private List<String> goodsNameList;
    private GoodsNameAdapter adapter;
    private boolean isShow;
    private RemarkAdapter remarkAdapter;
    private String strRemark="";
    private BellatroUtil bellatroUtil;
    private ModifyGoodsAdapter modifyGoodsAdapter;
    /**
     * provinceList, cityList and areaList are parallel lists, where index i of all three describes
     * destination row i. They are shared with modifyGoodsAdapter.
     */
    private List<String> provinceList;
    private List<String> cityList;
    private List<String> areaList;
    private InputMethodManager imm;
    private ProvincesCascade pc;
    private ReleaseGoodsList.ReleaseGoods releaseGoods;
    /**
     * The type and length codes are what the request sends. The text views only show labels, which
     * getValue uses to check that something was chosen.
     */
    private String carTypeCode;
    private String carLengthCode;
    /**
     * 1 or 0, following cb_isVisibility, and sent with the update.
     */
    private int canDriver = 1;
    @Override
    protected void receiveDataFromPreActivity() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            driverInfo = bundle.getString("orderList");
            status = bundle.getInt("status", 0);
            goodsList = bundle.getString("goodsList");
        }
    }
    @Override
    protected void initData() {
        mMoreEndPlaces = new ArrayList<View>();
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        goodsNameList = new ArrayList<String>();
        remarkList = new ArrayList<String>();
        mEndPlaceIndex = 0;
        fm = getSupportFragmentManager();
        // Year-month-day with dashes. It is only used to write today's date into tvTime as the
        // default delivery date.
        format = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date(System.currentTimeMillis());
        // If the package lookup fails, the exception is swallowed and version stays null.
        try {
            version = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_modify_goods_source);
        setToolbar(toolbar);
        // Loading the names first means the adapter built in initViews wraps an already filled
        // list.
        getGoodsNameList();
        initViews();
    }

    private void initViews() {
        pc = ProvincesCascade.newInstance(this, 2);
        bellatroUtil = BellatroUtil.getInstance(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter = new GoodsNameAdapter(this, goodsNameList);
        goodsName_gridview.setAdapter(adapter);
        adapter.registerOnClick(this);

        releaseBtn.setText("修改货源");
        remarkAdapter = new RemarkAdapter(this);
        remark_gridview.setAdapter(remarkAdapter);
        remarkAdapter.registerOnClickRemark(this);
        // The adapter receives the same three list objects, so changes made to them here show up
        // after notifyDataSetChanged.
        modifyGoodsAdapter = new ModifyGoodsAdapter(this, provinceList, cityList, areaList);
        list.setAdapter(modifyGoodsAdapter);
        list.setOnItemClickListener(this);
        modifyGoodsAdapter.registerOnClick(this);

        // The four picker fragments come from the layout and start hidden; each trigger view shows
        // or hides its fragment with toggle.
        startAddrFragment = (PublicSelectCityFragment) fm.findFragmentById(R.id.fragment_startAddress);
        startAddrFragment.setShow(false);
        endAddrFragment = (PublicSelectCityFragment) fm.findFragmentById(R.id.fragment_endAddress);
        endAddrFragment.setShow(false);


        carLengthFragment = (SelectCarLengthFragment) fm.findFragmentById(R.id.fragment_carLenth);
        carLengthFragment.setShow(false);
        carTypeFragment = (SelectCarTypeFragment) fm.findFragmentById(R.id.fragment_carType);
        carTypeFragment.setShow(false);
        // mEndTv is the view that destination picks write their text into.
        mEndTv = tvEndPlace;
        // getUpdateData does not touch tvTime, so the date shown is always today's.
        tvTime.setText(format.format(date));
        // Runs last because it needs pc, bellatroUtil and modifyGoodsAdapter, which are all set
        // above.
        getUpdateData();

    }

    private void getUpdateData() {
        if(!StringUtil.isEmpty(goodsList)){
            // Parses the same extra that was read into goodsList. Every call below assumes the
            // parse produced a non-null object.
            releaseGoods = JsonUtil.fromJson(getIntent().getStringExtra("goodsList"),
                    ReleaseGoodsList.ReleaseGoods.class);
            startProvince = StringUtil.toLong(releaseGoods.getStartProvince());
            startCity = StringUtil.toLong(releaseGoods.getStartCity());
            startArea = StringUtil.toLong((releaseGoods.getStartArea()));

            tvStartPlace.setText(pc.getPositionNameById(startProvince,startCity,startArea,3));

            edGoodsType.setText(releaseGoods.getGoodsName());
            // A weight or volume of zero or less is shown as an empty field rather than "0".
            edGoodsWeight.setText(releaseGoods.getGoodsWeight() > 0?String.valueOf(releaseGoods.getGoodsWeight()):"");

            edGoodsVolume.setText(releaseGoods.getGoodsVolume() > 0?String.valueOf(releaseGoods.getGoodsVolume()):"");
            tvCarType.setText(bellatroUtil.getVehicleType(releaseGoods.getVehicleType()));
            carTypeCode = String.valueOf(releaseGoods.getVehicleType());
            isAutoPublish = String.valueOf(releaseGoods.getIsAutoPublish());
            // The checkbox is ticked only when the value is exactly 1. isAutoPublish keeps the raw
            // number as a string.
            mCheck.setChecked(releaseGoods.getIsAutoPublish() == 1 ?true:false);
            canDriver = releaseGoods.getCanDriver();
            cb_isVisibility.setChecked(releaseGoods.getCanDriver() == 1 ? true : false);
            //车长
            String carLength = releaseGoods.getVehicleLongStr();
            carLengthCode = carLength;
            StringBuffer bufCarLength = new StringBuffer();
            if(!StringUtil.isEmpty(carLength) && carLength.contains(",")){
                String[] carLengthArray = carLength.split(",");
                for(int i = 0; i < carLengthArray.length; i++){
                    bufCarLength.append(bellatroUtil.getVehicleLong(Integer.valueOf(carLengthArray[i])) + ",");
                }
                // The emptiness check keeps substring from running on an empty buffer, which would
                // give an end index of -1.
                tvCarLength.setText(StringUtil.isEmpty(bufCarLength.toString()) ? bufCarLength.toString() : bufCarLength.substring(0,bufCarLength.toString().length() - 1).toString());
            }else{
                // Without a comma, the whole value has to be one integer string, because
                // Integer.valueOf throws NumberFormatException on anything else.
                tvCarLength.setText(bellatroUtil.getVehicleLong(Integer.valueOf(carLength)));
            }

            // A comma means several routes. The province, city and area strings are split in
            // parallel and index i of each forms route i, so all three must have the same number
            // of parts. Only route 0 is shown in tvEndPlace.
            if(!StringUtil.isEmpty(releaseGoods.getDestMultProvince()) && releaseGoods.getDestMultProvince().contains(",")){
                destMultProvinceArray = releaseGoods.getDestMultProvince().split(",");
                destMultCityArray = releaseGoods.getDestMultCity().split(",");
                destMultAreaArray = releaseGoods.getDestMultArea().split(",");
                tvEndPlace.setText(pc.getPositionNameById(StringUtil.toLong(destMultProvinceArray[0]), StringUtil.toLong(destMultCityArray[0]), StringUtil.toLong(destMultAreaArray[0]), 3));
                for(int i = 0; i < destMultProvinceArray.length; i++){
                    provinceList.add(destMultProvinceArray[i]);
                    cityList.add(destMultCityArray[i]);
                    areaList.add(destMultAreaArray[i]);
                    modifyGoodsAdapter.notifyDataSetChanged();
                }
            }else{
                // With no comma, the single destination fields fill exactly one row, even if
                // destMultProvince holds one id.
                tvEndPlace.setText(pc.getPositionNameById(StringUtil.toLong(releaseGoods.getDestinationProvince()), StringUtil.toLong(releaseGoods.getDestinationCity()), StringUtil.toLong(releaseGoods.getDestinationArea()), 3));
                provinceList.add(releaseGoods.getDestinationProvince());
                cityList.add(releaseGoods.getDestinationCity());
                areaList.add(releaseGoods.getDestinationArea());
                modifyGoodsAdapter.notifyDataSetChanged();
            }

            // getValue re-reads edRemark before any use, so this assignment only matters until the
            // first read.
            remark = releaseGoods.getRemark();
            edRemark.setText(remark);

        }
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
            case R.id.tvCarType:
                carTypeFragment.toggle();
                imm.hideSoftInputFromWindow(edGoodsType.getWindowToken(), 0);
                break;
            case R.id.releaseBtn:
                checkRquire();
                break;
            case R.id.delivery_time:
                // The picker starts from the date currently shown and writes the chosen date back
                // into tvTime.
                FenguoUtil.openDatePickerDialog(this, tvTime.getText().toString(), tvTime);
                break;
            case R.id.start_place:
                startAddrFragment.toggle();
                break;
            case R.id.end_place:
                // Pointing mEndTv back at tvEndPlace means the pick updates the main destination
                // text. listPostion keeps whatever row was tapped last.
                mEndTv = tvEndPlace;
                endAddrFragment.toggle();
                break;
            case R.id.end_place_add:
                // Three routes is the cap, and reaching it shows a toast.
                if(provinceList.size() == 3) {
                    showToast("路线数达到最大值");
                }
                break;
            case R.id.ivGoodsName:
                // isShow tracks the grid's visibility so one tap shows the grid and the next hides
                // it.
                if(!isShow){
                    goodsName_gridview.setVisibility(View.VISIBLE);
                    isShow = true;
                }else{
                    goodsName_gridview.setVisibility(View.GONE);
                    isShow = false;
                }
                imm.hideSoftInputFromWindow(edGoodsType.getWindowToken(), 0);
                break;
            case R.id.car_length:
                carLengthFragment.toggle();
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
                if(mCheck.isChecked()){
                    isAutoPublish = "1";
                }else{
                    isAutoPublish = "0";
                }
                break;
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The form counts as empty only when start, destinations, goods name, car length
                // and car type are all empty, and weight or volume is empty. Otherwise the
                // leave-confirmation dialog opens.
                getValue();
                if(StringUtil.isEmpty(startAddr) && provinceList.size() <= 0 && StringUtil.isEmpty(goodsName) && (StringUtil.isEmpty(weight) || StringUtil.isEmpty(volume))
                        && StringUtil.isEmpty(carLength) && StringUtil.isEmpty(carType)){
                    finish();
                }else{
                    compileSaveShow();
                }

                return true;
        }
        return super.onOptionsItemSelected(item);
    }



   /**
    * "继续" (continue) closes the dialog and stays, because onOkClick does nothing. "离开" (leave)
    * finishes the activity without saving.
    */
   private void compileSaveShow(){
            TipsDialog.makeDialog(this, "提示", "填写数据尚未保存，请先保存数据。", "继续", "离开", new TipsDialog.onDialogListener() {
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
        // Appends the quick remark picked in remark_gridview. For example, "a" plus "b" gives
        // "a,b"; an empty typed remark gives "b"; an empty pick leaves the text unchanged. Because
        // getValue re-reads edRemark on each call, repeated taps never add the pick twice.
        remark = remark + (!StringUtil.isEmpty(strRemark) && !StringUtil.isEmpty(remark) ? ","+strRemark:strRemark);
        // Checks run in order and only the first failure is toasted. Weight and volume pass if
        // either one is filled, and the joined remark may have at most 40 characters.
        if (StringUtil.isEmpty(startAddr)) {
            showToast("请输入始发地");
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
        }
        else {
            MobclickAgent.onEvent(this, "5");
            // getDestination must come before the request, because updateGoodsRequest sends the
            // destMult strings it builds.
            getDestination();
            updateGoodsRequest();
        }
    }

    /**
     * Takes a trimmed snapshot of the form texts. carLength and carType here are display labels
     * used only for emptiness checks; the codes are kept separately.
     */
    private void getValue(){
        deliveryTime = tvTime.getText().toString().trim();
        startAddr = tvStartPlace.getText().toString().trim();
        goodsName = edGoodsType.getText().toString().trim();
        weight = edGoodsWeight.getText().toString().trim();
        volume = edGoodsVolume.getText().toString().trim();
        carLength = tvCarLength.getText().toString().trim();
        carType = tvCarType.getText().toString().trim();
        remark = edRemark.getText().toString().trim();
    }
    private void getAddEndAddrCode(){

        // When row 0 was tapped and no rows exist, the pick becomes the only row. Otherwise it
        // replaces the row at listPostion. With listPostion at -1, no index matches, so the lists
        // stay unchanged and only the text view changes.
        if(listPostion == 0 && provinceList.size() == 0){
            provinceList.clear();
            cityList.clear();
            areaList.clear();
            provinceList.add(String.valueOf(endProvince));
            cityList.add(String.valueOf(endCity));
            areaList.add(String.valueOf(endArea));
        }else {
            for(int i = 0; i < provinceList.size(); i++){
                if (listPostion == i) {
                    provinceList.set(i,String.valueOf(endProvince));
                    cityList.set(i,String.valueOf(endCity));
                    areaList.set(i,String.valueOf(endArea));
                }
                modifyGoodsAdapter.notifyDataSetChanged();

            }
        }
    }

    private void updateGoodsRequest(){
        // An empty weight or volume is sent as "0". Validation has already ensured that at least
        // one of them is set.
        weight = StringUtil.isEmpty(weight)?"0":weight;
        volume = StringUtil.isEmpty(volume)?"0":volume;
        showLoadingDialog();
        // releaseGoods is set only in getUpdateData, so a request can only carry an id when a
        // posting was passed in.
        HomeAPI.getInstance().updateGoods(releaseGoods.getId(), deliveryTime, startProvince, startCity, startArea, destMultProvince,
                destMultCity, destMultArea,
                goodsName, weight, 1, volume, 2, carLengthCode, carTypeCode, remark,isAutoPublish,canDriver,
                new GsonRequest.GsonListener<JsonResponse>(){

                    @Override
                    public void onSuccessResponse(JsonResponse jsonResponse) {
                        // On success, both preference lists are saved before the screen closes. On
                        // failure, the screen stays open and shows the server's status and
                        // message.
                        saveGoodsNameList();
                        saveRemarkList();
                        showToast("修改成功");
                        hideLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailResponse(JsonResponse jsonResponse) {
                        hideLoadingDialog();
                        showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
                    }
                });
    }


    /**
     * 获取选择的车长
     *
     * @param carLengthFragment
     * @param carlength
     */
    @Override
    public void onSelect(SelectCarLengthFragment carLengthFragment, String carlength, String carlengthCode) {
        // The code goes into the request, and the label is what the user sees and what validation
        // checks.
        carLengthCode = carlengthCode;
        tvCarLength.setText(carlength);
    }

    /**
     * 获取选择的车型
     *
     * @param carTypeFragment
     * @param carType
     */
    @Override
    public void onSelect(SelectCarTypeFragment carTypeFragment, String carType, String cartypeCode) {
        carTypeCode = cartypeCode;
        tvCarType.setText(carType);
    }



    /**
     * Both address fragments share this one listener, and the branches tell them apart with
     * equals. A "不限" (any) entry at position 0 in the city or county column means the choice stops
     * at the level above, so the ids below it are set to 0.
     */
    private PublicSelectCityFragment.OnSelectListener onSelectListener = new PublicSelectCityFragment.OnSelectListener() {
        @Override
        public void onSelect(PublicSelectCityFragment scf,
                             String provinceName, String provinceCode,
                             String cityName, String cityCode, String countyName,
                             String countyCode,int position,boolean isCheck) {
            String provinceAndCity = provinceName + cityName;
            String provinceCityAndCounty = provinceName + cityName + countyName;
            if (startAddrFragment.equals(scf)) {
                // For example, picking a province with city "不限" shows only the province name and
                // sets startCity and startArea to 0.
                if(!StringUtil.isEmpty(cityName) && cityName.contains("不限") && position == 0){
                    startAddrFragment.setShow(false);
                    tvStartPlace.setText(provinceName);
                    startProvince = StringUtil.toLong(provinceCode);
                    startProvinceName = provinceName;
                    startCity = 0;
                    startArea = 0;
                }else if(!StringUtil.isEmpty(countyName) && countyName.contains("不限") && position == 0){
                    startAddrFragment.setShow(false);
                    // When province and city share a name, the name is shown once instead of being
                    // doubled.
                    tvStartPlace.setText(provinceName.equals(cityName) ? provinceName : provinceAndCity);
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startCityName = cityName;
                    startProvinceName = provinceName;
                    startArea = 0;
                }else{
                    tvStartPlace.setText(provinceName.equals(cityName) ? cityName + countyName : provinceCityAndCounty);
                    startProvince = StringUtil.toLong(provinceCode);
                    startCity = StringUtil.toLong(cityCode);
                    startArea = StringUtil.toLong(countyCode);
                    startAreaName = countyName;
                    startProvinceName = provinceName;
                    startCityName = cityName;
                }
                // The view stays clickable when a city came back or the province is 北京, 天津, 重庆 or
                // 上海 (Beijing, Tianjin, Chongqing, Shanghai).
                tvStartPlace.setClickable((!StringUtil.isEmpty(cityName) || provinceName.equals("北京") || provinceName.equals("天津") || provinceName.equals("重庆") || provinceName.equals("上海")));
            } else if (endAddrFragment.equals(scf)) {
                // The province-level and city-level picks go through getAddEndAddrCode, while the
                // county-level pick updates the row inline with extra conditions.
                if(!StringUtil.isEmpty(cityName) && cityName.contains("不限") && position == 0){
                    endAddrFragment.setShow(false);
                    mEndTv.setText(provinceName);
                    endProvince = StringUtil.toLong(provinceCode);
                    endCity = 0;
                    endArea = 0;
                    getAddEndAddrCode();
                }else if(!StringUtil.isEmpty(countyName) && countyName.contains("不限") && position == 0){
                    mEndTv.setText(provinceName.equals(cityName)? provinceName : provinceAndCity);
                    endProvince = StringUtil.toLong(provinceCode);
                    endCity = StringUtil.toLong(cityCode);
                    endArea = 0;
                    getAddEndAddrCode();
                }
                else {
                    mEndTv.setText(provinceName.equals(cityName) ? cityName + countyName : provinceCityAndCounty);
                    endProvince = StringUtil.toLong(provinceCode);
                    endCity = StringUtil.toLong(cityCode);
                    endArea = StringUtil.toLong(countyCode);
                        if(listPostion == 0 && provinceList.size() == 0){
                            provinceList.clear();
                            cityList.clear();
                            areaList.clear();
                            provinceList.add(String.valueOf(endProvince));
                            cityList.add(String.valueOf(endCity));
                            areaList.add(String.valueOf(endArea));
                        }else {
                            // A row is replaced only when an area id is present, or when a city id
                            // is present and the province is one of the four cities above or
                            // isCheck is set. For example, a county pick with area 0 in another
                            // province and isCheck false changes only the text.
                            if(endArea > 0){
                                for(int i = 0; i < provinceList.size(); i++){
                                    if (listPostion == i) {
                                        provinceList.set(i,String.valueOf(endProvince));
                                        cityList.set(i,String.valueOf(endCity));
                                        areaList.set(i,String.valueOf(endArea));
                                        modifyGoodsAdapter.notifyDataSetChanged();
                                    }
                                }
                            }else if((provinceName.equals("北京") || provinceName.equals("天津") || provinceName.equals("重庆") || provinceName.equals("上海") || isCheck) && (endCity > 0)){
                                for(int i = 0; i < provinceList.size(); i++){
                                    if (listPostion == i) {
                                        provinceList.set(i,String.valueOf(endProvince));
                                        cityList.set(i,String.valueOf(endCity));
                                        areaList.set(i,String.valueOf(endArea));
                                        modifyGoodsAdapter.notifyDataSetChanged();
                                    }
                                }

                            }
                    }
                }
                tvEndPlace.setClickable((!StringUtil.isEmpty(cityName) || (provinceName.equals("北京") || provinceName.equals("天津") || provinceName.equals("重庆") || provinceName.equals("上海"))));
                // mEndTv gets the same clickable rule as tvEndPlace, and in this code it is always
                // tvEndPlace.
                mEndTv.setClickable((!StringUtil.isEmpty(cityName) || (provinceName.equals("北京") || provinceName.equals("天津") || provinceName.equals("重庆") || provinceName.equals("上海"))));
            }

        }
    };

    /**
     * Joins the parallel lists into comma-separated id strings. For example, provinces ["11","12"]
     * give "11,12", and empty lists give "". cityList and areaList must be at least as long as
     * provinceList.
     */
    private void getDestination() {
        StringBuffer provinceBuf = new StringBuffer();
        StringBuffer cityBuf = new StringBuffer();
        StringBuffer areaBuf = new StringBuffer();
        for(int i = 0; i < provinceList.size(); i++){
            String province = provinceList.get(i).toString();
            String city = cityList.get(i).toString();
            String area = areaList.get(i).toString();
            provinceBuf.append(province.concat(","));
            cityBuf.append(city.concat(","));
            areaBuf.append(area.concat(","));
        }
        destMultProvince = StringUtil.isEmpty(provinceBuf.toString())?provinceBuf.toString():provinceBuf.substring(0, provinceBuf.toString().length() - 1).toString();
        destMultCity = StringUtil.isEmpty(cityBuf.toString())?cityBuf.toString():cityBuf.substring(0, cityBuf.toString().length() - 1).toString();
        destMultArea = StringUtil.isEmpty(areaBuf.toString())?areaBuf.toString():areaBuf.substring(0, areaBuf.toString().length() - 1).toString();
    }

    @Override
    public void onClick(GoodsNameAdapter goodsNameAdapter,String goodsName,List<String> data) {
        goodsNameList = data;
        edGoodsType.setText(goodsName);
        goodsName_gridview.setVisibility(View.GONE);
        isShow = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listPostion = position;
        endAddrFragment.toggle();
    }

    @Override
    public void onClick(ModifyGoodsAdapter modifyAdapter,List<String> provinceListData,List<String> cityListData,List<String> areaListData) {
        provinceList = provinceListData;
        cityList = cityListData;
        areaList = areaListData;
    }


    @Override
    public void onClick(RemarkAdapter remarkSource,String remarStr,List<String> data) {
        strRemark = remarStr;
        remarkList = data;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Reacts only to the first key-down of back; key repeats are ignored. When the prompt is
        // shown the key is consumed, so the screen stays.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            // Uses the same emptiness rule as the toolbar home item. An empty form calls finish
            // and still passes the key on to super.
            getValue();
            if(StringUtil.isEmpty(startAddr) && provinceList.size() <= 0 && StringUtil.isEmpty(goodsName) && (StringUtil.isEmpty(weight) || StringUtil.isEmpty(volume))
                    && StringUtil.isEmpty(carLength) && StringUtil.isEmpty(carType)){
                finish();

            }else{
                compileSaveShow();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveGoodsNameList(){
        // Keeps the list bounded. With more than 23 names and a new one, index 22 is dropped
        // first, so 24 becomes 23 and then 24 again after the insert. The insert at index 20 needs
        // at least 20 entries, or add throws IndexOutOfBoundsException.
        if(goodsNameList.size() > 23 && !goodsNameList.contains(goodsName)){
            goodsNameList.remove(22);
        }
        if(!goodsNameList.contains(goodsName)) {
            goodsNameList.add(20,goodsName);
        }
        // Stores the count under goodsNameNums and each name under item_i. These are the same file
        // and keys that getGoodsNameList reads back.
        SharedPreferences sharedPreferences = getSharedPreferences("GoodsNameDataList", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("goodsNameNums", goodsNameList.size());
        for (int i = 0; i < goodsNameList.size(); i++) {
            editor.putString("item_" + i, goodsNameList.get(i));
        }
        editor.commit();

    }
    private void saveRemarkList(){
        SharedPreferences sharedPreferences = getSharedPreferences("remarkDataList", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The count written is the full list size. From index 11 on, any entry other than "其他"
        // (other) has its key removed instead of written, and each step commits on its own.
        editor.putInt("remarkNums", remarkList.size());
        for (int i = 0; i < remarkList.size(); i++) {
            String name = remarkList.get(i);
            if(i >= 11 && !name.equals("其他")){
                editor.remove("item_" + i);
                editor.commit();
            }else {
                editor.putString("item_" + i, remarkList.get(i));
                editor.commit();
            }
        }
    }

    /**
     * Uses the saved names when a count above zero was stored, and the goods_name resource array
     * otherwise. A stored count with a missing item key adds null to the list.
     */
    private void getGoodsNameList() {
        String[]  goodsNames = this.getResources()
                .getStringArray(R.array.goods_name);
        SharedPreferences preferDataList = this.getSharedPreferences(
                "GoodsNameDataList", Context.MODE_PRIVATE);
        int goodsNameNums = preferDataList.getInt("goodsNameNums", 0);
        if (goodsNameNums > 0) {
            for (int i = 0; i < goodsNameNums; i++) {
                String environItem = preferDataList.getString("item_" + i, null);
                goodsNameList.add(environItem);
            }
        } else {
            for (int i = 0; i < goodsNames.length; i++) {
                goodsNameList.add(goodsNames[i]);
            }
        }


    }
}
