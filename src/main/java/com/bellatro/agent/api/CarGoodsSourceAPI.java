/*
 * Builds query maps for freight listings and passes each, with its endpoint URL and listener, to
 * the inherited doRequest. The listings cover vehicle and goods source searches, management of the
 * user's own goods sources, intention lists, agent quotation lists and the quotes themselves.
 * Callers obtain one lazily created instance through getInstance, and each method starts a fresh
 * HashMap, so calls share no parameter state. Every paged method sends a fixed pageSize of 20
 * alongside the caller's pageNum. Optional filters are handled two ways: the goods search turns
 * zero codes into empty strings, while the quotation lists leave out empty or "不限" filters
 * entirely.
 */
package com.bellatro.agent.api;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.enums.InputDeviceEnum;

import java.util.HashMap;
import java.util.Map;

public class CarGoodsSourceAPI extends API {

    /**
     * Volatile so the unlocked read in getInstance sees either null or a fully constructed
     * instance, as double-checked locking requires.
     */
    private static volatile CarGoodsSourceAPI api;

    public static CarGoodsSourceAPI getInstance() {
        // The outer check skips locking once the instance exists; the inner check under the class
        // lock stops racing threads from each creating one.
        if (api == null) {
            synchronized (CarGoodsSourceAPI.class) {
                if (api == null) {
                    api = new CarGoodsSourceAPI();
                }
            }
        }
        return api;
    }

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private CarGoodsSourceAPI() {

    }

    /**
     * Each method below posts to exactly one of these endpoints per call, except getIsOpenGoods
     * and getQuote, which choose between two from an int argument.
     */
    final private String SEARCH_CAR_SOURCE = "http://api.example:8888/front/vehicleSourceManager/findVehicleSourceList.act";//查找车源

    final private String SEARCH_GOODS_SOURCE = "http://api.example:8888/front/goodsSourceManager/getGoodsSourceList.act";//查询货源

    final private String SEARCH_GOODS_SOURCE_MANAGE = "http://api.example:8888/front/goodsSourceManager/getGoodsSourceListByCutomerId.act";//发货管理-货源信息列表

    final private String SEARCH_GOODS_DELETE_SOURCE = "http://api.example:8888/front/goodsSourceManager/deleteSourceById.act";//删除货源

    final private String SEARCH_GOODS_RESEND_SOURCE = "http://api.example:8888/front/goodsSourceManager/reAddGoods.act";//刷新货源

    final private String GET_INTENTION_DRIVER = "http://api.example:8888/front/intentionUserAction/getIntentionDriverList.act";//意向司机列表

    final private String GET_ADD_INTENTION_SHIPPER = "http://api.example:8888/front/intentionUserAction/addIntentionShipper.act";//添加意向货主

    final private String GET_CHECK_VALID_GOODS_SOURCE = "http://api.example:8888/front/goodsSourceManager/checkValidGoodsSource.act";//货源是否有效确认接口

    final private String GET_OPEN_GOODS_SOURCE = "http://api.example:8888/front/goodsSourceManager/openGoodsSource.act";//开启货源

    final private String GET_CLOSE_GOODS_SOURCE = "http://api.example:8888/front/goodsSourceManager/closeGoodsSource.act";//关闭货源

    final private String GET_QUOTE_ACTIVATE_LIST = "http://api.example:8888/front/b/tpl/agent/list_quote_activate.act";//激活代理人报价滚动消息

    final private String GET_WAIT_QUTATION_LIST = "http://api.example:8888/front/b/tpl/agent/list_goodsSources.act";//待报价list

    final private String GET_ALREADY_QUTATION_LIST = "http://api.example:8888/front/b/tpl/agent/list_quote.act";//已报价list

    final private String GET_ALREADY_FAILED_LIST = "http://api.example:8888/front/b/tpl/agent/list_quote_invalid.act";//已失效list

    final private String GET_QUOTE_INIT = "http://api.example:8888/front/tplQuote/getQuoteInit.act";//报价对话框初始化

    final private String GET_ADD_QUOTE = "http://api.example:8888/front/tplQuote/addQuote.act";//报价

