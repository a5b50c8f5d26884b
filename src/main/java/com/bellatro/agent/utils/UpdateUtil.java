/*
 * Asks the server for the latest version through MineAPI and compares its dotted version with the
 * installed versionName. When the server's version is higher, it shows an update dialog. A forced
 * update cannot be dismissed and closes the activity after opening the download URL. showResult
 * only decides whether the up-to-date and failure cases show a toast.
 */
package com.bellatro.agent.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.VesionDto;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;

/**
 * 版本更新：服务器上的版本比本机新时提示下载，强制更新的不能跳过
 */
public class UpdateUtil {

    private Activity activity;

    public UpdateUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param showResult true 时已是最新版本或检查失败也提示（手动检查）
     */
    public void checkUpdate(final boolean showResult) {
        MineAPI.getInstance().checkVersion(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                VesionDto version = response.getData(VesionDto.class);
                // Null data, or a version equal to or older than the installed one, is treated as
                // up to date.
                if (version != null && compareVersion(version.getVersion(), getVersionName()) > 0) {
                    showUpdateDialog(version);
                } else if (showResult) {
                    Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                if (showResult) {
                    Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private String getVersionName() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the installed version counts as "0", so any server
            // version with a positive segment is newer.
            return "0";
        }
    }

    /**
     * 按点分的各段数字比较，如 "1.10" 比 "1.9" 新
     */
    private int compareVersion(String a, String b) {
        // split takes a regex, so the dot is escaped.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Missing segments count as 0: "1.2" against "1.2.0" gives 0, and "1.10" against "1.9"
        // gives 10 - 9 = 1.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? Integer.parseInt(x[i]) : 0;
            int n = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (m != n) {
                return m - n;
            }
        }
        return 0;
    }

    private void showUpdateDialog(final VesionDto version) {
        // Only isForce 1 means a forced update.
        final boolean force = version.getIsForce() == 1;
        // A forced dialog cannot be cancelled with back or outside taps.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version.getVersion())
                .setMessage(version.getDescription())
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the download URL with ACTION_VIEW.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                        // 强制更新时不更新就不能继续使用
                        if (force) {
                            activity.finish();
                        }
                    }
                });
        // A forced update gets no negative button, so the only choice is to update.
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
