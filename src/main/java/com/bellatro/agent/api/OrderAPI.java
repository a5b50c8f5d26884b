/*
 * Sends order-related requests for an agent client: invitations, driver applications, order
 * placement, order lists, cancellation, VIP lookup, unload-code checks and payment applications.
 * Every public request method builds a fresh HashMap of string parameters and picks one of the
 * fixed endpoint URLs held in fields. It then passes the URL, the map and the caller's listener to
 * the inherited doRequest, which carries out the call. Callers reach the class only through
 * getInstance, which creates one shared instance, and the methods keep no state between calls
 * beyond the URL fields.
 */
package com.bellatro.agent.api;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;

import java.util.HashMap;

public class OrderAPI extends API {
	/**
	 * Declared volatile so that a thread reading a non-null value in getInstance without taking
	 * the lock also sees a fully constructed object.
	 */
	private static volatile OrderAPI api;

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private OrderAPI() {
	}

	/**
	 * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
	 * and the second check inside the lock stops two threads that both saw null from each creating
	 * an instance.
	 */
	public static OrderAPI getInstance() {
		if (api == null) {
			synchronized (OrderAPI.class) {
				if (api == null) {
					api = new OrderAPI();
				}
			}
		}
		return api;
	}

	protected final String INVITATION_URL = "http://agent.example:8888/front/invitation/add.mvc";

	protected final String INVITATION_RESULT_URL = "http://agent.example:8888/front/invitation/calculateCount.mvc";

	private final String GET_DISABLE_MOBILES = "http://agent.example:8888/front/invitation/getDisableMobiles.mvc";

	private final String APPLY_LIST = "http://agent.example:8888/front/b/ntz/apply_listA.act";

	private final String ADD_ORDER = "http://agent.example:8888/front/b/ntz/place_ordeD.act";

	private final String GET_ORDER_DOING = "http://agent.example:8888/front/b/ntz/list_pssingA.act";

	private final String GET_ORDER_FINISH = "http://agent.example:8888/front/b/ntz/list_orderA.act";
	private final String GET_ORDER_DETAILS = "http://agent.example:8888/front/b/ntz/check_orderA.act";
	private final String GET_CANCEL_APPLY = "http://agent.example:8888/front/b/ntz/cannel_apply.act";
	/**
	 * From here down the URL fields are not final, so code inside this class could reassign them;
	 * the fields above are fixed once the object is built.
	 */
	private String GET_CANCEL_ORDER = "http://agent.example:8888/front/b/ntz/cancel_order.act";
	private String GET_QUERY_VIP = "http://agent.example:8888/front/b/ntz/query_vip.act";
	private String GET_OREDER_LIST = "http://agent.example:8888/front/b/tpl/agent/list_order.act";
	private String GET_CONPLETE_LIST = "http://agent.example:8888/front/b/tpl/agent/list_order_complete.act";
	private String GET_CANCEL_LIST = "http://agent.example:8888/front/b/tpl/agent/list_order_cannel.act";
	private String GET_SEND_UNLOAD_CODE = "http://agent.example:8888/front/b/tpl/order/send_unload_code.act";
	private String GET_CHECK_UNLOAD_CODE = "http://agent.example:8888/front/b/tpl/order/check_unload_code.act";
	private String GET_REQ_APPLY_PAYMENT = "http://agent.example:8888/front/b/tpl/order/apply_payment_req.act";
	private String GET_APPLY_PAYMENT = "http://agent.example:8888/front/b/tpl/order/apply_payment_sub.act";

	public void invitation(String invitationMobile,
			GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("invitationMobile", invitationMobile);
		doRequest(INVITATION_URL, map, listener);
	}

	/**
	 * Sends an empty parameter map, so the request carries no arguments of its own.
	 */
	public void invitationResult(GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		doRequest(INVITATION_RESULT_URL, map, listener);
	}

	public void getDisableMobiles(String mobiles,
			GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		// All numbers travel as one string under the key mobiles; this method does not split them
		// or check their format.
		map.put("mobiles", mobiles);
		doRequest(GET_DISABLE_MOBILES, map, listener);
	}

	/**
	 * 申请查询
	 * 
	 * @param pageNum
	 * @param listener
	 */
	public void getApplyList(int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("pageNum", String.valueOf(pageNum));
		// Page size is fixed at 20 for every paged call in this class, so pageNum 3 is sent as "3"
		// together with pageSize "20".
		map.put("pageSize", String.valueOf(20));
		doRequest(APPLY_LIST, map, listener);
	}

