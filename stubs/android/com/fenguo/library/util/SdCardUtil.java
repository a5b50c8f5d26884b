// Stand-in for the in-house com.fenguo.library (not served by any registry): its SdCardUtil helper.
package com.fenguo.library.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SdCardUtil {

    /** 相机照片所在的文件夹（DCIM/Camera） */
    public static String getCaremaPath(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        return dir.getAbsolutePath();
    }
}
