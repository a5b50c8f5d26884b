/*
 * Shows one order's details. It reads the order id and a starting status from the intent extras,
 * labels the status, then requests the full details and fills the driver, address, cost, cargo and
 * order number views from the response. The response also carries the current status, which
 * overwrites the intent value and reapplies the label and review button rules. Clicks open the
 * agreement or review web page with AES-encrypted, URL-encoded ids, open the insurance screen with
 * the details as JSON, or call the driver's mobile.
 */
package com.bellatro.agent.function.order.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.OrderAPI;
import com.bellatro.agent.bean.OrderDetails;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.find.activity.PiccActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

public class OrderDetailsActvity extends FrameActivity implements View.OnClickListener{

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @InjectView(R.id.tvTransFree)
    TextView tvTransFree;
    @InjectView(R.id.ivDetailTel)
    ImageView ivDetailTel;
    @InjectView(R.id.ivHead)
    ImageView ivHead;
    @InjectView(R.id.tvDriverName)
    TextView tvDriverName;
    @InjectView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @InjectView(R.id.tvOrderStartAddr)
    TextView tvOrderStartAddr;
    @InjectView(R.id.tvOrderEndAddr)
    TextView tvOrderEndAddr;
    @InjectView(R.id.tvCarInfo)
    TextView tvCarInfo;
    @InjectView(R.id.tvOrderRemark)
    TextView tvOrderRemark;
    @InjectView(R.id.insuranceBtn)
    Button insuranceBtn;
    @InjectView(R.id.orderBtn)
    Button orderBtn;
    @InjectView(R.id.tvOrderAgreement)
    TextView tvOrderAgreement;
    @InjectView(R.id.order_number)
    TextView tvOrderNumber;
     private ProvincesCascade pc;
     private BellatroUtil bellatroUtil;
     /**
      * Order id from the extras, 0 when absent. It is sent in the details request, encrypted into
      * the review link and passed on to the insurance screen.
      */
     private long orderId;
    private String commentUrl = "http://agent.example:8888/front/evaluateH5/toEvaluateVeh.android?";
    private String agreementUrl = "http://agent.example:8888/front/f/tpl/getConsignmenAgreement.act?";
    /**
     * Null until the details request succeeds, and left as it was when a request fails. The
     * agreement, insurance and phone handlers all read it.
     */
    private OrderDetails.OrderDetail orderDetails;
    /**
     * Status code from the extras, replaced by the server's value once the details arrive. The
     * ranges 20 to 29, 30 to 39 and 40 and up each choose a label.
     */
    private int orderSatus;


    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        //获取界面传递过来的参数
        Bundle bundle = getIntent().getExtras();
        if(bundle !=null){
            // The defaults of 0 leave the id unset and put the status below every labelled range.
            orderId = bundle.getLong("orderId",0l);
            orderSatus = bundle.getInt("orderSatus",0);
        }
    }

    @Override
    protected void initComponent() {
        // The layout is set first because setToolbar, the status label and the review button below
        // all use the bound view fields.
        setContentView(R.layout.activity_order_details_actvity);
        setToolbar(toolbar);
        pc=ProvincesCascade.newInstance(this,2);
        bellatroUtil = BellatroUtil.getInstance(this);
        //判断订单状态
        if(orderSatus>=20&&orderSatus<30){
            tvOrderStatus.setText("待司机确认");
        }else if(orderSatus>=30&&orderSatus<40){
            tvOrderStatus.setText("待司机确认装货");
        }else if(orderSatus>=40){
            tvOrderStatus.setText("已完成");

        }
        // The review button shows only at status 40 or more, e.g. hidden at 35 and shown at 40.
        orderBtn.setVisibility(orderSatus>=40?View.VISIBLE:View.GONE);
        // The request starts last, after pc and bellatroUtil exist, because the response handler
        // and getMore use both.
        getOrderDetails();


    }

    @Override
    protected void initListener() {
        insuranceBtn.setOnClickListener(this);
        orderBtn.setOnClickListener(this);
        ivDetailTel.setOnClickListener(this);
        tvOrderAgreement.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvOrderAgreement://查看协议
                String goodsSourceIdUrl = "";
                String agentIdUrl= "";
                String driverIdUrl= "";
                try {
                    // Each id is encrypted, then URL-encoded so the cipher text can sit in a query
                    // value. The customer id comes from the stored preference.
                    goodsSourceIdUrl = "goodsSourceId="+ URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(orderDetails.getGoodsSourceId())),"utf-8");
                    agentIdUrl = "&agentId="+URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId"))),"utf-8");
                    driverIdUrl = "&driverId="+URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(orderDetails.getDriverId())),"utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                FenguoUtil.openWebViewActivity(this,"公正交易协议",agreementUrl+goodsSourceIdUrl+agentIdUrl+driverIdUrl,"");
                break;
               case R.id.orderBtn://评价
                   MobclickAgent.onEvent(this,"11");
                String orderIdStr= "";
                String custIdStr = "";
                // Starts as the bare base link, so if encryption throws the review page still
                // opens, just without the two ids.
                String url = commentUrl;
                try {
                    String encryptedOrderId = AES256Cipher.AES_Encode(String.valueOf(orderId));
                    String encryptedCustId=AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId")));
                    custIdStr = URLEncoder.encode(encryptedCustId, "utf-8");
                    orderIdStr = URLEncoder.encode(encryptedOrderId, "utf-8");
                    url = commentUrl+"&custId="+custIdStr+"&orderIdStr="+orderIdStr;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FenguoUtil.openWebViewActivity(this,"评价",url,"");
                break;
            case R.id.insuranceBtn://投保
                MobclickAgent.onEvent(this,"10");
                Bundle bundle = new Bundle();
                // The insurance screen gets the whole details object as JSON, the fixed type 801
                // and the order id cast to int.
                bundle.putString("orderList", JsonUtil.toJson(orderDetails));
                bundle.putInt("add_insurance_type",801);
                bundle.putInt("orderId", (int) orderId);
                openActivityNotClose(PiccActivity.class,bundle);
                break;
            case R.id.ivDetailTel:
                MobclickAgent.onEvent(this,"6");
                // No number to dial while the details are loading or after they failed to load.
                if (orderDetails != null) {
                    telPhone(orderDetails.getMobile());
                }
                break;
        }
    }

    private void getOrderDetails(){
        // The dialog is hidden in both callbacks, so each path must keep its hideLoadingDialog
        // call.
        showLoadingDialog();
        OrderAPI.getInstance().getOrderDetails(orderId, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                Log.i("lina","jsonResponse---->"+jsonResponse.toString());
                hideLoadingDialog();
                OrderDetails orderDetailsData = jsonResponse.getData(OrderDetails.class);
                // The field must be assigned before getMore runs, since getMore reads the single
                // destination, cargo and vehicle type from this field rather than from its
                // arguments.
                orderDetails = orderDetailsData.getData();
                ImageLoader.getInstance().displayImage(orderDetails.getHp(), ivHead, UniversalImageLoaderUtil.getInstance());
                tvDriverName.setText(orderDetails.getCustName());
                tvCarNumber.setText(orderDetails.getLicPlate());
                tvOrderStartAddr.setText(pc.getPositionNameById(orderDetails.getsProvince(), orderDetails.getsCity(), orderDetails.getsArea(), 3));
                tvOrderRemark.setText(orderDetails.getgRemark());
                tvTransFree.setText(orderDetails.getCost()+"元");
                //车长
                String lenth = orderDetails.getVlCode();
                String destMultProvince= orderDetails.getDestMultProvince();
                String destMultCity = orderDetails.getDestMultCity();
                String destMultArea= orderDetails.getDestMultArea();
                getMore(lenth,destMultProvince,destMultCity,destMultArea);//处理多目的地
                tvOrderNumber.setText("订单号："+orderDetails.getOrderNO());
                // The server's status replaces the intent value. The label and review button are
                // then set again by the same rules used in initComponent.
                orderSatus = orderDetails.getStatusId();
                //判断订单状态
                if(orderSatus>=20&&orderSatus<30){
                    tvOrderStatus.setText("待司机确认");
                }else if(orderSatus>=30&&orderSatus<40){
                    tvOrderStatus.setText("待司机确认装货");
                }else if(orderSatus>=40){
                    tvOrderStatus.setText("已完成");

                }
                orderBtn.setVisibility(orderSatus>=40?View.VISIBLE:View.GONE);
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // String.valueOf turns a null message into the text "null" for the toast instead
                // of throwing.
                showToast(String.valueOf(jsonResponse.getMessage()));
            }
        });
    }

    /**
     * 处理多目的地
     * @param lenth
     * @param destMultProvince
     * @param destMultCity
     * @param destMultArea
     */
    private void getMore(String lenth,String destMultProvince,String destMultCity,String destMultArea){
        //车长字符串拼接
        StringBuffer carLenth = new StringBuffer();
        // A comma-separated length list is mapped code by code, each name followed by a slash. For
        // example "3,5" gives the names for 3 and 5 as "a/b/". A single code gets one trailing
        // slash, and an empty value adds nothing.
        if (!(StringUtil.isEmpty(lenth))&&lenth.contains(",")){
            String[] carLengthStrArray = lenth.split(",");
            for (int i = 0;i<carLengthStrArray.length;i++){
                carLenth.append(bellatroUtil.getVehicleLong(Integer.valueOf(carLengthStrArray[i]))+"/");
            }
        }else if (!StringUtil.isEmpty(lenth)){
            carLenth.append(bellatroUtil.getVehicleLong(Integer.valueOf(lenth))+"/");
        }
        //目的地字符串拼接
        StringBuffer city = new StringBuffer();
        // A comma in the province list means several stops, matched by index across the province,
        // city and area lists. An empty list falls back to the order's single d-province, city and
        // area fields. Otherwise the single multi entry is used, and each name is followed by a
        // comma.
        if(!(StringUtil.isEmpty(destMultProvince))&&destMultProvince.contains(",")){
            String[] destMultProvinceArray=destMultProvince.split(",");
            String[] destMultCityArray=destMultCity.split(",");
            String[] destMultAreaArray=destMultArea.split(",");
            for(int i=0;i<destMultProvinceArray.length;i++){
                city.append(pc.getPositionNameById(StringUtil.toLong(destMultProvinceArray[i]), StringUtil.toLong(destMultCityArray[i]), StringUtil.toLong(destMultAreaArray[i]), 3)+",");
            }
        }else if (StringUtil.isEmpty(destMultProvince)){
            city.append(pc.getPositionNameById(StringUtil.toLong(orderDetails.getdProvince()), StringUtil.toLong(orderDetails.getdCity()), StringUtil.toLong(orderDetails.getdArea()), 3)+",");
        }else{
            city.append(pc.getPositionNameById(StringUtil.toLong(destMultProvince), StringUtil.toLong(destMultCity), StringUtil.toLong(destMultArea), 3)+",");
        }
        // Drops the trailing comma, so two stops that resolve to A and B show as "A,B".
        String moreCity=StringUtil.isEmpty(city.toString())?city.toString():city.substring(0, city.toString().length()-1).toString();
        tvOrderEndAddr.setText(moreCity);
        // Weight and volume appear only when above zero, each with its unit and a slash. For
        // example weight 10 with volume 0 gives "10吨/" and nothing for volume.
        String goodsWeight =orderDetails.getgWeight()>0?orderDetails.getgWeight()+"吨/":"";
        String goodsVolume =orderDetails.getgVolume()>0?orderDetails.getgVolume()+"方/":"";
        // Because each piece already ends in a slash, they join directly: name, slash, weight,
        // volume, lengths, then the vehicle type name.
        tvCarInfo.setText(orderDetails.getgName()+"/"+goodsWeight+goodsVolume+""+carLenth.toString()+bellatroUtil.getVehicleType(orderDetails.getVtCode()));

    }

}
