/*
 * Requests the account fee-rate list through the inherited request client and passes the received
 * list to a caller-supplied callback.
 */
package app.home.data;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.tabfirst.model.FeeRate;

import app.base.ui.CryptoHelper;

import java.util.List;

public class FeeRateApi extends CryptoHelper {
    public FeeRateApi(Context context) {
        super(context);
    }

    /**
     * The listener is a raw IBaseCallback2, so the fee-rate list reaches onSucceed without a
     * compile-time type check, and callers must expect a List of FeeRate.
     */
    public void loadFeeRates(IBaseCallback2 listener) {
        requestClient.getAccountRateList().subscribe(new ProgressSubscriber<List<FeeRate>>(this.context) {
            @Override
            public void onNext(List<FeeRate> feeRateList) {
                // With a null listener the list is dropped; the listener is not called on failure.
                if (listener != null) {
                    listener.onSucceed(feeRateList);
                }
            }
        });
    }
}
