/*
 * Shows the user's recent identity-card checks in a paged, pull-to-refresh list and sends the user
 * to AddIdentityActivity, either on a button tap or when there are no records yet. onResume and a
 * pull-down load page 1 with loadType ReplaceALL, and a pull-up asks for the next page with
 * AddAll. getIdCardList stores the response's list, page number and total page count in fields.
 * refreshDatas then reads them to fill the adapter and to allow or block further pull-ups.
 * pageNum, loadType and showDialog are shared by the listeners and the response callbacks, so each
 * request must set them before it is sent.
 */
package com.bellatro.agent.function.find.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.adapter.BaseAdapterHelper;
import com.fenguo.library.adapter.QuickAdapter;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.ListViewUtil;
import com.fenguo.library.util.StringUtil;
import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.fenguo.library.view.refreshlayout.RefreshLayoutDirection;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.HomeIdentityAuth;
import com.bellatro.agent.bean.HomeIdentityAuth.IdentityAuth;
import com.bellatro.agent.enums.LoadType;
import com.bellatro.agent.function.base.FrameActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 —  身份证
 */

public class IdentityActivity extends FrameActivity implements View.OnClickListener {

    @InjectView(R.id.identity_btn)
    TextView mIdentityBtn;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.recent_record_rl)
    ListView mRecentRecord;
    @InjectView(R.id.identity_list_view)
    ListView mListView;
    @InjectView(R.id.swipe_container)
    RefreshLayout mSwipeContainer;

    /**
     * Holds only the page received last; refreshDatas either appends it to the adapter's rows or
     * puts it in their place.
     */
    private List<IdentityAuth> mList;
    private QuickAdapter<IdentityAuth> mResultAdapter;
    private QuickAdapter<IdentityAuth> mCommitAdapter;
    /**
     * pageNum is the page to ask for and, after a response, the page the server reports; maxPage
     * is the server's total page count. Both start at 1.
     */
    private int pageNum;
    private int maxPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        pageNum = 1;
        maxPage = 1;
        mResultAdapter = new QuickAdapter<IdentityAuth>(IdentityActivity.this, R.layout.item_identity_result) {
            @Override
            protected void convert(BaseAdapterHelper helper, IdentityAuth item) {
                helper.setText(R.id.user_name, item.getName())
                        .setText(R.id.id_card_number, item.getIdNumber())
                        .setText(R.id.identity_time, item.getCreateTime());
                // Status ranges decide the result text: 10 to 19 shows 不一致 and 20 to 29 shows 一致,
                // so 15 gives 不一致 and 25 gives 一致. Any other status sets no text for this row.
                if (item.getStatus() >= 10 && item.getStatus() < 20) {
                    helper.setText(R.id.identity_result, "不一致");
                } else if (item.getStatus() >= 20 && item.getStatus() < 30) {
                    helper.setText(R.id.identity_result, "一致");
                }
                // With no card photo the row gets the home_accordance drawable. A photo URL is
                // loaded only for a status from 20 to 29; otherwise the image is left unchanged.
                if (StringUtil.isEmpty(item.getCardPhoto())) {
                    helper.setImageResource(R.id.card_pic, R.drawable.home_accordance);
                } else if (item.getStatus() >= 20 && item.getStatus() < 30) {
                    helper.setImageUrl(R.id.card_pic, item.getCardPhoto(), null);
                }
            }
        };

        // Feeds the mRecentRecord list and fills only the name and ID number from the
        // item_identity_commit layout.
        mCommitAdapter = new QuickAdapter<IdentityAuth>(IdentityActivity.this, R.layout.item_identity_commit) {
            @Override
            protected void convert(BaseAdapterHelper helper, IdentityAuth item) {
                helper.setText(R.id.real_name, item.getName())
                        .setText(R.id.id_number, item.getIdNumber());
            }
        };
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_home_identity);

        // mToolbar and mSwipeContainer must already be bound after setContentView, or these calls
        // receive null.
        setToolbar(mToolbar);
        setRefreshLayout(mSwipeContainer);
        // Both adapters are created in initData, so initData has to have run before this point or
        // the lists get a null adapter.
        mListView.setAdapter(mResultAdapter);
        mRecentRecord.setAdapter(mCommitAdapter);
    }

    @Override
    protected void initListener() {
        mIdentityBtn.setOnClickListener(this);

        mSwipeContainer.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Going back to page 1 and setting direction BOTH turns pull-up on again after the
                // last page had limited it to TOP.
                pageNum = 1;
                loadType = LoadType.ReplaceALL;
                //加载最新数据
                mSwipeContainer.setDirection(RefreshLayoutDirection.BOTH);
                getIdCardList();
            }

            @Override
            public void onPullUpToRefresh() {
                //加载更多
                loadType = LoadType.AddAll;
                // Raised before the request is sent; a successful response then overwrites it with
                // the page number the server returns.
                pageNum++;
                getIdCardList();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identity_btn:
                openActivityNotClose(AddIdentityActivity.class, null);
                break;
        }
    }

    /**
     * 获取最近识别的数据
     */
    protected void getIdCardList() {
        HomeAPI.getInstance().getIdCardList(pageNum, new GsonRequest.GsonListener<JsonResponse>() {

            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                HomeIdentityAuth homeIdentityAuth = jsonResponse.getData(HomeIdentityAuth.class);
                // Replaces the field instead of appending to it; refreshDatas uses loadType to
                // decide whether these rows are added or replace the rows shown.
                mList = homeIdentityAuth.getList();
                // The server's page number overwrites the local count. For example, a response of
                // page 3 out of 3 makes refreshDatas stop pull-up.
                pageNum = homeIdentityAuth.getPageNo();
                maxPage = homeIdentityAuth.getTotalPage();
                refreshDatas();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // A failed pull-up asks for the same page again next time.
                if (loadType == LoadType.AddAll) {
                    pageNum--;
                }
                // In this class only onResume sets showDialog to true. Clearing it here keeps the
                // dialog from being hidden a second time.
                if (showDialog) {
                    showDialog = false;
                    hideLoadingDialog();
                }
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }

    @Override
    public void refreshDatas() {
        super.refreshDatas();
        if (showDialog) {
            showDialog = false;
            hideLoadingDialog();
        }
        if (mSwipeContainer != null) {
            // Redirect case: first page, no rows returned and the recent-record list empty. Any
            // returned rows, or any later page, take the else branch.
            if ((pageNum == 1) && (mList.size() == 0) && (mRecentRecord.getCount() == 0)) {
                showToast("您暂未验证身份证，请先验证");
                idCardVerify();
            } else {
                // On the last page pull-up is turned off: pageNum 3 with maxPage 3 gives TOP,
                // while pageNum 2 with maxPage 3 keeps BOTH.
                if (pageNum == maxPage) {
                    mSwipeContainer.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    mSwipeContainer.setDirection(RefreshLayoutDirection.BOTH);
                }
                if (mSwipeContainer.isRefreshing()) {
                    mSwipeContainer.setRefreshing(false);
                }
                // AddAll appends a pulled-up page below the rows already shown; ReplaceALL, used
                // for page 1, drops the old rows first.
                if (loadType == LoadType.AddAll) {
                    mResultAdapter.addAll(mList);
                } else if (loadType == LoadType.ReplaceALL) {
                    mResultAdapter.replaceAll(mList);
                }
                ListViewUtil.setListViewHeightBasedOnChildren(mListView);
            }
        }

    }

    /**
     * 没有身份证跳到验证界面
     */
    private void idCardVerify() {
        // Waits 1000 ms on a new thread and then opens AddIdentityActivity. The finally block
        // opens it even when the sleep is interrupted.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    openActivity(AddIdentityActivity.class,null);
                }
            }
        });
        thread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including coming back from AddIdentityActivity, reloads
        // page 1 and replaces the whole list.
        pageNum = 1;
        loadType = LoadType.ReplaceALL;
        showDialog = true;
        getIdCardList();
    }

}
