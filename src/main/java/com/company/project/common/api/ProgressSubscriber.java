/*
 * Base RxJava observer for network calls. It shows a progress dialog while a request runs and
 * turns failures into toasts or a forced return to the login screen. onSubscribe checks
 * connectivity, then either disposes at once or posts the show message to the dialog handler.
 * onComplete and onError post the dismiss message, and cancelling the dialog disposes the held
 * subscription. Subclasses take results by overriding onNext.
 */
package com.company.project.common.api;

import android.content.Context;
import android.content.Intent;

import com.company.project.ApplicationContext;
import com.company.project.tabfour.login.LoginActivity;
import com.brabeno.basetools.BaseAppContext;
import com.qiyukf.unicorn.api.Unicorn;

import app.core.base.AppConstants;
import app.tools.base.util.NetworkUtils;
import lib.base.ui.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class ProgressSubscriber<T> implements Observer<T>, ProgressDialogListener {

    private Context context;
    private Disposable disposable;
    /**
     * When false, both dialog helpers return at once, so no show or dismiss message is ever
     * posted.
     */
    private boolean showDialog = true;
    /**
     * Gates only the toast of an ApiException message; the network and generic server-error toasts
     * still show.
     */
    private boolean isShowErrorToast = true;


    private ProgressDialogHandler mProgressDialogHandler;


    public ProgressSubscriber(Context context) {
        this(context, true, true);
    }

    public ProgressSubscriber(Context context, boolean showDialog) {
        this(context, showDialog, true);
    }

    public ProgressSubscriber(Context context, boolean showDialog, boolean isShowErrorToast) {
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(false, this, context);
        this.showDialog = showDialog;
        this.isShowErrorToast = isShowErrorToast;
    }

    private void dismissProgressDialog() {
        if (!showDialog) {
            return;
        }
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Clearing the handler makes dismissal happen once; a second dismiss or a late show
            // finds null and posts nothing.
            mProgressDialogHandler = null;
        }
    }

    private void showProgressDialog() {
        if (!showDialog) {
            return;
        }
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 订阅开始时调用
     * 显示ProgressDialog
     */

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        // With no network the request is cancelled here and the dialog is never shown, so there is
        // nothing to dismiss later.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
        if (!networkAvailable) {
            ToastUtils.show("网络中断，请检查您的网络状态");
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            return;
        }

        showProgressDialog();
    }


    /**
     * Called through ProgressDialogListener when the dialog is cancelled; disposing stops delivery
     * from the upstream request.
     */
    @Override
    public void onCancelProgress() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Empty by default; subclasses override it to receive each result.
     */
    @Override
    public void onNext(T t) {

    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     */
    @Override
    public void onError(Throwable e) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (e == null) {
            dismissProgressDialog();
            return;
        }

        if (e instanceof SocketTimeoutException) {
            ToastUtils.show("网络中断，请检查您的网络状态");
        } else if (e instanceof ConnectException) {
            ToastUtils.show("网络中断，请检查您的网络状态");
        } else if (e instanceof ApiException) {

            String type = ((ApiException) e).type;
            // Server codes 401 and 201 both force a logout. The loggingOut flag on the application
            // object lets only the first such error open the login screen, even when several
            // requests fail together.
            if (type.equals("401") || type.equals("201")) {//登出
                if(!((ApplicationContext)BaseAppContext.getInstance()).loggingOut) {
                    ((ApplicationContext)BaseAppContext.getInstance()).loggingOut = true;
                    Unicorn.logout();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // CLEAR_TASK with NEW_TASK empties the back stack so LoginActivity is left
                    // alone, and NEW_TASK also lets a non-activity context start it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("code", type);
                    AppConstants.getInstance().clear();

                    context.startActivity(intent);
                }
            } else {
                // Other API codes toast the server message, except for code 402, when toasts are
                // turned off, or when the message is null or empty.
                if (!type.equals("402") && isShowErrorToast && e.getMessage() != null && !e.getMessage().isEmpty())
                    ToastUtils.show(e.getMessage());
            }

        } else {
            ToastUtils.show("服务器异常！！！");

        }
        dismissProgressDialog();


    }

}