    final private String GET_MODIFY_QUOTE = "http://api.example:8888/front/tplQuote/modifyQuote.act";//修改报价

    final private String GET_CONFIRM_QUOTE = "http://api.example:8888/front/tplQuote/confirmQuote.act";//确认已报价

    /**
     * 查找车源
     *
     * @param startProvinceCode
     * @param startCityCode
     * @param startAreaCode
     * @param destinationProvinceCode
     * @param destinationCityCode
     * @param destinationAreaCode
     * @param vehicleType
     * @param vehicleLong
     * @param pageNum
     * @param listener
     */
    public void getCarSourceList(long startProvinceCode,
                                 long startCityCode,
                                 long startAreaCode,
                                 long destinationProvinceCode,
                                 long destinationCityCode,
                                 long destinationAreaCode,
                                 int vehicleType,
                                 int vehicleLong,
                                 int pageNum,
                                 GsonRequest.GsonListener<JsonResponse> listener) {
        // Every filter is sent as a decimal string exactly as given, so a zero code goes as "0",
        // unlike getGoodsSourceList; the keys here also lack the Code suffix used there.
        Map<String, String> params = new HashMap<String, String>();
        params.put("startProvince", String.valueOf(startProvinceCode));
        params.put("startCity", String.valueOf(startCityCode));
        params.put("startArea", String.valueOf(startAreaCode));
        params.put("destinationProvince", String.valueOf(destinationProvinceCode));
        params.put("destinationCity", String.valueOf(destinationCityCode));
        params.put("destinationArea", String.valueOf(destinationAreaCode));
        params.put("vehicleType", String.valueOf(vehicleType));
        params.put("vehicleLong", String.valueOf(vehicleLong));
        params.put("pageNum", String.valueOf(pageNum));
        // Page size is fixed at 20, so the caller controls only which page comes back.
        params.put("pageSize", String.valueOf(20));
        doRequest(SEARCH_CAR_SOURCE, params, listener);
    }

    /**
     * 查找货源
     *
     * @param startProvinceCode
     * @param startCityCode
     * @param startAreaCode
     * @param destinationProvinceCode
     * @param destinationCityCode
     * @param destinationAreaCode
     * @param vehicleType
     * @param vehicleLong
     * @param pageNum
     * @param listener
     */

    public void getGoodsSourceList(long startProvinceCode, long startCityCode, long startAreaCode, long destinationProvinceCode,
                                   long destinationCityCode, long destinationAreaCode, int vehicleType, int vehicleLong, int pageNum,
                                   GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // A zero code or vehicle value is sent as an empty string instead of "0", keeping the key
        // present. Example: startCityCode 0 and destinationCityCode 5 give startCityCode="" and
        // destinationCityCode="5".
        params.put("startProvinceCode", startProvinceCode == 0 ? "" : String.valueOf(startProvinceCode));
        params.put("startCityCode", startCityCode == 0 ? "" : String.valueOf(startCityCode));
        params.put("startAreaCode", startAreaCode == 0 ? "" : String.valueOf(startAreaCode));
        params.put("destinationProvinceCode", destinationProvinceCode == 0 ? "" : String.valueOf(destinationProvinceCode));
        params.put("destinationCityCode", destinationCityCode == 0 ? "" : String.valueOf(destinationCityCode));
        params.put("destinationAreaCode", destinationAreaCode == 0 ? "" : String.valueOf(destinationAreaCode));
        params.put("vehicleType", vehicleType == 0 ? "" : String.valueOf(vehicleType));
        params.put("vehicleLong", vehicleLong == 0 ? "" : String.valueOf(vehicleLong));
        // pageNum gets no zero-to-empty mapping and is sent as given, even when 0.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        doRequest(SEARCH_GOODS_SOURCE, params, listener);
    }

    /**
     * 获取发货管理 货源列表
     *
     * @param isView
     * @param pageNum
     * @param listener
     */
    public void getGoodsSourceManageList(int isView, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        // isView is sent only when it is 1; any other value leaves the key out rather than sending
        // it.
        if (isView == 1) {
            params.put("isView", String.valueOf(isView));
        }
        doRequest(SEARCH_GOODS_SOURCE_MANAGE, params, listener);
    }

