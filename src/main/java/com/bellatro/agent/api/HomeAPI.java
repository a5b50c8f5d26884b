/*
 * Builds form parameters for fleet and driver management, goods publishing, blacklists, ID-card
 * checks, cargo insurance and station lookup, then passes each map to the inherited doRequest so
 * that one call sends one request. A single lazily created instance from getInstance holds only
 * constant URLs, so the methods share no mutable state and need no call order. Numeric arguments
 * are turned into decimal strings with String.valueOf, while string arguments go in as given.
 * addGoods and updateGoods share goodsParams and then add one key each: version or id.
 */
package com.bellatro.agent.api;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;

import java.util.HashMap;
import java.util.Map;

public class HomeAPI extends API {

    /**
     * volatile so that the unlocked null test in getInstance never sees a partly built instance.
     */
    private static volatile HomeAPI api;

    /**
     * Double-checked creation: only the first callers take the class lock, and the inner test
     * keeps the instance unique when two threads race past the outer test.
     */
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

    /**
     * Each URL is fixed text with the same host and port as the other constants here and in
     * FindAPI and MineAPI, so moving the host means editing each constant.
     */
    final private String GET_VEHICLE_TEAM_LIST = "http://api.example:8888/front/vehicleTeam/getVehicleTeamList.act";//车队列表

    final private String GET_DELETE_DRIVER = "http://api.example:8888/front/vehicleTeam/deleteDriver.act";//删除司机

    final private String GET_VERIFY_MOBILE = "http://api.example:8888/front/vehicleTeam/verifyMobile.act";//按手机号查司机

