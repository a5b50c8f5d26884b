package com.bellatro.agent.api;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;

import java.util.HashMap;
import java.util.Map;

public class HomeAPI extends API {

    private static volatile HomeAPI api;

    public static HomeAPI getInstance() {
        if (api == null) {
            synchronized (HomeAPI.class) {
                if (api == null) {
                    api = new HomeAPI();
                }
            }
        }
        return api;
    }

    private HomeAPI() {

    }

    final private String GET_VEHICLE_TEAM_LIST = "http://api.example:8888/front/vehicleTeam/getVehicleTeamList.act";//车队列表

    final private String GET_DELETE_DRIVER = "http://api.example:8888/front/vehicleTeam/deleteDriver.act";//删除司机

    final private String GET_VERIFY_MOBILE = "http://api.example:8888/front/vehicleTeam/verifyMobile.act";//按手机号查司机

    final private String GET_VERIFY_IDCARD = "http://api.example:8888/front/idcard/verifyIdcard.act";//姓名与身份证号比对

    final private String GET_ADD_DRIVER = "http://api.example:8888/front/vehicleTeam/addDriver.act";//添加司机

    final private String GET_SELECT_DRIVER = "http://api.example:8888/front/b/tpl/agent/selectDriver.act";//金牌订单安排司机

    final private String GET_DRIVER_DETAILS = "http://api.example:8888/front/vehicleTeam/getDriverDetails.act";//司机详情

    /**
     * 车队列表
     *
     * @param vehicleType 车型
     * @param vehicleLong 车长
     * @param pageNum
     * @param listener
     */
    public void getVehicleTeamList(int vehicleType, int vehicleLong, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vehicleType", String.valueOf(vehicleType));
        params.put("vehicleLong", String.valueOf(vehicleLong));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        doRequest(GET_VEHICLE_TEAM_LIST, params, listener);
    }

    /**
     * 删除司机
     *
     * @param id 车队记录id
     * @param listener
     */
    public void getDeleteDriver(long id, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        doRequest(GET_DELETE_DRIVER, params, listener);
    }

    /**
     * 按手机号查司机：data 为 AddDriverData
     *
     * @param mobile
     * @param listener
     */
    public void getVeifyMobile(String mobile, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        doRequest(GET_VERIFY_MOBILE, params, listener);
    }

    /**
     * 姓名与身份证号比对：一致时 data 带身份证头像（idcardHP）
     *
     * @param idNumber
     * @param name
     * @param listener
     */
    public void getVeifyIdCard(String idNumber, String name, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("idNumber", idNumber);
        params.put("name", name);
        doRequest(GET_VERIFY_IDCARD, params, listener);
    }

    /**
     * 添加司机：data 为 AddDriverData（id 为车队记录id）
     *
     * @param type          1 按手机号查到的司机 2 身份证比对一致的司机
     * @param mobile
     * @param idcardNumber
     * @param idcardName
     * @param vehicleLong
     * @param vehicleType
     * @param licensePlate
     * @param vehCustomerId 司机的用户id，没有时为0
     * @param listener
     */
    public void getAddDriver(int type, String mobile, String idcardNumber, String idcardName, int vehicleLong, int vehicleType,
                             String licensePlate, long vehCustomerId, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("mobile", mobile);
        params.put("idcardNumber", idcardNumber);
        params.put("idcardName", idcardName);
        params.put("vehicleLong", String.valueOf(vehicleLong));
        params.put("vehicleType", String.valueOf(vehicleType));
        params.put("licensePlate", licensePlate);
        params.put("vehCustomerId", String.valueOf(vehCustomerId));
        doRequest(GET_ADD_DRIVER, params, listener);
    }

    /**
     * 金牌订单安排司机
     *
     * @param type
     * @param idcardName
     * @param mobile
     * @param licensePlate
     * @param vehicleTeamId 车队记录id
     * @param orderNo
     * @param listener
     */
    public void getSelectDriver(int type, String idcardName, String mobile, String licensePlate, String vehicleTeamId,
                                String orderNo, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("idcardName", idcardName);
        params.put("mobile", mobile);
        params.put("licensePlate", licensePlate);
        params.put("vehicleTeamId", vehicleTeamId);
        params.put("orderNo", orderNo);
        doRequest(GET_SELECT_DRIVER, params, listener);
    }

