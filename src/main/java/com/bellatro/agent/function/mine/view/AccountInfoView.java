/*
 * Shows a user's account summary taken from a GoodsProfile. Each constructor inflates
 * view_account_info into this layout and binds the fields to it, so setContent can fill them in
 * any time afterwards. The user type text is passed in by the caller, while every other value
 * comes from the profile.
 */
package com.bellatro.agent.function.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.bean.GoodsProfile;
import com.bellatro.agent.enums.ProfileExamine;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 账号信息：头像、姓名、星级、账号、用户类型与认证状态
 */
public class AccountInfoView extends LinearLayout {

    /**
     * Kept for BellatroUtil, which builds the head image URL in setContent.
     */
    private Context context;
    @InjectView(R.id.account_head)
    ImageView mHead;
    @InjectView(R.id.account_name)
    TextView mName;
    @InjectView(R.id.account_star)
    RatingBar mStar;
    @InjectView(R.id.account_mobile)
    TextView mMobile;
    @InjectView(R.id.account_type)
    TextView mType;
    @InjectView(R.id.account_state)
    TextView mState;

    public AccountInfoView(Context context) {
        // Goes through the attribute constructor so inflation and binding happen in one place.
        this(context, null);
    }

    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_account_info, this);
        // Inflating with this view as root returns this view, so the binding fills its own fields.
        ButterKnife.inject(view);
    }

    /**
     * A null profile leaves the previous content unchanged.
     */
    public void setContent(GoodsProfile profile, String userType) {
        if (profile != null) {
            // The head image is loaded through the shared image loader from a thumbnail URL built
            // out of the stored portrait value.
            ImageLoader.getInstance().displayImage(BellatroUtil.getInstance(context).getThumbnailUrl(profile.getHeadPortrait()), mHead, UniversalImageLoaderUtil.getInstance());
            mName.setText(profile.getCustomerName());
            mStar.setRating(profile.getStartLevel());
            mMobile.setText(profile.getMobile());
            mType.setText(userType);
            // The profile's examine value is turned into display text by ProfileExamine.
            mState.setText(ProfileExamine.valueOf(profile.getExamine()));
        }
    }
}
