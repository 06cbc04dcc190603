/*
 * Base class keeping a context and the shared RequestClient singleton for its subclasses. All
 * three upload methods come down to UploadApi.upload with the stored context, which shows progress
 * on that context and hands the stored picture's details to the callback.
 */
package app.base.ui;

import android.content.Context;

import com.company.project.common.api.RequestClient;

import app.core.base.common.api.UploadApi;

/**
 * Base of the presenters and API helpers: the screen's context, the shared request client and
 * picture uploads.
 */
public class CryptoHelper {

    protected Context context;
    protected RequestClient requestClient;

    public CryptoHelper(Context context) {
        this.context = context;
        this.requestClient = RequestClient.getInstance();
    }

    /** Uploads the picture at the path; the callback hears its stored name. */
    public void uploadImage(String path, UploadApi.UploadCallback callback) {
        UploadApi.upload(context, path, callback);
    }

    public void upload(String path, UploadApi.UploadCallback callback) {
        uploadImage(path, callback);
    }

    public void encryptWithPrivateKey(String path, UploadApi.UploadCallback callback) {
        uploadImage(path, callback);
    }
}
