/*
 * Fetches one page of the address list through the inherited requestClient and passes the result
 * to a callback.
 */
package app.wallet.client.tabfour.address.presenter;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.tabfour.address.model.Address;
import com.company.project.tabfour.model.body.BodyCommonList;

import app.base.ui.CryptoHelper;

import java.util.List;

public class AddressPresenter extends CryptoHelper {

    public AddressPresenter(Context context) {
        super(context);
    }

    /**
     * key and curPage go into a BodyCommonList request body. The list from onNext goes to
     * listener.onSucceed, a null listener drops it, and errors are left to ProgressSubscriber
     * because onError is not overridden.
     */
    public void loadAddressList(String key, int curPage, final IBaseCallback2<List<Address>> listener) {
        BodyCommonList body = new BodyCommonList(key, curPage);
        requestClient.getAddrList(body)
                .subscribe(new ProgressSubscriber<List<Address>>(context) {

                    @Override
                    public void onNext(List<Address> addresses) {
                        if (listener != null) {
                            listener.onSucceed(addresses);
                        }
                    }

                });
    }

}
