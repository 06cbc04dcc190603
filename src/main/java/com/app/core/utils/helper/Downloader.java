/*
 * Queues a download with the system DownloadManager, which runs it outside the app and shows a
 * notification that stays after it finishes; the toast only says that it started.
 */
package com.app.core.utils.helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

/**
 * Downloads a file into a folder of the public downloads, with the system's progress notice.
 */
public class Downloader {

    private final Activity activity;
    private final Context context;

    public Downloader(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void download(String url, String folder, String fileName) {
        // The file lands at Downloads/folder/fileName in shared storage, with folder and name
        // joined by a slash exactly as given.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folder + "/" + fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The toast appears once the request is queued, before any data arrives.
        Toast.makeText(activity, "开始下载：" + fileName, Toast.LENGTH_SHORT).show();
    }
}