    /**
     * 删除货源
     *
     * @param id
     * @param listener
     */
    public void getDeleteGoodsSource(long id, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Posts only the id, as a decimal string, to the delete endpoint.
        params.put("id", String.valueOf(id));
        doRequest(SEARCH_GOODS_DELETE_SOURCE, params, listener);
    }

    /**
     * 刷新货源
     *
     * @param id
     * @param listener
     */
    public void getResendGoodsSource(long id, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        // The refresh carries, besides the id, inputSource set to the decimal form of
        // InputDeviceEnum.android's value, the same on every call.
        params.put("inputSource", String.valueOf(InputDeviceEnum.android.getValue()));
        doRequest(SEARCH_GOODS_RESEND_SOURCE, params, listener);
    }

    /**
     * 获取意向司机
     *
     * @param pageNum
     * @param gooSourceId
     * @param listener
     */

    public void getIntentionDriver(int pageNum, long gooSourceId, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The source id goes under the key gooSourceId as spelled, paged with the fixed size of
        // 20.
        params.put("gooSourceId", String.valueOf(gooSourceId));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        doRequest(GET_INTENTION_DRIVER, params, listener);
    }

    /**
     * 添加意向货主
     *
     * @param vehSourceId
     * @param vehOwnerId
     * @param gooOwnerId
     * @param type
     */

    public void getAddIntentionDriver(long vehSourceId, long vehOwnerId, long gooOwnerId, int type, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vehSourceId", String.valueOf(vehSourceId));
        params.put("vehOwnerId", String.valueOf(vehOwnerId));
        params.put("gooOwnerId", String.valueOf(gooOwnerId));
        // gooSourceId is always "0" whatever the arguments, while the vehicle source, owner ids
        // and type come from the caller; the request goes to the add-intention-shipper endpoint.
        params.put("gooSourceId", String.valueOf(0));
        params.put("type", String.valueOf(type));
        doRequest(GET_ADD_INTENTION_SHIPPER, params, listener);
    }

    /**
     * 货源是否有效确认接口
     *@param listener
     */

    public void getCheckValid(GsonRequest.GsonListener<JsonResponse> listener) {
        // No parameters are sent; the check's result arrives only through the listener.
        Map<String, String> params = new HashMap<String, String>();
        doRequest(GET_CHECK_VALID_GOODS_SOURCE, params, listener);
    }

    /**
     * 开启/关闭货源
     *@param isOpen
     */

    public void getIsOpenGoods(long id, int isOpen, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        // isOpen 0 posts the id to the open endpoint; every other value, such as 1 or -1, posts
        // the same id to the close endpoint.
        if (isOpen == 0) {
            doRequest(GET_OPEN_GOODS_SOURCE, params, listener);
        } else {
            doRequest(GET_CLOSE_GOODS_SOURCE, params, listener);
        }
    }

    /**
     * 激活代理人报价滚动消息
     *@param pageNum
     * @param listener
     */

    public void getQuoteActuvateList(int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        // Only paging values are sent; this list takes no filters.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        doRequest(GET_QUOTE_ACTIVATE_LIST, params, listener);
    }

    /**
     * 待报价list
     *@param listener
     * @param startAddres
     * @param endAddress
     * @param vehicleType
     * @param vehicleLength
     */

