/*
 * Sets up app-wide services once per process and holds the list of open screens that FrameActivity
 * adds to and removes from. onCreate turns on encrypted analytics, sets up stored preferences,
 * Volley networking and image loading, then registers the share platforms and starts Stetho
 * debugging tools.
 */
package com.bellatro.agent.function.base;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import com.facebook.stetho.Stetho;
import com.fenguo.library.http.VolleyUtil;
import com.fenguo.library.util.Preference;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.LinkedList;

public class BaseApplication extends MultiDexApplication {

	/**
	 * Each FrameActivity adds itself on create and removes itself on back key, finish and destroy;
	 * FrameActivity.close() polls it empty to finish every tracked screen.
	 */
	public LinkedList<Activity> activityList = new LinkedList<>();

	@Override
	public void onCreate() {
        super.onCreate();
        AnalyticsConfig.enableEncrypt(true);
        // Must run before any screen starts, because FrameActivity reads the store through
        // Preference.getInstance() in its onCreate.
        Preference.instance(this);
        VolleyUtil.init(this);
        UniversalImageLoaderUtil.initImageLoader(this);

        UMShareAPI.get(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(
                                Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(
                                Stetho.defaultInspectorModulesProvider(this))
                        .build());
    }

}
