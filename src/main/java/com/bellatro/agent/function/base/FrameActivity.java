/*
 * Base class for the app's screens. onCreate adds the screen to the application's activity list,
 * gets the shared preference store and utility, subscribes to sticky EventBus events, then calls
 * the four abstract hooks in a fixed order. It also offers list paging that uses pageNum, maxPage
 * and loadType with a RefreshLayout, a loading dialog, and handling of request results. On
 * session-expiry status it resets stored data except some kept keys, opens login and finishes
 * every tracked screen. Resume and pause report page views to analytics.
 */
package com.bellatro.agent.function.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenguo.library.activity.base.BaseActivity;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.StateCode;
import com.fenguo.library.util.Preference;
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.ProfileExamine;
import com.bellatro.agent.function.auth.activity.LoginActivity;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.widgets.view.DialogLoading;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

public abstract class FrameActivity extends BaseActivity {

    protected final String TAG = "msg";
    protected BellatroUtil bellatroUtil;
    protected Preference preference;
    protected RefreshLayout refreshLayout;
    /**
     * Starts at 1 in onCreate; setListViewStatus compares it with maxPage to decide whether more
     * pages can be pulled.
     */
    protected int pageNum;
    protected int maxPage;
    /**
     * AddAll makes setListViewStatus append the next page; any other value, such as the default
     * ReplaceALL, replaces the whole list.
     */
    protected LoadType loadType;
    protected boolean showDialog;
    /**
     * Created only on the first showLoadingDialog call, then reused.
     */
    private DialogLoading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) getApplication()).activityList.add(this);
        preference = Preference.getInstance();
        bellatroUtil = BellatroUtil.getInstance(this);
        loadType = LoadType.ReplaceALL;
        showDialog = true;
        pageNum = 1;
        // Sticky registration also delivers the last sticky event already posted, so a subclass
        // handler may run before the hooks below.
        EventBus.getDefault().registerSticky(this);
        // The hooks run after preference, bellatroUtil and the paging defaults are set, so
        // subclasses can use them in any hook.
        receiveDataFromPreActivity();
        initData();
        initComponent();
        initListener();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds the annotated views only after the layout is inflated; only this int overload
        // injects, so subclasses must set their layout through it.
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the simple class name, and the start in onResume pairs with the end in
        // onPause.
        MobclickAgent.onPageStart(getClassName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClassName());
        MobclickAgent.onPause(this);
    }

    public String getClassName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.title_back_img);
    }

    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeResources(R.color.color_secondary);
        this.refreshLayout = refreshLayout;
    }

    /**
     * Call only after setRefreshLayout, because the direction check reads refreshLayout directly.
     * With pageNum 3 and maxPage 3 only pull-down stays on; with pageNum 2 both directions stay
     * on.
     */
    protected void setListViewStatus(QuickAdapter adapter, List datas) {
        if (pageNum == maxPage) {
            refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }

        if (loadType.getKey() == LoadType.AddAll.getKey()) {
            adapter.addAll(datas);
        } else {
            adapter.replaceAll(datas);
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void refreshDatas() {
        if (isFinishing()) {
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerSticky in onCreate, so a destroyed screen gets no more events.
        EventBus.getDefault().unregister(this);
        // A screen the system destroys without finish (rotation, reclaim) leaves the list too.
        ((BaseApplication) getApplication()).activityList.remove(this);
    }

    /**
     * Gives every subclass at least one event method, so that the registerSticky call in onCreate
     * finds a handler.
     */
    public void onEventMainThread(Object event) {
    }

    /**
     * Status C5000103 shows no toast, clears stored data except the kept keys, opens login and
     * closes the other pages. Any other status shows a non-empty message. The dialog and refresh
     * spinner always stop.
     */
    public void showRequestToast(String status, String message) {
        if (!StateCode.C5000103.getStatus().equals(status) && !StringUtil.isEmpty(message)) {
            showToast(message);
        }
        hideLoadingDialog();
        Log.i("lina", "status--->" + status);
        if (StateCode.C5000103.getStatus().equals(status)) {
            // Stored data is reset before the login screen starts; close() then finishes every
            // screen still in the list, this one included.
            savaData();
            openActivity(LoginActivity.class, null);
            close();
        }

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void showLoadingDialog() {
        if (loading == null) {
            loading = new DialogLoading(this);
        }

        // Repeated calls while the dialog is up do not show it again.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing when no dialog was ever created.
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void telPhone(String mobile) {
        // An empty number shows a toast instead. ACTION_DIAL only opens the dialer with the number
        // filled in and places no call.
        if (StringUtil.isEmpty(mobile)) {
            showToast("该客户暂未提供手机号码");
        } else {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            startActivity(dialIntent);
        }
    }

    public boolean getReviewStatus() {
        boolean flag = false;
        // Returns true only when the stored profile state equals ProfileExamine.Have; any other
        // value, a missing key included, shows a toast and returns false, so callers can use it as
        // a guard before an action.
        if (preference.getInt("mine_profile_is_state") == ProfileExamine.Have.getKey()) {
            flag = true;
        } else {
            Toast.makeText(this, "审核不通过,无权限操作", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The screen leaves the list before default back handling finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((BaseApplication) getApplication()).activityList.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        ((BaseApplication) getApplication()).activityList.remove(this);
        if (((BaseApplication) getApplication()).activityList.isEmpty()) {
            close();
        }
    }

    /**
     * 关闭所有页面
     */
    public void close() {
        LinkedList<Activity> activityList = ((BaseApplication) getApplication()).activityList;
        while (!activityList.isEmpty()) {
            // Each screen is polled off the list before its finish() runs, so that override's
            // remove finds nothing and the loop ends once the list is empty.
            Activity ac = activityList.poll();
            ac.finish();
        }
    }

    /**
     * The kept values must be read before clearData, which would drop them. Afterwards only
     * account, avatar, first_in and the listed flags survive; every other key is gone.
     */
    private void savaData() {
        boolean isFirstIn = preference.getBoolean("first_in");

        String account = preference.getString("account");
        String avatar = preference.getString("avatar");
        boolean modifyShow = preference.getBoolean("modifyShow");
        boolean orderFailShow = preference.getBoolean("orderFailShow");
        boolean orderShow = preference.getBoolean("orderShow");
        boolean failShow = preference.getBoolean("failShow");
        boolean carShow = preference.getBoolean("carShow");
        boolean goodsShow = preference.getBoolean("goodsShow");
        boolean biddingShow = preference.getBoolean("biddingShow");
        boolean quotShow = preference.getBoolean("quotShow");
        boolean paymentShow = preference.getBoolean("paymentShow");
        boolean loadShow = preference.getBoolean("loadShow");

        boolean goldOrderShow = preference.getBoolean("goldOrderShow");
        boolean goldGoodsShow = preference.getBoolean("goldGoodsShow");

        preference.clearData();
        preference.putString("account", account);
        preference.putString("avatar", avatar);

        preference.putBoolean("first_in", isFirstIn);
        preference.putBoolean("modifyShow", modifyShow);
        preference.putBoolean("orderFailShow", orderFailShow);
        preference.putBoolean("orderShow", orderShow);
        preference.putBoolean("failShow", failShow);
        preference.putBoolean("carShow", carShow);
        preference.putBoolean("goodsShow", goodsShow);
        preference.putBoolean("biddingShow", biddingShow);
        preference.putBoolean("quotShow", quotShow);
        preference.putBoolean("paymentShow", paymentShow);
        preference.putBoolean("loadShow", loadShow);

        preference.putBoolean("goldOrderShow", goldOrderShow);
        preference.putBoolean("goldGoodsShow", goldGoodsShow);
    }

    /**
     * Called once from onCreate, in the order they are declared here.
     */
    protected abstract void receiveDataFromPreActivity();

    protected abstract void initData();

    protected abstract void initComponent();

    protected abstract void initListener();
}
