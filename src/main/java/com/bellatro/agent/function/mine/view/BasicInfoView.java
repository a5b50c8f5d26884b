/*
 * Shows a user's real name, ID number and ID photo from a GoodsProfile. The constructors inflate
 * view_basic_info into this layout and bind the fields, after which setContent fills them. The
 * caller passes customerId so the ID number can be formatted for whoever is viewing.
 */
package com.bellatro.agent.function.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.bean.GoodsProfile;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 基本信息：真实姓名、身份证号（别人的打码）与身份证照片
 */
public class BasicInfoView extends LinearLayout {

    /**
     * Kept for the BellatroUtil lookups in setContent.
     */
    private Context context;
    @InjectView(R.id.basic_name)
    TextView mName;
    @InjectView(R.id.basic_id_number)
    TextView mIdNumber;
    @InjectView(R.id.basic_id_photo)
    ImageView mIdPhoto;

    public BasicInfoView(Context context) {
        this(context, null);
    }

    public BasicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_basic_info, this);
        // The inflated view is this view itself, so binding fills its own fields.
        ButterKnife.inject(view);
    }

    /**
     * A null profile leaves the previous content unchanged.
     */
    public void setContent(GoodsProfile profile, long customerId) {
        if (profile != null) {
            mName.setText(profile.getCustomerName());
            // How the number is shown for a given customerId is decided by
            // BellatroUtil.getIdNumber; this view only displays what it returns.
            mIdNumber.setText(BellatroUtil.getInstance(context).getIdNumber(profile.getIdNumber(), customerId));
            // The ID photo is loaded from a thumbnail URL through the image loader.
            ImageLoader.getInstance().displayImage(BellatroUtil.getInstance(context).getThumbnailUrl(profile.getIdPhoto()), mIdPhoto, UniversalImageLoaderUtil.getInstance());
        }
    }
}
