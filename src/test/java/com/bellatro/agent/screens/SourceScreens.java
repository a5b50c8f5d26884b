/*
 * Builds the list of screens that ScreensOpenTest opens, one Object[] row per entry, each made by
 * the test's screen helper. A row holds a label, the activity class, and then either null or an
 * extras object from the test's extras helper, which takes alternating keys and values.
 * GoldQuotationActivity also passes three radio-button ids after its extras.
 */
package com.bellatro.agent.screens;

import static com.bellatro.agent.ScreensOpenTest.extras;
import static com.bellatro.agent.ScreensOpenTest.screen;

import com.bellatro.agent.R;
import com.bellatro.agent.function.goodsCarSource.activity.CarSourceDetailsActivity;
import com.bellatro.agent.function.goodsCarSource.activity.GoldGoodsSourceDetailsActivity;
import com.bellatro.agent.function.goodsCarSource.activity.GoldQuotationActivity;
import com.bellatro.agent.function.goodsCarSource.activity.GoodsSourceListDetails;
import com.bellatro.agent.function.goodsCarSource.activity.QuotationDialgActivity;
import com.bellatro.agent.function.goodsCarSource.activity.RequestActivationActivity;
import com.bellatro.agent.function.goodsCarSource.activity.RequestActivationDetailsActivtiy;
import com.bellatro.agent.function.goodsCarSource.activity.SearchCarSourceActivity;
import com.bellatro.agent.function.share.WBShareActivity;
import com.bellatro.agent.function.share.YMShareActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ScreensOpenTest 的界面表 */
public class SourceScreens {

    /**
     * Each call builds a new resizable ArrayList copied from Arrays.asList, so a caller can add or
     * drop rows without changing what later calls return. The array literal is evaluated inside
     * the method, so every call also runs screen and extras again.
     */
    public static List<Object[]> list() {
        // Each value keeps the boxed type of its literal: 1L and 3001L are Long, 1 and 2 are
        // Integer, and orderList is a JSON text string. An activity can appear twice under
        // different labels. QuotationDialgActivity does so, once with status 1 and once, labelled
        // 修改, with quoteId 2L and status 2.
        return new ArrayList<Object[]>(Arrays.asList(new Object[][]{
                screen("SearchCarSourceActivity", SearchCarSourceActivity.class, null),
                screen("CarSourceDetailsActivity", CarSourceDetailsActivity.class,
                        extras("id", 1L, "mobile", "13900000001", "orderList", "{\"id\":1,\"customerId\":2001}")),
                screen("GoodsSourceListDetails", GoodsSourceListDetails.class,
                        extras("id", 101L, "mobile", "13600000001", "customerId", 3001L)),
                screen("GoldQuotationActivity", GoldQuotationActivity.class, extras("flag", 1),
                        R.id.radio_already_quoted, R.id.radio_already_failed, R.id.radio_waite_quoted),
                screen("GoldGoodsSourceDetailsActivity", GoldGoodsSourceDetailsActivity.class,
                        extras("id", 201L, "consignorId", 3001L, "mobile", "13600000001", "goodsSourceCall", 1, "status", 1)),
                screen("QuotationDialgActivity", QuotationDialgActivity.class,
                        extras("id", 201L, "consignorId", 3001L, "status", 1)),
                screen("QuotationDialgActivity (修改)", QuotationDialgActivity.class,
                        extras("id", 205L, "consignorId", 3002L, "quoteId", 2L, "status", 2)),
                screen("RequestActivationActivity", RequestActivationActivity.class, null),
                screen("RequestActivationDetailsActivtiy", RequestActivationDetailsActivtiy.class,
                        extras("id", 205L, "mobile", "13600000002", "quoteId", 2L, "quoteStatusId", 11L)),
                screen("YMShareActivity", YMShareActivity.class, extras("shareUrl", "http://app.example:8888/front/vehicleSourceManager/showVehicleSourceDetail.act?sourceId=1", "type", 1)),
                screen("WBShareActivity", WBShareActivity.class, null),
        }));
    }
}
