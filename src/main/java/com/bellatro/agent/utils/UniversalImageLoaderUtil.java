/*
 * Sets up the global ImageLoader with one shared set of display options: memory caching, disk
 * caching and RGB_565 bitmaps. initImageLoader makes these options the default. getInstance builds
 * them on first use and returns the same object for calls that pass options explicitly.
 */
package com.bellatro.agent.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Universal Image Loader 的初始化与共用的显示选项
 */
public class UniversalImageLoaderUtil {

    /**
     * Built on the first getInstance call and reused after that.
     */
    private static DisplayImageOptions options;

    /**
     * Application 启动时调用一次
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(getInstance())
                .build();
        // Must run before any ImageLoader display call.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 显示图片的选项：内存与磁盘缓存，RGB_565 省内存
     */
    public static DisplayImageOptions getInstance() {
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return options;
    }
}
