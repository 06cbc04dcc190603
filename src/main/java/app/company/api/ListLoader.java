/*
 * Sends list, registration and update requests through the inherited requestClient and reports
 * each result to a caller's callback. Every call subscribes a ProgressSubscriber built with the
 * inherited context and overrides only onNext, so a callback runs only when a result is emitted.
 * The three list entry points all lead into queryBigPosList, while addCompany and updateCompany
 * pass their body straight through.
 */
package app.company.api;

import android.content.Context;
import android.util.Log;

import app.base.ui.CryptoHelper;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.tabfirst.model.body.BodyAddCompany;
import com.company.project.tabfirst.model.body.BodyBigPosList;
import com.company.project.tabfirst.model.body.BodyUpdateCompany;

public class ListLoader extends CryptoHelper {

    public ListLoader(Context context) {
        super(context);
    }

    /**
     * Builds the body with the page size fixed at "10", so callers choose only end time, status
     * and condition; those four values are then logged under the tag tf123.
     */
    public void queryBigPosList(String createTimeEnd, String status, String condition, boolean showProgress, final IBaseCallback2<Object> callback) {
        BodyBigPosList body = new BodyBigPosList(createTimeEnd, "10",status,condition);
        Log.d("tf123", "createTimeEnd " + createTimeEnd);
        Log.d("tf123", "status " + status);
        Log.d("tf123", "condition " + condition);
        Log.d("tf123", "pageSize " + "10");
        // showProgress is handed to the subscriber; the result object reaches the callback
        // unchanged, and with a null callback it is dropped.
        requestClient.getBigPosList(body).subscribe(new ProgressSubscriber<Object>(context, showProgress) {
            @Override
            public void onNext(Object result) {
                if (callback != null) {
                    callback.onSucceed(result);
                }
            }
        });
    }

    /**
     * load, loadList and loadPosList are identical pass-throughs to queryBigPosList.
     */
    public void load(String createTimeEnd, String status, String condition, boolean showProgress, IBaseCallback2<Object> callback) {
        queryBigPosList(createTimeEnd, status, condition, showProgress, callback);
    }

    public void loadList(String createTimeEnd, String status, String condition, boolean showProgress, IBaseCallback2<Object> callback) {
        queryBigPosList(createTimeEnd, status, condition, showProgress, callback);
    }

    public void loadPosList(String createTimeEnd, String status, String condition, boolean showProgress, IBaseCallback2<Object> callback) {
        queryBigPosList(createTimeEnd, status, condition, showProgress, callback);
    }

    /**
     * Uses the subscriber constructor without a progress flag, and onSucceed takes no argument, so
     * the response content never reaches the caller.
     */
    public  void addCompany(BodyAddCompany body, final IBaseCallback callback){
        requestClient.posReg(body).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object result) {
                if (callback != null) {
                    callback.onSucceed();
                }

            }
        });
    }

    public  void updateCompany(BodyUpdateCompany body, final IBaseCallback callback){
        requestClient.updaatePosReg(body).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object result) {
                if (callback != null) {
                    callback.onSucceed();
                }

            }
        });
    }
}
