/*
 * Sends the file at a local path through the shared RequestClient and turns the server's
 * UploadResult into an org.json object for the callback. A result goes to onSuccess and a stream
 * error goes to onFailed. The ProgressSubscriber is built on the caller's context with false as
 * its second argument.
 */
package app.core.base.common.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import app.core.base.common.upload.UploadResult;

/**
 * Uploads a picture to the server, which keeps it and hands back its stored name and address.
 */
public class UploadApi {

    public interface UploadCallback {
        /** result holds the stored picture's "name" and "url". */
        void onSuccess(JSONObject result);

        void onFailed();
    }

    public static void upload(Context context, String path, UploadCallback callback) {
        RequestClient.getInstance().uploadFile(context, new File(path)).subscribe(new ProgressSubscriber<UploadResult>(context, false) {
            @Override
            public void onNext(UploadResult result) {
                try {
                    // FastJson writes the result's public fields, so the object carries "name" and
                    // "url"; a failed conversion is reported as a failed upload.
                    callback.onSuccess(new JSONObject(JSON.toJSONString(result)));
                } catch (JSONException e) {
                    callback.onFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The parent's error handling runs first, and then the caller hears of the
                // failure.
                super.onError(e);
                callback.onFailed();
            }
        });
    }
}
