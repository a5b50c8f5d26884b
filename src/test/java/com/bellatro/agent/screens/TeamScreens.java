/*
 * Builds the row list for a second group of activities, in the same form as SourceScreens: a
 * label, the activity class, then extras made from key-value pairs, or null.
 */
package com.bellatro.agent.screens;

import static com.bellatro.agent.ScreensOpenTest.extras;
import static com.bellatro.agent.ScreensOpenTest.screen;

import com.bellatro.agent.function.common.activity.GoodsInfoAuditActivity;
import com.bellatro.agent.function.common.activity.GoodsProfileActivity;
import com.bellatro.agent.function.home.activity.AddTeamDialog;
import com.bellatro.agent.function.home.activity.CarTeamDetailsActivity;
import com.bellatro.agent.function.home.activity.GoldCarTeamActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ScreensOpenTest 的界面表 */
public class TeamScreens {

    /**
     * Every call returns a fresh resizable ArrayList, so a caller can change it without affecting
     * later results.
     */
    public static List<Object[]> list() {
        // AddTeamDialog and GoodsProfileActivity are each listed twice. One row passes null. The
        // other passes extras: for AddTeamDialog, arrangeDriver 1 plus order fields; for
        // GoodsProfileActivity, customerId as the Long 1002L.
        return new ArrayList<Object[]>(Arrays.asList(new Object[][]{
                screen("GoldCarTeamActivity", GoldCarTeamActivity.class, null),
                screen("AddTeamDialog", AddTeamDialog.class, null),
                screen("AddTeamDialog arrange", AddTeamDialog.class, extras("arrangeDriver", 1,
                        "orderNo", "GD20250518001", "detalis", 1, "keyId", 0, "insuranceType", 2)),
                screen("CarTeamDetailsActivity", CarTeamDetailsActivity.class, extras("driverId", 1L)),
                screen("GoodsInfoAuditActivity", GoodsInfoAuditActivity.class, null),
                screen("GoodsProfileActivity", GoodsProfileActivity.class, null),
                screen("GoodsProfileActivity customer", GoodsProfileActivity.class, extras("customerId", 1002L)),
        }));
    }
}
