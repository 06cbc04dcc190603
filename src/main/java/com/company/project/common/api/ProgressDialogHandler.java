/*
 * Runs on the main looper, so callers on any thread can send it messages. A show message creates
 * the dialog once and reuses it until a dismiss message drops it. When the user cancels the
 * dialog, the listener is called.
 */
package com.company.project.common.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows (message 1) and dismisses (message 2) the progress dialog of a request on the main
 * thread; cancelling the dialog tells the listener.
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private final boolean cancelable;
    private final ProgressDialogListener listener;
    private final Context context;
    private ProgressDialog dialog;

    public ProgressDialogHandler(boolean cancelable, ProgressDialogListener listener, Context context) {
        // Bound to the main looper, so dialog work happens on the UI thread whichever thread
        // created the handler.
        super(Looper.getMainLooper());
        this.cancelable = cancelable;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == SHOW_PROGRESS_DIALOG) {
            // Repeated show messages reuse the same dialog instead of stacking new ones.
            if (dialog == null) {
                dialog = new ProgressDialog(context);
                dialog.setMessage("加载中…");
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(d -> listener.onCancelProgress());
            }
            dialog.show();
        } else if (msg.what == DISMISS_PROGRESS_DIALOG && dialog != null) {
            dialog.dismiss();
            // Cleared so the next show builds a fresh dialog; a dismiss message that arrives when
            // there is no dialog is ignored.
            dialog = null;
        }
    }
}
