/*
 * Builds form parameters for the tender, logistics-card and freight endpoints and hands each set
 * to the inherited doRequest, so each call sends one request. A single lazily created instance,
 * reached through getInstance, holds only constant endpoint URLs. Calls therefore share no
 * changing state and may come in any order. Every paged method sends pageNum as decimal text, and
 * replies reach the caller only through the listener passed in.
 */
package com.bellatro.agent.api;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;

import java.util.HashMap;
import java.util.Map;

public class FindAPI extends API {

    /**
     * Declared volatile so that a thread reading api outside the lock in getInstance sees a fully
     * constructed instance, not just a published reference.
     */
    private static volatile FindAPI api;

    /**
     * Tests api twice. The outer test skips locking once the instance exists; the inner test,
     * under the class lock, stops two threads that both saw null from each creating an instance.
     */
    public static FindAPI getInstance() {
        if (api == null) {
            synchronized (FindAPI.class) {
                if (api == null) {
                    api = new FindAPI();
                }
            }
        }
        return api;
    }

    private FindAPI() {

    }

    private final String GET_TENDERS_LIST = "http://api.example:8888/front/tenders/tendersList.act";//全部投标

    private final String GET_MY_BID_LIST = "http://api.example:8888/front/tenders/myTendersList.act";//我报名的投标

    private final String GET_ADD_BID = "http://api.example:8888/front/tenders/addBid.act";//报名

    private final String GET_LOGISTIC_CARDS = "http://api.example:8888/front/logistics/logisticCards.act";//物流名片

    private final String GET_VEHICLE_FREIGHT = "http://api.example:8888/front/freight/vehicleFreight.act";//整车运价

    private final String GET_RETAIL_FREIGHT = "http://api.example:8888/front/freight/retailFreight.act";//零担运价

    /**
     * 全部投标：data 为 BidInfoList
     */
    public void getTendersList(int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // pageNum goes as its decimal text, so page 3 becomes "3". No lower bound is checked here,
        // so 0 or a negative value reaches the server unchanged.
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(GET_TENDERS_LIST, params, listener);
    }

    /**
     * 我报名的投标：data 为 BidInfoList
     */
    public void getMyBidList(int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(GET_MY_BID_LIST, params, listener);
    }

    /**
     * 报名投标
     *
     * @param id 投标id
     */
    public void getAddBit(int id, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The key is tendersId, not id, even though the method parameter is simply called id.
        params.put("tendersId", String.valueOf(id));
        doRequest(GET_ADD_BID, params, listener);
    }

    /**
     * 物流名片：data 为 DistributeList
     *
     * @param address 按地址查找，空为全部
     */
    public void getLogisticCards(String address, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // address is put as given, with no null or blank check; passing an empty string is how the
        // caller asks for every card.
        params.put("address", address);
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(GET_LOGISTIC_CARDS, params, listener);
    }

    /**
     * 整车运价（线路上的成交记录）：data 为 Bargaining
     *
     * @param startPlace 出发地，空为不限
     * @param endPlace   目的地，空为不限
     */
    public void getVehicleFreight(String startPlace, String endPlace, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("startPlace", startPlace);
        params.put("endPlace", endPlace);
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(GET_VEHICLE_FREIGHT, params, listener);
    }

    /**
     * 零担运价（专线报价）：data 为 FreightList
     *
     * @param startPlace 出发地，空为不限
     * @param endPlace   目的地，空为不限
     */
    public void getRetailFreight(String startPlace, String endPlace, int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
        // Sends the same three keys as getVehicleFreight; only the endpoint URL differs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("startPlace", startPlace);
        params.put("endPlace", endPlace);
        params.put("pageNum", String.valueOf(pageNum));
        doRequest(GET_RETAIL_FREIGHT, params, listener);
    }
}