	/**
	 * 下单
	 * 
	 * @param goodsSourceId
	 *            货源ID
	 * @param driverId
	 *            司机ID
	 * @param pay
	 *            服务费的计算方式
	 * @param cost
	 *            服务费金额或者比例
	 * @param url
	 *            对应的地址
	 * @param listener
	 */
	public void getAddOrder(long goodsSourceId, long driverId, String pay,
			String cost, String url, GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("goodsSourceId", String.valueOf(goodsSourceId));
		map.put("driverId", String.valueOf(driverId));
		// pay, cost and url are already strings, so String.valueOf resolves to the Object
		// overload: a null argument is sent as the four-letter text "null" instead of staying
		// null.
		map.put("pay", String.valueOf(pay));
		map.put("cost", String.valueOf(cost));
		map.put("url", String.valueOf(url));
		doRequest(ADD_ORDER, map, listener);
	}

	/**
	 * 在建订单查询
	 * 
	 * @param pageNum
	 * @param listener
	 */
	public void getOrderDoing(int pageNum, GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("pageNum", String.valueOf(pageNum));
		map.put("pageSize", String.valueOf(20));
		doRequest(GET_ORDER_DOING, map, listener);
	}

	/**
	 * 完成和取消查询
	 * 
	 * @param pageNum
	 * @param listener
	 */
	public void getOrderFinish(int pageNum, int statusId,
			GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("pageNum", String.valueOf(pageNum));
		map.put("pageSize", String.valueOf(20));
		// Unlike getOrderList, the status here is sent to the server as a parameter rather than
		// used to choose the endpoint.
		map.put("statusId", String.valueOf(statusId));
		doRequest(GET_ORDER_FINISH, map, listener);
	}

	/**
	 * 查询订单详情
	 * 
	 * @param orderId
	 * @param listener
	 */
	public void getOrderDetails(long orderId, GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("orderId", String.valueOf(orderId));
		doRequest(GET_ORDER_DETAILS, map, listener);
	}

	/**
	 * 取消申请功能
	 * 
	 * @param applyId
	 * @param listener
	 */
	public void getCancelApply(long applyId, GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("applyId", String.valueOf(applyId));
		doRequest(GET_CANCEL_APPLY, map, listener);
	}

	/**
	 * 取消订单
	 * 
	 * @param orderId
	 * @param listener
	 */
	public void getCancelOrder(long orderId, GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("orderId", String.valueOf(orderId));
		doRequest(GET_CANCEL_ORDER, map, listener);
	}

	/**
	 * vip查询接口
	 * 
	 * @param listener
	 */
	public void getQueryVip(GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		doRequest(GET_QUERY_VIP, map, listener);
	}

	/**
	 * 订单列表 status=1 查询在建订单 status=2 查询已完成订单 status=3 查询已取消订单
	 */

	public void getOrderList(int pageNum, int status,
			GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("pageNum", String.valueOf(pageNum));
		map.put("pageSize", String.valueOf(20));
		// status picks the endpoint and is not itself sent: 1 uses GET_OREDER_LIST, 2
		// GET_CONPLETE_LIST and 3 GET_CANCEL_LIST. Any other value falls through every branch, so
		// no request is made and the listener is never handed to doRequest.
		if (status == 1) {
			doRequest(GET_OREDER_LIST, map, listener);
		} else if (status == 2) {
			doRequest(GET_CONPLETE_LIST, map, listener);
		} else if (status == 3) {
			doRequest(GET_CANCEL_LIST, map, listener);
		}
	}

	// 发送卸货确认码
	public void getSendUnloadCode(String orderNo,
			GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		// orderNo is put in as given, so a null stays null in the map, unlike the String.valueOf
		// conversions in getAddOrder.
		map.put("orderNo", orderNo);
		doRequest(GET_SEND_UNLOAD_CODE, map, listener);
	}

	// 校验卸货码
	public void getCheckUnloadCode(String orderNo, String verifyCode,
			GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("orderNo", orderNo);
		// Sends the order number together with the code to verify; both go in as given.
		map.put("verifyCode", verifyCode);
		doRequest(GET_CHECK_UNLOAD_CODE, map, listener);
	}

	// 请求申请付款
	public void getReqApplyPayment(String orderNo,
			GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("orderNo", orderNo);
		// Carries the same single parameter as getApplyPayment; the two calls differ only in the
		// endpoint they reach.
		doRequest(GET_REQ_APPLY_PAYMENT, map, listener);
	}

	// 提交申请付款
	public void getApplyPayment(String orderNo, GsonRequest.GsonListener<JsonResponse> listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("orderNo", orderNo);
		doRequest(GET_APPLY_PAYMENT, map, listener);
	}

}
