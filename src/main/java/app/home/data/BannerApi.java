/*
 * Requests the banner image list through the inherited request client and hands the received list
 * of banners to a caller-supplied callback.
 */
package app.home.data;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.tabfirst.model.Banner;

import app.base.ui.CryptoHelper;

import java.util.List;

public class BannerApi extends CryptoHelper {
    public BannerApi(Context context) {
        super(context);
    }

    public void loadBanners(IBaseCallback2<List<Banner>> listener) {
        requestClient.getGroupImg().subscribe(new ProgressSubscriber<List<Banner>>(this.context) {
            @Override
            public void onNext(List<Banner> responseBanners) {
                // A null listener drops the result, and this subscriber passes failures to its
                // base handling without ever calling the listener.
                if (listener != null) {
                    listener.onSucceed(responseBanners);
                }
            }
        });
    }
}
