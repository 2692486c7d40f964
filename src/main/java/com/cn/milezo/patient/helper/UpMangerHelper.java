/*
 * Makes one upgrade request off the main thread and, back on the main thread, compares the
 * installed versionName with the server's. show builds the AlertDialog whose update button passes
 * the download URL to VersionDownLoadManager. Nothing is kept between calls, so each call of up
 * makes a new request.
 */
package com.cn.milezo.patient.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cn.milezo.patient.bean.UpgradeBean;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Update check at start: asks the server for the newest version of this app (type "3") and, when
 * it is newer than the installed one, offers to download it. forced "1" leaves no way to decline.
 * A failed check is dropped silently.
 */
public class UpMangerHelper {

    public static void up(final Activity activity) {
        Api.service().upgrade("3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpgradeBean>() {
                    @Override
                    public void accept(UpgradeBean bean) throws Exception {
                        // The reply arrives asynchronously, after the activity may already have
                        // started closing, so a finishing activity ends the check just as a reply
                        // without versions does.
                        if (bean.versions == null || activity.isFinishing()) {
                            return;
                        }
                        String local = activity.getPackageManager()
                                .getPackageInfo(activity.getPackageName(), 0).versionName;
                        // A null versionName is compared as an empty string, and the dialog opens
                        // only when compareVersion returns a negative value.
                        if (UtilsApply.compareVersion(local == null ? "" : local, bean.versions) >= 0) {
                            return;
                        }
                        show(activity, bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    private static void show(final Activity activity, final UpgradeBean bean) {
        // Only the exact string "1" forces the update; null or any other value leaves the dialog
        // optional.
        boolean forced = "1".equals(bean.forced);
        // In the forced case setCancelable(false) also stops the back key from closing the dialog.
        // The update button still closes it after starting the download, as every AlertDialog
        // button does.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + bean.versions)
                .setMessage(bean.content)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new VersionDownLoadManager(activity).downLoadApk(bean.downurls);
                    }
                });
        if (!forced) {
            // A null listener makes this button just dismiss the dialog.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
