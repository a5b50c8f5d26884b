/*
 * Builds, but does not show, a dialog with no title holding one ImageView for a bitmap; tapping
 * the image or outside it closes the dialog.
 */
package com.bellatro.agent.widgets.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * 对话框工具
 */
public class DialogUtil {

    /**
     * 显示一张图片（如二维码），点图片或外面关闭
     */
    public Dialog bitmapDialog(Activity activity, Bitmap bitmap) {
        // Final so the image's click listener can dismiss it.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(bitmap);
        // Keeps the bitmap's aspect ratio when it is scaled.
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.setCanceledOnTouchOutside(true);
        // The caller must call show().
        return dialog;
    }
}
