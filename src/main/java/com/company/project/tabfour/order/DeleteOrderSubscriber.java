/*
 * Receives the delete response for one order: on success it removes that order from the list
 * screen and shows the response text as a short toast.
 */
package com.company.project.tabfour.order;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;

import lib.base.ui.util.ToastUtils;

public class DeleteOrderSubscriber extends ProgressSubscriber<Object> {
    public final DeleteOrderCallback callback;

    public DeleteOrderSubscriber(DeleteOrderCallback callback, Context context) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onNext(Object result) {
        DeleteOrderCallback callback = this.callback;
        // Removal matches by id, so the captured Order need not be the adapter's own instance.
        callback.activity.removeOrder(callback.order);
        ToastUtils.showShort(result.toString());
    }
}
