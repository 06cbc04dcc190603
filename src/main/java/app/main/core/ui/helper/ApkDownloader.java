/*
 * Streams the body of an HTTP GET to update.apk in the app's external cache folder and moves the
 * dialog's progress bar forward as each chunk is written.
 */
package app.main.core.ui.helper;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update package on the calling (worker) thread, reporting progress in the dialog.
 */
public class ApkDownloader {

    public static File download(String url, ProgressDialog progressDialog) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 returns null, so callers must check for null as well as catch
        // exceptions.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return null;
        }
        // The content length is -1 when the server does not send it; clamping to 0 keeps the
        // maximum valid.
        progressDialog.setMax(Math.max(connection.getContentLength(), 0));
        File file = new File(progressDialog.getContext().getExternalCacheDir(), "update.apk");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int total = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                total += n;
                // Progress counts bytes, the same unit as the maximum taken from the content
                // length.
                progressDialog.setProgress(total);
            }
        }
        return file;
    }
}
