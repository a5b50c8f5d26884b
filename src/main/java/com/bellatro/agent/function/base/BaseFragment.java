/*
 * Sets shared helpers and paging defaults in onCreate, then runs the subclass hooks once its views
 * exist. The toast, loading dialog, dialing and navigation helpers all act through getActivity(),
 * so they need the fragment to be attached to a host. showRequestToast also needs that host to be
 * a FrameActivity.
 */
package com.bellatro.agent.function.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenguo.library.util.Preference;
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.enums.ProfileExamine;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.widgets.view.DialogLoading;

/**
 * Base tab/page: the fragment twin of FrameActivity. The layout is inflated and bound by
 * setContentView(inflater, id) in onCreateView; the four hooks run once the views exist.
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = "msg";
    protected BellatroUtil bellatroUtil;
    protected Preference preference;
    protected RefreshLayout refreshLayout;
    /**
     * pageNum starts at 1 in onCreate; maxPage is not set anywhere in this class.
     */
    protected int pageNum;
    protected int maxPage;
    protected LoadType loadType;
    protected boolean showDialog;
    /**
     * Created on the first showLoadingDialog call and then reused, so each fragment has at most
     * one dialog.
     */
    private DialogLoading loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = Preference.getInstance();
        bellatroUtil = BellatroUtil.getInstance(getActivity());
        // 与 FrameActivity 相同的默认值：首次加载替换列表，从第 1 页开始
        loadType = LoadType.ReplaceALL;
        showDialog = true;
        pageNum = 1;
    }

    /**
     * 加载布局并绑定注解的控件
     */
    public View setContentView(LayoutInflater inflater, int layoutResID) {
        // With a null parent, the root's layout params from the XML are dropped, so the root view
        // gets default params.
        View view = inflater.inflate(layoutResID, null);
        // Binding right after inflation is what makes the annotated fields usable in the hooks.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has returned, so the views are bound: receive, data, components, listeners.
        receiveDataFromPreActivity();
        initData();
        initComponent();
        initListener();
    }

    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        // Applies the app color and keeps the view so that showRequestToast can stop its spinner.
        // Before this call, refreshLayout is null and that step is skipped.
        refreshLayout.setColorSchemeResources(R.color.color_secondary);
        this.refreshLayout = refreshLayout;
    }

    public void refreshDatas() {
        // This guard is the whole body, so the call has no effect in this class.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 未登录（C5000103）交给宿主页面去登录，其余状态提示消息；加载框和下拉圈总会停下
     */
    public void showRequestToast(String status, String message) {
        // The dialog is closed first. The next line requires the host to be a FrameActivity; with
        // any other host, the cast throws.
        hideLoadingDialog();
        ((FrameActivity) getActivity()).showRequestToast(status, message);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void showLoadingDialog() {
        if (loading == null) {
            loading = new DialogLoading(getActivity());
        }

        // Skips show when the dialog is already visible, so repeated calls do not stack dialogs.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never created.
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void telPhone(String mobile) {
        if (StringUtil.isEmpty(mobile)) {
            showToast("该客户暂未提供手机号码");
        } else {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            startActivity(dialIntent);
        }
    }

    /**
     * 个人资料审核通过才返回 true，否则提示并返回 false
     */
    public boolean getReviewStatus() {
        boolean flag = false;
        // Only key 2 (Have) passes; 1, 3 and 4 all show the toast and return false.
        if (preference.getInt("mine_profile_is_state") == ProfileExamine.Have.getKey()) {
            flag = true;
        } else {
            Toast.makeText(getActivity(), "审核不通过,无权限操作", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    /** 打开页面并关闭宿主页面 */
    public void openActivity(Class<?> cls, Bundle bundle) {
        openActivityNotClose(cls, bundle);
        // The fragment must be attached, because getActivity() is used to finish the host right
        // after the new activity starts.
        getActivity().finish();
    }

    public void openActivityNotClose(Class<?> cls, Bundle bundle) {
        startActivity(intentOf(cls, bundle));
    }

    /** 由本 fragment 发起，结果回到本 fragment 的 onActivityResult */
    public void openActivityNotClose(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intentOf(cls, bundle), requestCode);
    }

    private Intent intentOf(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle simply leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * The four hooks run from onActivityCreated in this order: receive, data, components, listeners.
     */
    protected abstract void receiveDataFromPreActivity();

    protected abstract void initData();

    protected abstract void initComponent();

    protected abstract void initListener();
}
