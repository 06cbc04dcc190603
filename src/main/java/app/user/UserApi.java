/*
 * Sends user-account requests through the requestClient inherited from CryptoHelper: loading the
 * user, logging out and updating the avatar. Each request is subscribed with a ProgressSubscriber
 * on the inherited context that forwards onNext to the callback. Uploading an avatar file goes
 * through UploadApi instead.
 */
package app.user;

import app.core.base.common.api.UploadApi;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.tabfour.login.model.User;

import app.base.ui.CryptoHelper;

public class UserApi extends CryptoHelper {
    public UserApi(Context context) {
        super(context);
    }

    public void getUserInfo(IBaseCallback2<User> listener) {
        requestClient.getUserInfo()
                .subscribe(new ProgressSubscriber<User>(context) {
                    @Override
                    public void onNext(User user) {
                        if (listener != null) {
                            listener.onSucceed(user);
                        }
                    }

                });
    }

    /**
     * The logout response is discarded, and the callback is only told that the request succeeded,
     * and only when it is not null.
     */
    public void logout(IBaseCallback listener) {
        requestClient.logout()
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        if (listener != null) {
                            listener.onSucceed();
                        }
                    }
                });
    }

    /** Uploads the picture at the path as the new avatar; the callback gets its stored name. */
    public void uploadAvatar(String imagePath, UploadApi.UploadCallback callback) {
        // Runs outside requestClient, handing the inherited context, the path and the callback to
        // UploadApi.
        UploadApi.upload(context, imagePath, callback);
    }

    /**
     * Unlike the other methods, the listener is used without a null check, so it must not be null
     * when a response arrives.
     */
    public void updateAvatar(String imageData, IBaseCallback2 listener) {
        requestClient.updateAvatar(imageData)
                .subscribe(new ProgressSubscriber<User>(context) {
                    @Override
                    public void onNext(User user) {
                        listener.onSucceed(user);
                    }

                });
    }

}
