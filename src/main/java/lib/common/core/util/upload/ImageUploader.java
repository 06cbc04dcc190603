/*
 * Uploads the local files strictly one at a time. start uploads the file at index
 * remotePaths.size(), and each success appends the returned url and calls start again until every
 * file is done. Each url's index in remotePaths matches its file's index in localPaths. The
 * callback gets that list once at the end, or null on the first failure, after which no later
 * files are tried.
 */
package lib.common.core.util.upload;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;

import app.core.base.common.upload.UploadResult;

import java.io.File;
import java.util.ArrayList;

/**
 * Uploads local pictures one after another and hands back their server addresses, or null when
 * an upload fails.
 */
public class ImageUploader {

    public interface UploadCallback {
        void onResult(ArrayList<String> remotePaths);
    }

    private final Context context;
    private final ArrayList<String> localPaths;
    private final UploadCallback callback;
    /**
     * Also serves as the progress counter: its size is the index of the next file to send.
     */
    private final ArrayList<String> remotePaths = new ArrayList<>();

    public ImageUploader(Context context, ArrayList<String> localPaths, UploadCallback callback) {
        this.context = context;
        this.localPaths = localPaths;
        this.callback = callback;
    }

    public void start() {
        // An empty localPaths reports an empty list at once without any request; calling start
        // again after completion reports the same list with no new upload.
        if (remotePaths.size() == localPaths.size()) {
            callback.onResult(remotePaths);
            return;
        }
        File file = new File(localPaths.get(remotePaths.size()));
        // Each step subscribes to a new request, and the next request starts only from this
        // onNext.
        RequestClient.getInstance().uploadFile(context, file).subscribe(new ProgressSubscriber<UploadResult>(context) {
            @Override
            public void onNext(UploadResult result) {
                // result.url is added as it comes, null included.
                remotePaths.add(result.url);
                start();
            }

            @Override
            public void onError(Throwable e) {
                // super runs first so the base subscriber's own error handling still happens; the
                // urls already collected are not passed on.
                super.onError(e);
                callback.onResult(null);
            }
        });
    }
}
