// Stand-in for the in-house com.fenguo.library (not served by any registry): its FenguoUtil helper that opens the library's screens.
package com.fenguo.library.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenguo.library.activity.WebViewActivity;
import com.fenguo.library.photowall.PhotoWallActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FenguoUtil {

    /** 打开网页；extra 调用方都传 ""，这里不用 */
    public static void openWebViewActivity(Context context, String title, String url, String extra) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.TITLE, title);
        intent.putExtra(WebViewActivity.URL, url);
        context.startActivity(intent);
    }

    /**
     * 从 path 文件夹里选图，结果 extra "photo_result" 是选中图片路径的 String[]。
     * 调用方的 type 只有 PhotoWallType.PICK，flag 都传 true，这里都不用。
     */
    public static void openPhotoWallActivity(Activity activity, String path, int maxCount, int type, boolean flag, int requestCode) {
        Intent intent = new Intent(activity, PhotoWallActivity.class);
        intent.putExtra(PhotoWallActivity.PATH, path);
        intent.putExtra(PhotoWallActivity.MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 日期选择：从 textView 里的 yyyy-MM-dd（不是日期时从今天）开始，选好后写回 textView */
    public static void openDatePickerDialog(Activity activity, String date, final TextView textView) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            // 保持今天
        }
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                textView.setText(format.format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