    /**
     * 司机详情：data 为车队记录（AddDriverList.AddDriver），profile 为司机资料（DriverProfile）
     *
     * @param driverId 车队记录id
     * @param listener
     */
    public void getDriverDetails(long driverId, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(driverId));
        doRequest(GET_DRIVER_DETAILS, params, listener);
    }

    final private String GET_AREA_CODE = "http://api.example:8888/front/area/getAreaCode.act";//用户默认地区编码

    final private String GET_TYPE_STATISTICS = "http://api.example:8888/front/b/tpl/agent/typeStatistics.act";//首页各类数量统计

    final private String GET_GOLD_AGENT = "http://api.example:8888/front/b/tpl/agent/applyGoldAgent.act";//联系金牌专员

    final private String ADD_GOODS = "http://api.example:8888/front/goodsSourceManager/addGoods.act";//发布货源

    final private String UPDATE_GOODS = "http://api.example:8888/front/goodsSourceManager/updateGoods.act";//修改货源

    /**
     * 获取用户默认地区编码：data.result
     */
    public void getAreaCode(GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        doRequest(GET_AREA_CODE, params, listener);
    }

    /**
     * 首页统计数量
     */
    public void getTypeStatistics(GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        doRequest(GET_TYPE_STATISTICS, params, listener);
    }

    /**
     * 联系金牌专员（申请成为金牌经纪人）
     */
    public void getGoldagent(GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        doRequest(GET_GOLD_AGENT, params, listener);
    }

    /**
     * 发布货源：应答的 id 为新货源的 id
     *
     * @param destMultProvince 目的地省，多个以逗号分隔
     * @param weightUnit       重量单位 1 吨
     * @param volumeUnit       体积单位 2 方
     * @param vehicleLong      车长代码，多个以逗号分隔
     * @param isAutoPublish    是否自动重发 1 是 0 否
     * @param canDriver        司机是否可见 1 是 0 否
     */
    public void addGoods(String deliveryTime, long startProvince, long startCity, long startArea,
                         String destMultProvince, String destMultCity, String destMultArea, String goodsName,
                         String goodsWeight, int weightUnit, String goodsVolume, int volumeUnit, String vehicleLong,
                         String vehicleType, String remark, String isAutoPublish, String version, int canDriver,
                         GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = goodsParams(deliveryTime, startProvince, startCity, startArea, destMultProvince,
                destMultCity, destMultArea, goodsName, goodsWeight, weightUnit, goodsVolume, volumeUnit, vehicleLong,
                vehicleType, remark, isAutoPublish, canDriver);
        params.put("version", version);
        doRequest(ADD_GOODS, params, listener);
    }

    /**
     * 修改货源，参数同发布货源
     */
    public void updateGoods(long id, String deliveryTime, long startProvince, long startCity, long startArea,
                            String destMultProvince, String destMultCity, String destMultArea, String goodsName,
                            String goodsWeight, int weightUnit, String goodsVolume, int volumeUnit, String vehicleLong,
                            String vehicleType, String remark, String isAutoPublish, int canDriver,
                            GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = goodsParams(deliveryTime, startProvince, startCity, startArea, destMultProvince,
                destMultCity, destMultArea, goodsName, goodsWeight, weightUnit, goodsVolume, volumeUnit, vehicleLong,
                vehicleType, remark, isAutoPublish, canDriver);
        params.put("id", String.valueOf(id));
        doRequest(UPDATE_GOODS, params, listener);
    }

    private Map<String, String> goodsParams(String deliveryTime, long startProvince, long startCity, long startArea,
                                            String destMultProvince, String destMultCity, String destMultArea,
                                            String goodsName, String goodsWeight, int weightUnit, String goodsVolume,
                                            int volumeUnit, String vehicleLong, String vehicleType, String remark,
                                            String isAutoPublish, int canDriver) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("deliveryTime", deliveryTime);
        params.put("startProvince", String.valueOf(startProvince));
        params.put("startCity", String.valueOf(startCity));
        params.put("startArea", String.valueOf(startArea));
        params.put("destMultProvince", destMultProvince);
        params.put("destMultCity", destMultCity);
        params.put("destMultArea", destMultArea);
        params.put("goodsName", goodsName);
        params.put("goodsWeight", goodsWeight);
        params.put("weightUnit", String.valueOf(weightUnit));
        params.put("goodsVolume", goodsVolume);
        params.put("volumeUnit", String.valueOf(volumeUnit));
        params.put("vehicleLong", vehicleLong);
        params.put("vehicleType", vehicleType);
        params.put("remark", remark);
        params.put("isAutoPublish", isAutoPublish);
        params.put("canDriver", String.valueOf(canDriver));
        return params;
    }
}
