/*
 * Queues one download per call into the app's external Downloads folder as update.apk. It then
 * registers a receiver on the application context that waits for that download's completion
 * broadcast, unregisters itself, and starts the package installer on the file's content URI. The
 * activity supplies the system service and the destination folder. The receiver and the installer
 * use the application context, so they outlive the activity.
 */
package com.cn.milezo.patient.helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Downloads a new APK with the system DownloadManager and opens the installer when it is done.
 */
public class VersionDownLoadManager {
    private Activity activity;

    public VersionDownLoadManager(Activity activity) {
        this.activity = activity;
    }

    public void downLoadApk(String url) {
        final DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        // The receiver matches broadcasts against the id that enqueue returns.
        final long id = manager.enqueue(request);
        final Context app = activity.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The completion broadcast fires for every download in the system queue, so
                // broadcasts for other ids are ignored; -1 covers a broadcast that carries no id.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // The receiver is unregistered on its first match, so the installer opens only
                // once.
                app.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(id);
                // getUriForDownloadedFile returns null when the download did not finish
                // successfully, and then no installer is started.
                if (apk == null) {
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, "application/vnd.android.package-archive");
                // NEW_TASK is required because the start comes from the application context rather
                // than an activity, and the read grant lets the installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                app.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The completion broadcast comes from the download provider, another app, so from Android 13
        // the receiver has to be registered as exported.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }
}
