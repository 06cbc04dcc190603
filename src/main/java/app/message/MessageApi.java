/*
 * Sends message requests through the requestClient inherited from CryptoHelper: clearing all
 * messages, deleting one by id, and loading one message's detail. Each call subscribes a
 * ProgressSubscriber built on the inherited context and passes the value from onNext to the
 * optional callback. With a null listener the response is still received but dropped.
 */
package app.message;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.tabfour.model.body.BodyId;

import app.base.ui.CryptoHelper;

public class MessageApi extends CryptoHelper {

    public MessageApi(Context context) {
        super(context);
    }

    public void clearMessages(IBaseCallback2 listener) {
        requestClient.clearAllMessage()
            .subscribe(new ProgressSubscriber<Object>(context) {
                @Override
                public void onNext(Object o) {
                    if (listener != null) {
                        listener.onSucceed(o);
                    }
                }
            });
    }

    public void deleteMessage(String messageId, IBaseCallback2 listener) {
        // The raw id string is wrapped in a BodyId, which is the request body that both the delete
        // call and the detail call send.
        BodyId bodyId = new BodyId(messageId);
        requestClient.deleteMessageById(bodyId)
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        if (listener != null) {
                            listener.onSucceed(o);
                        }
                    }
                });
    }

    public void getMessageDetail(String messageId, IBaseCallback2 listener) {
        BodyId bodyId = new BodyId(messageId);
        requestClient.getMessageDetail(bodyId)
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        if (listener != null) {
                            try {
                                listener.onSucceed(o);
                            } catch (ClassCastException e) {
                                listener.onSucceed(null);
                            }
                        }
                    }
                });
    }
}
