// Stand-in for the Umeng sharing SDK (not served by any registry): no share platform app is on the device.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the Umeng share SDK's share image, which no registry serves. No platform
 * receives it, so the bitmap is not kept.
 */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