    /**
     * Same URL as MineAPI.VERIFY_IDCARD; both classes send it the keys name and idNumber.
     */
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
        // vehicleType and vehicleLong go as decimal text, so 3 becomes "3"; they are not checked
        // against any list here.
        params.put("vehicleType", String.valueOf(vehicleType));
        params.put("vehicleLong", String.valueOf(vehicleLong));
        params.put("pageNum", String.valueOf(pageNum));
        // pageSize is fixed at 20, and this is the only list call in this class that sends it; the
        // other list calls send pageNum alone.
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
        // id is the fleet record id, not the driver's user id; getAddDriver's reply carries this
        // record id.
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
        // mobile is put unchanged, with no format or length check before the request goes out.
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
        // The keys match MineAPI.getVerifyIdcard, but here idNumber comes before name in the
        // argument list; both are Strings, so swapped arguments still compile.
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
        // All eight keys, type included, are sent on every call whatever type holds, so fields not
        // used by one path still go, possibly as null or empty.
        params.put("type", String.valueOf(type));
        params.put("mobile", mobile);
        params.put("idcardNumber", idcardNumber);
        params.put("idcardName", idcardName);
        params.put("vehicleLong", String.valueOf(vehicleLong));
        params.put("vehicleType", String.valueOf(vehicleType));
        params.put("licensePlate", licensePlate);
        // A driver with no user account goes as "0", as the contract above states; any other long,
        // such as 10023, becomes "10023".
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
        // vehicleTeamId and orderNo are taken as strings and put unchanged, unlike the long record
        // ids in getDeleteDriver and getDriverDetails.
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
        // The key is id, as in getDeleteDriver, even though the argument is named driverId; it
        // must hold the fleet record id.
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
        // No fields are needed; an empty map is still passed, so doRequest gets a map on every
        // call.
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
        // goodsParams returns a new map each time, so adding version below changes only this
        // request.
        Map<String, String> params = goodsParams(deliveryTime, startProvince, startCity, startArea, destMultProvince,
                destMultCity, destMultArea, goodsName, goodsWeight, weightUnit, goodsVolume, volumeUnit, vehicleLong,
                vehicleType, remark, isAutoPublish, canDriver);
        // version is sent only when publishing; updateGoods has no version argument and sends id
        // instead.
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
        // The goods record to change is named by id in decimal text; every other key matches
        // addGoods except version.
        params.put("id", String.valueOf(id));
        doRequest(UPDATE_GOODS, params, listener);
    }

    /**
     * Returns a new HashMap with the 17 fields that both publish and update send. Numbers go
     * through String.valueOf: startCity 12 becomes "12" and weightUnit 1 becomes "1". Strings such
     * as the comma-joined destMultProvince are put unchanged, with no trimming or null check.
     */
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
        // isAutoPublish arrives already as a string, while canDriver is an int converted here,
        // although both carry 1 or 0.
        params.put("isAutoPublish", isAutoPublish);
        params.put("canDriver", String.valueOf(canDriver));
        return params;
    }

    /**
     * Blacklist, ID-card, insurance and station endpoints follow; each is used by exactly one
     * method below.
     */
    final private String GET_VEH_BLACKLIST = "http://api.example:8888/front/blacklist/vehBlacklist.act";//车辆黑名单

    final private String SEARCH_VEH_BLACKLIST = "http://api.example:8888/front/blacklist/searchVehBlacklist.act";//搜索车辆黑名单

    final private String GET_VEH_BLACKLIST_DETAILS = "http://api.example:8888/front/blacklist/vehBlacklistDetails.act";//车辆黑名单详情

    final private String GET_GOO_BLACKLIST = "http://api.example:8888/front/blacklist/gooBlacklist.act";//货主黑名单

    final private String SEARCH_GOO_BLACKLIST = "http://api.example:8888/front/blacklist/searchGooBlacklist.act";//搜索货主黑名单

    final private String GET_GOO_BLACKLIST_DETAILS = "http://api.example:8888/front/blacklist/gooBlacklistDetails.act";//货主黑名单详情

    final private String GET_IDCARD_LIST = "http://api.example:8888/front/idcard/idcardList.act";//身份证验证记录

    final private String ADD_IDCARD_RECORD = "http://api.example:8888/front/idcard/addIdcardRecord.act";//记下一次验证

    final private String GET_GOODS_RATE = "http://api.example:8888/front/insurance/goodsRate.act";//费率与保费

    final private String ADD_INSURANCE = "http://api.example:8888/front/insurance/addInsurance.act";//提交投保单

    final private String GET_MY_STATION_OR_INFORMATION = "http://api.example:8888/front/station/myStationOrInformation.act";//我的配货站、信息部

    final private String GET_LIST_STATION_OR_INFORMATION = "http://api.example:8888/front/station/listStationOrInformation.act";//附近的配货站、信息部

    final private String SEARCH_STATION_OR_INFORMATION = "http://api.example:8888/front/station/searchStationOrInformation.act";//搜索配货站、信息部

    /**
     * 车辆黑名单：data 为 CarBlackListList
     */
    public void getVehBlacklistList(int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // pageNum is the only filter; the server decides the page size, because no pageSize is
        // sent.
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(GET_VEH_BLACKLIST, params, listener);
    }

    /**
     * 按车牌、姓名、手机号或身份证号搜索车辆黑名单：data 为 CarBlackListList
     */
    public void searchVehBlacklist(String content, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // One content string carries whatever the user typed; nothing here trims it or decides
        // which field it names.
        params.put("content", content);
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(SEARCH_VEH_BLACKLIST, params, listener);
    }

    /**
     * 车辆黑名单详情：data 为 CarBlackListDetails
     */
    public void getVehBlacklistDetails(long id, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The blacklist record id is a long sent as decimal text, as in getGooBlacklistDetails.
        params.put("id", String.valueOf(id));
        doRequest(GET_VEH_BLACKLIST_DETAILS, params, listener);
    }

    /**
     * 货主黑名单：data 为 GoodsBlackListList
     */
    public void getGooBlacklistList(int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(GET_GOO_BLACKLIST, params, listener);
    }

    /**
     * 按姓名、公司、手机号或身份证号搜索货主黑名单：data 为 GoodsBlackListList
     */
    public void searchGooBlacklist(String content, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Sends the same content and pageNum keys as searchVehBlacklist, but to the goods-owner
        // endpoint.
        params.put("content", content);
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(SEARCH_GOO_BLACKLIST, params, listener);
    }

    /**
     * 货主黑名单详情：data 为 GoodsBlackListList.GoodsBlackList
     */
    public void getGooBlacklistDetails(long id, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        doRequest(GET_GOO_BLACKLIST_DETAILS, params, listener);
    }

    /**
     * 最近的身份证验证记录：data 为 HomeIdentityAuth
     */
    public void getIdCardList(int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the page number is sent; the records listed are chosen by the server.
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(GET_IDCARD_LIST, params, listener);
    }

    /**
     * 记下一次身份证验证的结果
     *
     * @param status    20 一致，10 不一致
     * @param cardPhoto 一致时的身份证照片
     */
    public void addIdCardRecord(String name, String idNumber, int status, String cardPhoto, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("idNumber", idNumber);
        // status goes as number text, "20" for a match or "10" for a mismatch; other values are
        // not rejected here.
        params.put("status", String.valueOf(status));
        // cardPhoto is put whatever the status is; nothing here clears it when the check failed.
        params.put("cardPhoto", cardPhoto);
        doRequest(ADD_IDCARD_RECORD, params, listener);
    }

    /**
     * 货运保险费率与保费：data 为 GoodNode
     *
     * @param type       1 订单投保，0 直接投保
     * @param goodsValue 货物价值（元）
     */
    public void getGoodsRate(int type, double goodsValue, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // type goes as "1" or "0"; nothing here limits it to those two values.
        params.put("type", String.valueOf(type));
        // goodsValue is a double, so String.valueOf adds a decimal part: 5000 becomes "5000.0".
        // From ten million up, Java switches to exponent form, so 10000000 becomes "1.0E7".
        params.put("goodsValue", String.valueOf(goodsValue));
        doRequest(GET_GOODS_RATE, params, listener);
    }

    /**
     * 提交投保单：data 为支付保费的流水号（LineNumber）
     */
    public void addInsurance(com.bellatro.agent.bean.InsuranceUpdataDataEven insurance, GsonRequest.GsonListener<JsonResponse> listener) {
        // insurance must not be null, because its getters are called directly. Each value is read
        // once and put under a key named like its getter.
        Map<String, String> params = new HashMap<String, String>();
        params.put("insuranceName", insurance.getInsuranceName());
        params.put("linkMobile", insurance.getLinkMobile());
        params.put("insurantIdNumber", insurance.getInsurantIdNumber());
        params.put("insurantLicence", insurance.getInsurantLicence());
        params.put("startDestination", insurance.getStartDestination());
        params.put("endDestination", insurance.getEndDestination());
        params.put("startDestinationIds", insurance.getStartDestinationIds());
        params.put("endDestinationIds", insurance.getEndDestinationIds());
        params.put("licensePlate", insurance.getLicensePlate());
        params.put("startTime", insurance.getStartTime());
        params.put("goodsName", insurance.getGoodsName());
        params.put("goodsValue", insurance.getGoodsValue());
        params.put("goodsUnit", insurance.getGoodsUnit());
        params.put("packCode", insurance.getPackCode());
        // Only type and orderId pass through String.valueOf; the other values are put exactly as
        // their getters return them.
        params.put("type", String.valueOf(insurance.getType()));
        params.put("orderId", String.valueOf(insurance.getOrderId()));
        doRequest(ADD_INSURANCE, params, listener);
    }

    /**
     * 我的配货站或信息部：data 为 MyStationInformationList
     *
     * @param type 1 信息部，2 配货站（TransportInfoType）
     */
    public void getMyStationOrInformation(int type, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // type picks the kind of place to list, and pageNum pages through the user's own records
        // of that kind.
        params.put("type", String.valueOf(type));
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(GET_MY_STATION_OR_INFORMATION, params, listener);
    }

    /**
     * 离给定位置由近到远的配货站或信息部：data 为 StationInformationList
     */
    public void getListStationOrInformation(double latitude, double longitude, int type, int pageNum,
                                            GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Coordinates go as Double.toString text, so 31.2304 stays "31.2304". Both are plain
        // doubles, so swapping latitude and longitude still compiles and sends the wrong point.
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("type", String.valueOf(type));
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(GET_LIST_STATION_OR_INFORMATION, params, listener);
    }

    /**
     * 按名称或地址搜索配货站或信息部，由近到远：data 为 StationInformationList
     */
    public void searchStationOrInformation(double latitude, double longitude, int type, int pageNum, String content,
                                           GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("type", String.valueOf(type));
        params.put("pageNum", String.valueOf(pageNum));
        // content is the only key added to the set that getListStationOrInformation sends; the
        // location still sets the near-to-far order.
        params.put("content", content);
        doRequest(SEARCH_STATION_OR_INFORMATION, params, listener);
    }
}
