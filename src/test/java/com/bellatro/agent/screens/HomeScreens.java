/*
 * Screen table for ScreensOpenTest covering login, the main activity and the goods screens. list()
 * returns one row per screen, built by screen(name, class, extras, optional view ids).
 * Goods-related rows share the GOODS_301 JSON, which stands for a seeded goods source shaped the
 * way the management list passes it.
 */
package com.bellatro.agent.screens;

import static com.bellatro.agent.ScreensOpenTest.extras;
import static com.bellatro.agent.ScreensOpenTest.screen;

import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.auth.activity.LoginActivity;
import com.bellatro.agent.function.auth.activity.VerificationLoginActivity;
import com.bellatro.agent.function.home.activity.GoldenGirdDialogActivity;
import com.bellatro.agent.function.home.activity.IntentionalDriverActivity;
import com.bellatro.agent.function.home.activity.ModifyGoodsSourceActivity;
import com.bellatro.agent.function.home.activity.NetworkActivity;
import com.bellatro.agent.function.home.activity.PublishGoodsManageActivity;
import com.bellatro.agent.function.home.activity.ReleaseGoodsActivity;
import com.fenguo.library.activity.WebViewActivity;
import com.fenguo.library.photowall.PhotoWallActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ScreensOpenTest 的界面表 */
public class HomeScreens {

    /** 种子货源 301，如货源管理列表所传 */
    private static final String GOODS_301 = "{\"id\":301,\"customerId\":1001,\"goodsName\":\"百货\",\"deliveryTime\":\"2025-05-21\","
            + "\"startProvince\":\"330000\",\"startCity\":\"330100\",\"startArea\":\"330106\",\"destinationProvince\":\"320000\","
            + "\"destinationCity\":\"320100\",\"destinationArea\":\"320106\",\"destMultProvince\":\"320000,310000\","
            + "\"destMultCity\":\"320100,310100\",\"destMultArea\":\"320106,310115\",\"releaseDate\":\"2025-05-20 11:00:00\","
            + "\"vehicleType\":4,\"vehicleLong\":6,\"vehicleLongStr\":\"6,7\",\"goodsWeight\":10,\"goodsVolume\":0,"
            + "\"remark\":\"需要回单\",\"isAutoPublish\":1,\"isClose\":0,\"canDriver\":1}";

    /**
     * Returned as a mutable ArrayList copy so callers can change the rows. The MainActivity row
     * names five tab ids, ending with home. ModifyGoodsSourceActivity and
     * IntentionalDriverActivity both receive GOODS_301. The latter also gets goodSourceId 301L,
     * which matches the id inside that JSON. WebViewActivity and PhotoWallActivity are keyed by
     * their own public constants rather than string literals.
     */
    public static List<Object[]> list() {
        return new ArrayList<Object[]>(Arrays.asList(new Object[][]{
                screen("LoginActivity", LoginActivity.class, null),
                screen("MainActivity", MainActivity.class, null, R.id.goods, R.id.team, R.id.find, R.id.mine, R.id.home),
                screen("VerificationLoginActivity", VerificationLoginActivity.class, extras("mobile", "13800000001")),
                screen("NetworkActivity", NetworkActivity.class, null),
                screen("GoldenGirdDialogActivity", GoldenGirdDialogActivity.class, null),
                screen("ReleaseGoodsActivity", ReleaseGoodsActivity.class, null),
                screen("ModifyGoodsSourceActivity", ModifyGoodsSourceActivity.class, extras("goodsList", GOODS_301)),
                screen("PublishGoodsManageActivity", PublishGoodsManageActivity.class, null),
                screen("IntentionalDriverActivity", IntentionalDriverActivity.class,
                        extras("goodSourceId", 301L, "orderList", GOODS_301)),
                screen("WebViewActivity", WebViewActivity.class,
                        extras(WebViewActivity.TITLE, "查看帮助", WebViewActivity.URL, "http://help.example:8888/help/1.html")),
                screen("PhotoWallActivity", PhotoWallActivity.class,
                        extras(PhotoWallActivity.PATH, "/sdcard/DCIM/Camera", PhotoWallActivity.MAX_COUNT, 1)),
        }));
    }
}