    public void getWaitQutationList(String startAddres, String endAddress, String vehicleType, String vehicleLength, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Each filter is added only when non-empty, and for vehicle type and length the literal
        // "不限" is also left out, so choosing it sends no filter. Example: startAddres "A",
        // vehicleType "不限", pageNum 1 sends only startAddres, pageNum and pageSize.
        if (!StringUtil.isEmpty(startAddres)) {
            params.put("startAddres", startAddres);
        }
        if (!StringUtil.isEmpty(endAddress)) {
            params.put("endAddress", endAddress);
        }
        if (!StringUtil.isEmpty(vehicleType) && !vehicleType.equals("不限")) {
            params.put("vehicleType", vehicleType);
        }
        if (!StringUtil.isEmpty(vehicleLength) && !vehicleLength.equals("不限")) {
            params.put("vehicleLength", vehicleLength);
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        doRequest(GET_WAIT_QUTATION_LIST, params, listener);
    }

    /**
     * 已报价list
     *@param listener
     * @param startAddres
     * @param endAddress
     * @param vehicleType
     * @param vehicleLength
     */

    public void getAlreadyQutationList(String startAddres, String endAddress, String vehicleType, String vehicleLength, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Filter rules match getWaitQutationList, empty values and "不限" omitted; only the endpoint
        // differs.
        if (!StringUtil.isEmpty(startAddres)) {
            params.put("startAddres", startAddres);
        }
        if (!StringUtil.isEmpty(endAddress)) {
            params.put("endAddress", endAddress);
        }
        if (!StringUtil.isEmpty(vehicleType) && !vehicleType.equals("不限")) {
            params.put("vehicleType", vehicleType);
        }
        if (!StringUtil.isEmpty(vehicleLength) && !vehicleLength.equals("不限")) {
            params.put("vehicleLength", vehicleLength);
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        doRequest(GET_ALREADY_QUTATION_LIST, params, listener);
    }

    /**
     * 已失效list
     *@param listener
     * @param startAddres
     * @param endAddress
     * @param vehicleType
     * @param vehicleLength
     */

    public void getAlreadyFailedList(String startAddres, String endAddress, String vehicleType, String vehicleLength, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Same filter rules as the other two quotation lists, posted to the invalid-quote
        // endpoint.
        if (!StringUtil.isEmpty(startAddres)) {
            params.put("startAddres", startAddres);
        }
        if (!StringUtil.isEmpty(endAddress)) {
            params.put("endAddress", endAddress);
        }
        if (!StringUtil.isEmpty(vehicleType) && !vehicleType.equals("不限")) {
            params.put("vehicleType", vehicleType);
        }
        if (!StringUtil.isEmpty(vehicleLength) && !vehicleLength.equals("不限")) {
            params.put("vehicleLength", vehicleLength);
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        doRequest(GET_ALREADY_FAILED_LIST, params, listener);
    }

    /**
     * 报价对话框初始化
     *@param id
     * @param consignorId
     * @param quoteId
     * @param status
     * @param listener
     */

    public void getQuoteInit(long id, long consignorId, long quoteId, int status, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        params.put("consignorId", String.valueOf(consignorId));
        // quoteId is added only when status is 2; for any other status the request carries just id
        // and consignorId.
        if (status == 2) {
            params.put("quoteId", String.valueOf(quoteId));
        }
        doRequest(GET_QUOTE_INIT, params, listener);
    }

    /**
     * 报价
     *@param goodsSourceId
     * @param consignorId
     * @param quoteId
     * @param prescription
     * @param remark
     * @param status
     * @param quotePrice
     * @param listener
     */

    public void getQuote(long goodsSourceId, long consignorId, long quoteId, String remark, String quotePrice, String prescription, int status, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("goodsSourceId", String.valueOf(goodsSourceId));
        params.put("consignorId", String.valueOf(consignorId));
        params.put("remark", remark);
        params.put("quotePrice", String.valueOf(quotePrice));
        // status picks the request: 1 adds prescription and posts a new quote, 2 adds quoteId and
        // posts a modification, so each field goes only with its own case. Any other status sends
        // nothing and the listener is never called. Example: status 2 with quoteId 7 sends
        // goodsSourceId, consignorId, remark, quotePrice and quoteId=7.
        if (status == 1) {
            params.put("prescription", prescription);
            doRequest(GET_ADD_QUOTE, params, listener);
        } else if (status == 2) {
            params.put("quoteId", String.valueOf(quoteId));
            doRequest(GET_MODIFY_QUOTE, params, listener);
        }
    }

    /**
     * 确认已报价
     *@param id
     * @param listener
     */

    public void getConfirmQuote(long id, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Posts only the id, as a decimal string, to the confirm endpoint.
        params.put("id", String.valueOf(id));
        doRequest(GET_CONFIRM_QUOTE, params, listener);
    }
}
