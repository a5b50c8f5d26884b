/*
 * Shows a driver profile as a compound view: its review status, its licence class and thumbnails
 * of the vehicle licence and driving licence photos. The constructor inflates the layout into this
 * view, binds the child views and registers this view as the click listener of both images.
 * setContent stores the profile and fills the views. A later tap on either image opens that photo
 * full size through BellatroUtil, using the stored profile.
 */
package com.bellatro.agent.function.mine.view;

import android.app.Activity;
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
import com.bellatro.agent.bean.DriverProfile;
import com.bellatro.agent.enums.DrivingTypeEnum;
import com.bellatro.agent.enums.ProfileExamine;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DrivingLicenceView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private DriverProfile profile;
    @InjectView(R.id.status)
    TextView mStatus;
    @InjectView(R.id.licence_level)
    TextView mLicenceLevel;
    @InjectView(R.id.car_avatar)
    ImageView mCarAvatar;
    @InjectView(R.id.driver_avatar)
    ImageView mDriverAvatar;

    public DrivingLicenceView(Context context) {
        this(context, null);
    }

    public DrivingLicenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With this as root the layout is attached here and inflate returns this view, so the
        // inject call below fills this object's @InjectView fields.
        View view = LayoutInflater.from(context).inflate(R.layout.view_driving_licence, this);
        ButterKnife.inject(view);
        // Listeners are set after injection, since the image fields are null until then.
        mCarAvatar.setOnClickListener(this);
        mDriverAvatar.setOnClickListener(this);
    }

    public void setContent(DriverProfile profile, long customerId) {
        // A null profile leaves the views and any stored profile unchanged.
        if (profile != null) {
            this.profile = profile;
            mStatus.setText(ProfileExamine.valueOf(profile.getExamine()));
            mLicenceLevel.setText(DrivingTypeEnum.getName(profile.getDrivingType()));
            // Both images load asynchronously through the shared ImageLoader, from thumbnail URLs
            // that BellatroUtil builds from the photo references, with shared display options.
            ImageLoader.getInstance().displayImage(BellatroUtil.getInstance(context).getThumbnailUrl(profile.getVehicleLicense()), mCarAvatar, UniversalImageLoaderUtil.getInstance());
            ImageLoader.getInstance().displayImage(BellatroUtil.getInstance(context).getThumbnailUrl(profile.getDrivingLicense()), mDriverAvatar, UniversalImageLoaderUtil.getInstance());
        }
    }

    @Override
    public void onClick(View view) {
        // A tap before setContent has stored a profile (still loading) opens nothing.
        if (null == profile) {
            return;
        }
        switch (view.getId()) {
            case R.id.car_avatar:
                // The context must be an Activity for this cast.
                BellatroUtil.getInstance(context).openDisplayPhotoActivity((Activity) context, profile.getVehicleLicense());
                break;
            case R.id.driver_avatar:
                BellatroUtil.getInstance(context).openDisplayPhotoActivity((Activity) context, profile.getDrivingLicense());
                break;
        }
    }
}
