/*
 * Screen table for ScreensOpenTest covering orders, gold-tier orders, payment dialogs and the pay
 * screen. list() returns one row per screen, built by screen(name, class, extras, optional view
 * ids). APPLY and GOLD_ORDER hold single list rows as JSON. They have package access, so other
 * classes in this package can reuse them, and they are passed as the orderList extra.
 */
package com.bellatro.agent.screens;

import static com.bellatro.agent.ScreensOpenTest.extras;
import static com.bellatro.agent.ScreensOpenTest.screen;

import com.bellatro.agent.R;
import com.bellatro.agent.function.mine.activity.MineInsuranceDetailActivity;
import com.bellatro.agent.function.mine.business.SwtActivity;
import com.bellatro.agent.function.order.activity.AddOrderActivity;
import com.bellatro.agent.function.order.activity.FailOrderActivity;
import com.bellatro.agent.function.order.activity.GoldApplyPaymentDialog;
import com.bellatro.agent.function.order.activity.GoldOrderActivity;
import com.bellatro.agent.function.order.activity.GoldOrderDetailsActivity;
import com.bellatro.agent.function.order.activity.MyGoodsSouceList;
import com.bellatro.agent.function.order.activity.MyOrderActivity;
import com.bellatro.agent.function.order.activity.OrderDetailsActvity;
import com.bellatro.agent.function.order.activity.UnLoadCodeDialogActivity;
import com.bellatro.agent.function.order.activity.WalletPswDialogActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ScreensOpenTest 的界面表 */
public class OrderScreens {

    /** FailOrderActivity 的一行（种子里的公证申请），公证时原样传给 AddOrderActivity */
    static final String APPLY = "{\"applyId\":1,\"driverId\":2003,\"gsId\":104,\"sProvince\":320000,\"sCity\":320100,"
            + "\"sArea\":320106,\"dProvince\":420000,\"dCity\":420100,\"dArea\":420106,\"destMultProvince\":\"\","
            + "\"destMultCity\":\"\",\"destMultArea\":\"\",\"gName\":\"机械配件\",\"gWeight\":8,\"gVolume\":0,\"vtCode\":2,"
            + "\"vlCode\":\"5\",\"gRemark\":\"\",\"mobile\":\"13900000003\",\"custName\":\"赵师傅\",\"hp\":\"\","
            + "\"licPlate\":\"川A2B345\"}";
    /** GoldDoingFragemtn 的一行（未卸货的黄金档订单） */
    static final String GOLD_ORDER = "{\"id\":2,\"orderNo\":\"GD20250515001\",\"consignorId\":3002,"
            + "\"customerName\":\"郑州恒通货运\",\"loadingPhone\":\"13600000012\",\"quotePrice\":7200.0,"
            + "\"orderStatusId\":20,\"orderStatus\":\"未卸货\",\"driverId\":1,\"driverPhone\":\"13900000001\","
            + "\"insuranceType\":2,\"insuranceFee\":280.0,\"insuranceId\":1}";

    /**
     * A new ArrayList copy, so callers may add or remove rows. MyOrderActivity and
     * GoldOrderActivity list the same three radio ids. AddOrderActivity and
     * GoldOrderDetailsActivity both pass flag 1 with their JSON. GoldApplyPaymentDialog gets its
     * payment figures as an inline JSON string. SwtActivity receives its order number and amount
     * as strings.
     */
    public static List<Object[]> list() {
        return new ArrayList<Object[]>(Arrays.asList(new Object[][]{
                screen("MyOrderActivity", MyOrderActivity.class, null,
                        R.id.radio_order_going, R.id.radio_order_finish, R.id.radio_order_cancle),
                screen("OrderDetailsActvity", OrderDetailsActvity.class, extras("orderId", 1L, "orderSatus", 20)),
                screen("FailOrderActivity", FailOrderActivity.class, null),
                screen("MyGoodsSouceList", MyGoodsSouceList.class, extras("orderList",
                        "{\"id\":1,\"customerId\":2001,\"customerName\":\"王师傅\",\"licensePlate\":\"苏A12345\",\"mobile\":\"13900000001\"}")),
                screen("AddOrderActivity", AddOrderActivity.class, extras("orderList", APPLY, "flag", 1)),
                screen("GoldOrderActivity", GoldOrderActivity.class, null,
                        R.id.radio_order_going, R.id.radio_order_finish, R.id.radio_order_cancle),
                screen("GoldOrderDetailsActivity", GoldOrderDetailsActivity.class, extras("orderList", GOLD_ORDER, "flag", 1)),
                screen("GoldApplyPaymentDialog", GoldApplyPaymentDialog.class, extras("orderNo", "GD20250510001", "detalis", 1,
                        "applyPayment", "{\"amount\":9800.0,\"balance\":9741.2,\"counterFee\":58.8,\"oilCardPrice\":0.0,\"paymentTime\":\"2025-06-20\"}")),
                screen("UnLoadCodeDialogActivity", UnLoadCodeDialogActivity.class,
                        extras("orderNo", "GD20250515001", "mobile", "13600000012")),
                screen("WalletPswDialogActivity", WalletPswDialogActivity.class, null),
                screen("SwtActivity", SwtActivity.class, extras("ORDERID", "CZ202505200000011", "ORDERAMOUNT", "500.00")),
                screen("MineInsuranceDetailActivity", MineInsuranceDetailActivity.class, extras("id", 1)),
        }));
    }
}
