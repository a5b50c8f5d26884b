/*
 * Shows a wallet code image built from the stored customer id and user type. initComponent
 * inflates the layout, sets up the toolbar, and then passes the encoded string with a size
 * argument of 600 to ZxingUtil. The customerId it encodes is filled in by initData from
 * preference. If initComponent ran before initData, the field would still hold its default of 0.
 */
package com.bellatro.agent.function.mine.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.zbar.lib.utils.ZxingUtil;

/**
 * Description：钱包码页面
 */

public class MineWalletCodeActivity extends FrameActivity{
    /**
     * Read from preference in initData. It stays 0 until then.
     */
    private long customerId;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.wallet_code)
    ImageView mCodeIv;
    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        customerId = preference.getLong("customerId");
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_wallet_code);
        setToolbar(mToolbar);
        // Encodes "bellatro,<customerId>,<user_type>". For example, customerId 42 with user type 1
        // gives "bellatro,42,1".
        Bitmap bitmap = ZxingUtil.initMatrixCode("bellatro,"+customerId+","+preference.getInt("user_type"),600);
        // initMatrixCode can return null. In that case the image view is left as the layout
        // defines it.
        if(bitmap!=null) {
            mCodeIv.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void initListener() {

    }
}
