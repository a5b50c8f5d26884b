/*
 * Shows one image, from a URL the caller passes in, on a dialog-style screen.
 * receiveDataFromPreActivity reads the URL from the intent extras, and initComponent binds the
 * views and starts loading the image into disImg. Tapping the cancel icon or touching outside the
 * window closes the screen.
 */
package com.bellatro.agent.function.find.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DistributionImageActivity extends FrameActivity implements View.OnClickListener {
    private String imgUrl;

    @InjectView(R.id.dis_image)
    ImageView disImg;
    @InjectView(R.id.ivCancel)
    ImageView ivCancel;

    @Override
    protected void receiveDataFromPreActivity() {
        // getExtras returns null when the intent carries no extras, so callers must pass a bundle
        // holding the key imgUrl.
        Bundle bundle = getIntent().getExtras();
        imgUrl = bundle.getString("imgUrl");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.dialog_distributiton_image);
        ButterKnife.inject(this);
        // Uses the URL stored by receiveDataFromPreActivity, so that hook must have run before
        // this one.
        ImageLoader.getInstance().displayImage(imgUrl, disImg, UniversalImageLoaderUtil.getInstance());
        // Touching outside the window finishes the activity, a second way out besides ivCancel.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void initListener() {
        ivCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                finish();
                break;
        }
    }
}
