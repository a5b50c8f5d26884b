/*
 * Screen table for ScreensOpenTest. list() builds one row per screen with screen(name, class,
 * extras, optional view ids), using extras() for intent data. Some rows carry JSON order data in
 * the form the calling screens pass it. AffirmInsuranceActivity gets its data differently:
 * insurance() posts a sticky event while the list is built and returns null for the row's extras.
 */
package com.bellatro.agent.screens;

import static com.bellatro.agent.ScreensOpenTest.extras;
import static com.bellatro.agent.ScreensOpenTest.screen;

import android.os.Bundle;
import android.os.Looper;

import com.bellatro.agent.R;
import com.bellatro.agent.bean.InsuranceUpdataDataEven;
import com.bellatro.agent.function.find.activity.AddIdentityActivity;
import com.bellatro.agent.function.find.activity.AffirmInsuranceActivity;
import com.bellatro.agent.function.find.activity.BidActivity;
import com.bellatro.agent.function.find.activity.BidDetailActivity;
import com.bellatro.agent.function.find.activity.CarBlackListActivity;
import com.bellatro.agent.function.find.activity.CarBlackListDetailsActivity;
import com.bellatro.agent.function.find.activity.CarEvaluateActivity;
import com.bellatro.agent.function.find.activity.DistributeStationActivity;
import com.bellatro.agent.function.find.activity.DistributionImageActivity;
import com.bellatro.agent.function.find.activity.FreightActivity;
import com.bellatro.agent.function.find.activity.FreightInfoActivity;
import com.bellatro.agent.function.find.activity.GoodsBlackListActivity;
import com.bellatro.agent.function.find.activity.GoodsBlackListDetailsActivity;
import com.bellatro.agent.function.find.activity.IdentityActivity;
import com.bellatro.agent.function.find.activity.PiccActivity;
import com.bellatro.agent.function.find.activity.SignUpActivity;
import com.bellatro.agent.function.find.activity.SignUpRecordActivity;
import com.bellatro.agent.function.find.activity.SiteActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ScreensOpenTest 的界面表 */
public class FindScreens {

    /** OrderDetailsActvity 传的订单（种子订单 1） */
    private static final String ORDER = "{\"orderId\":1,\"sProvince\":330000,\"sCity\":330100,\"sArea\":330106,"
            + "\"dProvince\":310000,\"dCity\":310100,\"dArea\":310115,\"gName\":\"服装\"}";

    /**
     * Arrays.asList is fixed-size, so wrapping it in a new ArrayList lets callers add or remove
     * rows. PiccActivity appears twice, with empty extras and with an order plus its id.
     * BidDetailActivity also appears twice, with different extras. Rows with trailing R.id values
     * name view ids for that screen.
     */
    public static List<Object[]> list() {
        return new ArrayList<Object[]>(Arrays.asList(new Object[][]{
                screen("FreightActivity", FreightActivity.class, null, R.id.choice_right, R.id.choice_left),
                screen("CarBlackListActivity", CarBlackListActivity.class, null),
                screen("CarBlackListDetailsActivity", CarBlackListDetailsActivity.class, extras("id", 1L)),
                screen("CarEvaluateActivity", CarEvaluateActivity.class, null),
                screen("GoodsBlackListActivity", GoodsBlackListActivity.class, null),
                screen("GoodsBlackListDetailsActivity", GoodsBlackListDetailsActivity.class, extras("id", 1L)),
                screen("PiccActivity", PiccActivity.class, extras()),
                screen("PiccActivity of an order", PiccActivity.class,
                        extras("orderList", ORDER, "add_insurance_type", 801, "orderId", 1)),
                screen("AffirmInsuranceActivity", AffirmInsuranceActivity.class, insurance()),
                screen("IdentityActivity", IdentityActivity.class, null),
                screen("AddIdentityActivity", AddIdentityActivity.class, null),
                screen("BidActivity", BidActivity.class, null),
                screen("BidDetailActivity", BidDetailActivity.class, extras("status", "报名中", "tendersId", 1)),
                screen("BidDetailActivity of a sign-up", BidDetailActivity.class, extras("tendersId", 11, "typeId", 1)),
                screen("SignUpActivity", SignUpActivity.class, extras("status", "报名中", "tendersId", 1, "id", 1)),
                screen("SignUpRecordActivity", SignUpRecordActivity.class, null),
                screen("DistributeStationActivity", DistributeStationActivity.class, null, R.id.TabRight, R.id.TabLeft),
                screen("DistributionImageActivity", DistributionImageActivity.class,
                        extras("imgUrl", "http://api.example:8888/front/upload/image.act?id=2")),
                screen("FreightInfoActivity", FreightInfoActivity.class, null, R.id.tab_info, R.id.tab_station),
                screen("SiteActivity", SiteActivity.class, null),
        }));
    }

    /** AffirmInsuranceActivity 的投保单是 PiccActivity 发的粘性事件（只在 Robolectric 里发：外面只取测试的名字） */
    private static Bundle insurance() {
        // Without a main looper the event is not posted and the row still gets null extras, so the
        // list can be built just for its names.
        if (Looper.getMainLooper() == null) {
            return null;
        }
        // A sticky post keeps this event after it is delivered, so a subscriber registering later
        // can still read it. It is posted while list() builds its rows, before the screen is
        // opened.
        EventBus.getDefault().postSticky(new InsuranceUpdataDataEven("张经纪", "13800000001", "河南省郑州市", "北京市",
                "410000,410100,0", "110000,110100,0", "豫A12345", 0, "面粉", "10000", 0.003, "30.0", 0, 0,
                "2025-06-01", "410102198001011234", "10吨", "", ""));
        // The row passes no extras; AffirmInsuranceActivity's data comes only from the sticky
        // event.
        return null;
    }
}
