/*
 * Robolectric tests for the team tab, the gold team screen, the add-driver dialog, driver details
 * and an agent's own profile form, run against the stub server. Team tests log in through openTeam
 * and may add 20 copied drivers so the list has two pages. Lists are driven with helpers imported
 * from other job tests, plus local helpers that click filter grids by code and wait for text or
 * toasts. Server state is read back from server.db to confirm deletes, joins, uploads and profile
 * changes, and most tests end with assertServerAnsweredAll.
 */
package com.bellatro.agent.jobs;

import static com.bellatro.agent.jobs.GoodsManageJobsTest.awaitRows;
import static com.bellatro.agent.jobs.GoodsManageJobsTest.row;
import static com.bellatro.agent.jobs.GoodsManageJobsTest.text;
import static com.bellatro.agent.jobs.SourceJobsTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.bean.AddDriverList;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.common.activity.GoodsInfoAuditActivity;
import com.bellatro.agent.function.common.activity.GoodsProfileActivity;
import com.bellatro.agent.function.find.activity.DistributionImageActivity;
import com.bellatro.agent.function.home.activity.AddTeamDialog;
import com.bellatro.agent.function.home.activity.CarTeamDetailsActivity;
import com.bellatro.agent.function.home.activity.GoldCarTeamActivity;
import com.bellatro.agent.function.home.activity.ReleaseGoodsActivity;
import com.bellatro.agent.function.order.activity.MyGoodsSouceList;
import com.fenguo.library.photowall.PhotoWallActivity;
import com.fenguo.library.util.Preference;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * 车队标签（筛选、分页、删除、交易）、添加司机、司机详情与完善本人资料
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest extends AppTest {

    @Test
    public void teamTab() throws Exception {
        // With 20 extra drivers the team has 23: 20 on page one and 3 on page two.
        addDrivers();
        MainActivity main = openTeam();
        ListView list = teamList(main);
        awaitPages(list);

        // 删除第 20 位与第二页的李军：确认框点“是”，两个删除一起等应答，各删各的
        View lijun = row(list, 21);
        View other = row(list, 19);
        // The driver id is read from the adapter item, because the copied drivers get keys from
        // insert.
        long otherId = ((AddDriverList.AddDriver) list.getAdapter().getItem(19)).getId();
        assertEquals("李军", text(lijun, R.id.tvUserName));
        // Both deletes are confirmed before either answer is awaited, so each reply must remove
        // only its own row.
        other.findViewById(R.id.rl_delete).performClick();
        tipsClick(R.id.tips_right);
        lijun.findViewById(R.id.rl_delete).performClick();
        tipsClick(R.id.tips_right);
        // Removing 2 of 23 rows leaves 21.
        awaitRows(list, 21);
        assertNull(server.db.find("vehicleTeam", "id", otherId));
        assertNull(server.db.find("vehicleTeam", "id", 2));
        // The base driver at position 22 moves up 2 places after rows 19 and 21 go, and lands at
        // 20.
        assertEquals("王强", text(row(list, 20), R.id.tvUserName));
        // 从别的界面返回：从第一页重新载入，第二页的行不重复
        pauseAndResume(main);
        // Resuming reloads only the first page, so 20 rows and no duplicates from page two.
        awaitRows(list, 20);

        // 车型“厢式”（4）：刘洋与王强；刘洋不是平台司机，不能交易
        pick(main, R.id.type_con, 4);
        // Copied drivers have vehicle type 2, so type code 4 matches only the two base drivers.
        awaitRows(list, 2);
        assertEquals("厢式", text(main, R.id.type));
        assertEquals("刘洋", text(row(list, 0), R.id.tvUserName));
        row(list, 0).findViewById(R.id.rlFair).performClick();
        // The first matching driver is not a platform driver, so trade gives a toast and opens
        // nothing.
        awaitToast("暂不能与该司机交易");

        // 再按车长 9.6 米（11）：王强
        pick(main, R.id.length_con, 11);
        // Code 11 maps to the grid cell at position 10 in pick.
        awaitRows(list, 1);
        assertEquals("9.6米", text(main, R.id.length));
        assertEquals("王强", text(row(list, 0), R.id.tvUserName));

        // 有开启着的货源：去选货源；没有：提示去发布
        row(list, 0).findViewById(R.id.rlFair).performClick();
        Intent goods = next(main).getIntent();
        assertEquals(MyGoodsSouceList.class.getName(), goods.getComponent().getClassName());
        // The trade intent's orderList carries the driver's phone.
        assertTrue(goods.getStringExtra("orderList").contains("13900000001"));
        // Closing goods source 301 leaves this agent with no open goods, so the next trade click
        // shows the publish prompt.
        server.db.find("goodsSources", "id", 301).addProperty("isClose", 1);
        row(list, 0).findViewById(R.id.rlFair).performClick();
        // Matching the prompt text keeps the wait from accepting an earlier dialog.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tips_content);
                return content != null && "您还没发布货源，是否立即去发布货源？".equals(content.getText().toString());
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_right).performClick();
        assertStarted(main, ReleaseGoodsActivity.class);
        assertServerAnsweredAll();
    }

    /**
     * The gold team screen pages and filters the same team list through its own layout.
     */
    @Test
    public void goldTeamPages() throws Exception {
        addDrivers();
        MainActivity main = openTeam();
        // open is a test base helper used here to launch the activity with the given intent.
        GoldCarTeamActivity team = open(GoldCarTeamActivity.class, new Intent(main, GoldCarTeamActivity.class));
        ListView list = (ListView) team.findViewById(R.id.list);
        // The list's direct parent is passed as the refresh layout for the pull-ups.
        awaitPages(list);
        // 从司机详情返回：从第一页重新载入
        pauseAndResume(team);
        awaitRows(list, 20);
        // 拉到第二页后换车型“厢式”（4）：只剩刘洋与王强
        pullUp((View) list.getParent(), list);
        // After the resume the list again needs a pull-up to reach all 23 rows.
        awaitRows(list, 23);
        pick(team, R.id.type_con, 4);
        // A new type filter after paging replaces the list with page one of the matching rows.
        awaitRows(list, 2);
        assertServerAnsweredAll();
    }

    /**
     * Adds a driver twice: once a platform driver found by phone, and once an outside driver who
     * needs an identity check.
     */
    @Test
    public void addDriver() throws Exception {
        MainActivity main = openTeam();
        // 平台司机：手机号带出资料；车牌号不对时提示；加入车队
        Activity dialog = openAdd(main);
        // An empty form stops at the phone check first.
        dialog.findViewById(R.id.tvOk).performClick();
        awaitToast("请输入手机号码");
        // Typing a platform driver's phone fills name, ID and plate from the server.
        edit(dialog, R.id.team_phone).setText("13900000003");
        awaitText(dialog, R.id.team_name, "赵磊");
        assertEquals("510107198702036718", edit(dialog, R.id.team_idcard).getText().toString());
        assertEquals("川A2B345", edit(dialog, R.id.team_carNumber).getText().toString());
        // A truncated plate fails the plate format check.
        edit(dialog, R.id.team_carNumber).setText("川A2B");
        dialog.findViewById(R.id.tvOk).performClick();
        awaitToast("请输入正确的车牌号");
        edit(dialog, R.id.team_carNumber).setText("川A2B345");
        dialog.findViewById(R.id.tvOk).performClick();
        awaitFinished(dialog);
        JsonObject joined = server.db.find("vehicleTeam", "mobile", "13900000003");
        // The joined record links the platform driver's customer id.
        assertEquals(2003, joined.get("vehCustomerId").getAsLong());

        // 其余各项按顺序检查（身份证号先填 17 位，不去核对）
        dialog = openAdd(main);
        // Ten digits, so the phone is non-empty and passes the first check, but it fails the
        // format check that runs only after all other fields.
        edit(dialog, R.id.team_phone).setText("1370000000");
        okToast(dialog, "请输入姓名");
        edit(dialog, R.id.team_name).setText("陈强");
        okToast(dialog, "请输入身份号");
        // A 17-digit ID counts as filled, so checks move on without a match lookup.
        edit(dialog, R.id.team_idcard).setText("44030519920910238");
        okToast(dialog, "请输入车牌号");
        edit(dialog, R.id.team_carNumber).setText("粤B12345");
        okToast(dialog, "请输入车长");
        dialog.findViewById(R.id.team_carLength).performClick();
        // Chips are picked by code, with code 6 at grid position 5.
        chip(dialog, R.id.carLength_gridview, 6);
        okToast(dialog, "请输入车型");
        dialog.findViewById(R.id.team_carType).performClick();
        chip(dialog, R.id.carType_gridview, 4);
        // With every other field filled, the ten-digit phone now fails its format check.
        okToast(dialog, "请输入正确的手机号码");

        // 不是平台司机：服务端的提示；身份证核对不一致时不能添加，一致后加入车队
        edit(dialog, R.id.team_phone).setText("13700000005");
        // The server reports that the number is not a platform driver, so the fields stay for
        // manual entry.
        awaitToast("该手机号不是平台司机");
        // A full 18-digit ID starts the name and ID match with the server.
        edit(dialog, R.id.team_idcard).setText("440305199209102384");
        // The status label shows the mismatch, and adding is blocked with the same toast.
        awaitText(dialog, R.id.team_idcar_status, "姓名与身份证号不一致");
        okToast(dialog, "姓名与身份证号不一致");
        edit(dialog, R.id.team_name).setText("陈刚");
        // Finishing the ID entry runs the check again with the corrected name.
        dialog.findViewById(R.id.tvIdCardFinish).performClick();
        awaitText(dialog, R.id.team_idcar_status, "一致");
        dialog.findViewById(R.id.tvOk).performClick();
        awaitFinished(dialog);
        joined = server.db.find("vehicleTeam", "mobile", "13700000005");
        assertEquals("陈刚", joined.get("idcardName").getAsString());
        assertEquals("粤B12345", joined.get("vehiclePlate").getAsString());
        // The stored length and type codes equal the chip codes picked, 6 and 4.
        assertEquals(6, joined.get("vehicleLong").getAsInt());
        assertEquals(4, joined.get("vehicleType").getAsInt());
        assertServerAnsweredAll();
    }

    /**
     * Details of a platform driver show a licence section, image and call button; a non-platform
     * driver has no licence section.
     */
    @Test
    public void driverDetails() throws Exception {
        MainActivity main = openTeam();
        ListView list = teamList(main);
        // Without added drivers there are only the 3 base rows.
        awaitRows(list, 3);
        // 行序：刘洋、李军、王强
        list.performItemClick(row(list, 2), 2, 0);
        // next returns the activity the list click started.
        final Activity details = next(main);
        assertTrue(details instanceof CarTeamDetailsActivity);
        awaitText(details, R.id.tvUserName, "王强");
        assertEquals("苏A12345", text(details, R.id.tvCarNumber));
        View licence = details.findViewById(R.id.driving_licence);
        assertEquals(View.VISIBLE, licence.getVisibility());
        // These values are loaded after the screen opens, which is why the name was awaited first.
        assertEquals("已认证", text(licence, R.id.status));
        assertEquals("B2", text(licence, R.id.licence_level));
        licence.findViewById(R.id.car_avatar).performClick();
        // Tapping the licence image opens the image viewer with an imgUrl built from the upload
        // id.
        Intent photo = shadowOf(details).getNextStartedActivity();
        assertEquals(DistributionImageActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://api.example:8888/front/upload/image.act?id=2", photo.getStringExtra("imgUrl"));
        details.findViewById(R.id.btnTel).performClick();
        assertEquals("tel:13900000001", shadowOf(details).getNextStartedActivity().getData().toString());

        // 不是平台司机的没有证件资料
        list.performItemClick(row(list, 0), 0, 0);
        // A second click from the same list opens a fresh details screen.
        Activity other = next(main);
        awaitText(other, R.id.tvUserName, "刘洋");
        assertEquals(View.GONE, other.findViewById(R.id.driving_licence).getVisibility());
        assertServerAnsweredAll();
    }

    /**
     * An unreviewed agent fills in the profile: uploads two photos, passes the ID check and
     * submits, after which the profile reads as under review.
     */
    @Test
    public void completeOwnProfile() throws Exception {
        MainActivity main = (MainActivity) login("13800000003");
        // State 1 is the stored review state this login leads to.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Preference.getInstance().getInt("mine_profile_is_state") == 1;
            }
        });
        GoodsInfoAuditActivity audit = open(GoodsInfoAuditActivity.class, new Intent(main, GoodsInfoAuditActivity.class));
        assertEquals("13800000003", text(audit, R.id.tvPhone));
        // Submitting an empty form gives the completeness toast.
        audit.findViewById(R.id.btnOk).performClick();
        awaitToast("请完善资料");

        // 头像与身份证照片：选图后上传
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Both image views go through the same pick-and-upload path.
        for (int id : new int[]{R.id.ivHead, R.id.ivIdCard}) {
            audit.findViewById(id).performClick();
            Intent pick = shadowOf(audit).getNextStartedActivity();
            assertEquals(PhotoWallActivity.class.getName(), pick.getComponent().getClassName());
            // The photo picker's result comes back as a string array of paths under the
            // photo_result key.
            shadowOf(audit).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra("photo_result", new String[]{picture.getPath()}));
            awaitToast("上传成功");
            // Clearing toasts makes the second upload show its own toast.
            ShadowToast.reset();
        }
        // Two uploads must be stored under this customer, one per image.
        assertEquals(2, server.db.findAll("uploads", "customerId", 1003).size());

        // 身份证核对：收起键盘时比对，不一致显示服务端的提示，一致后锁定
        edit(audit, R.id.edName).setText("陈强");
        edit(audit, R.id.edIdCard).setText("440305199209102384");
        // The check runs only when the keyboard is hidden, so each edit is followed by a simulated
        // close.
        keyboardHidden(audit);
        awaitText(audit, R.id.tvIdCarStatus, "姓名与身份证号不一致");
        edit(audit, R.id.edName).setText("陈刚");
        keyboardHidden(audit);
        awaitText(audit, R.id.tvIdCarStatus, "一致");
        // A matching name and ID lock the name field.
        assertTrue(!edit(audit, R.id.edName).isEnabled());

        audit.findViewById(R.id.btnOk).performClick();
        awaitToast("提交成功");
        assertTrue(audit.isFinishing());
        // Submitting saves the verified name and examine code 4.
        JsonObject profile = server.db.find("profiles", "customerId", 1003);
        assertEquals("陈刚", profile.get("customerName").getAsString());
        assertEquals(4, profile.get("examine").getAsInt());

        // 我的 -> 资料：审核中
        main.findViewById(R.id.mine).performClick();
        // Idling commits the mine tab's fragment so the profile button exists.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.profile).performClick();
        Activity view = next(main);
        assertTrue(view instanceof GoodsProfileActivity);
        awaitText(view, R.id.account_state, "审核中");
        assertEquals("陈刚", text(view, R.id.basic_name));
        assertServerAnsweredAll();
    }

    /** 再加 20 个司机，车队共两页 */
    private void addDrivers() {
        // Twenty drivers copied from base driver 3 fill page one.
        for (int i = 0; i < 20; i++) {
            JsonObject driver = server.db.find("vehicleTeam", "id", 3).deepCopy();
            driver.remove("id");
            // Mobiles run from 13700001000 to 13700001019, so each copy is unique.
            driver.addProperty("mobile", "1370000" + (1000 + i));
            // Type 2 keeps the copies out of the type-4 filter results.
            driver.addProperty("vehicleType", 2);
            server.db.insert("vehicleTeam", driver);
        }
    }

    /** 第一页 20 行；上拉加载第二页失败，再拉仍是第二页：23 行 */
    private void awaitPages(ListView list) throws Exception {
        awaitRows(list, 20);
        // The failed load must give the busy toast and keep the first 20 rows.
        server.failNext.add("/front/vehicleTeam/getVehicleTeamList.act");
        pullUp((View) list.getParent(), list);
        awaitToast("服务器繁忙，请稍后再试");
        // Retrying loads page two again: 20 plus 3 base drivers make 23.
        pullUp((View) list.getParent(), list);
        awaitRows(list, 23);
    }

    /** 登录经纪人（资料已审核）并切到车队标签 */
    private MainActivity openTeam() throws Exception {
        MainActivity main = loginAgent();
        // Waits for review state 2 before any tab action.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Preference.getInstance().getInt("mine_profile_is_state") == 2;
            }
        });
        main.findViewById(R.id.team).performClick();
        // Idling commits the team fragment before teamList looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Finds the list inside the fragment tagged team.
     */
    private static ListView teamList(MainActivity main) {
        return (ListView) main.getSupportFragmentManager().findFragmentByTag("team").getView().findViewById(R.id.list);
    }

    /**
     * The add button on the main screen opens the add dialog as an activity, checked by type here.
     */
    private Activity openAdd(MainActivity main) throws Exception {
        main.tvAdd.performClick();
        Activity dialog = next(main);
        assertTrue(dialog instanceof AddTeamDialog);
        return dialog;
    }

    /** 车型或车长筛选：打开弹出的表格，点代码为 code 的一格 */
    private static void pick(Activity main, int bar, int code) {
        // The filter bar is found through the decor view, since the call is given only an
        // Activity.
        main.getWindow().getDecorView().findViewById(bar).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.carInfo);
        // Codes start at 1 and grid positions at 0, so code 4 is position 3.
        grid.getAdapter().getView(code - 1, null, grid).performClick();
    }

    /**
     * Picks a chip by code inside a grid the activity shows, with the same code minus 1 offset as
     * pick.
     */
    private static void chip(Activity activity, int gridId, int code) {
        GridView grid = (GridView) activity.findViewById(gridId);
        grid.getAdapter().getView(code - 1, null, grid).performClick();
    }

    /** 键盘弹出又收起：监听布局先变矮再复原 */
    private static void keyboardHidden(Activity activity) {
        // Shrinking the bottom by 200 pixels and then restoring it gives the layout listener a
        // height drop followed by a return.
        View layout = activity.findViewById(R.id.input_idcard);
        int l = layout.getLeft(), t = layout.getTop(), r = layout.getRight(), b = layout.getBottom();
        layout.layout(l, t, r, b - 200);
        layout.layout(l, t, r, b);
    }

    /** 点“确认添加”，等这条提示 */
    private static void okToast(Activity dialog, String text) throws Exception {
        // Clicks the confirm button, then waits for the given toast.
        dialog.findViewById(R.id.tvOk).performClick();
        awaitToast(text);
    }

    private static EditText edit(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    /**
     * Polls the text until it equals expected, for values that arrive from the server.
     */
    private static void awaitText(final Activity activity, final int id, final String expected) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        });
    }

    /**
     * Waits until the activity is finishing, as it is after a successful add.
     */
    private static void awaitFinished(final Activity activity) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }
}
