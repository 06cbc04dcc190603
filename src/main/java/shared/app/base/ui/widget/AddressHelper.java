/*
 * Fetches the province list once and keeps it in AppConstants, where the picker reads it. Calls
 * made after it is saved return at once. A second call made before the first answer arrives starts
 * another fetch.
 */
package shared.app.base.ui.widget;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.model.ProvinceInfo;

import app.core.base.AppConstants;

import java.util.List;

/**
 * Loads the provinces and their cities before a region picker opens, so that it finds them kept.
 */
public class AddressHelper {

    public static void prepare(Context context) {
        if (AppConstants.getInstance().getProvinces() == null) {
            // Only onNext is overridden, so a failed fetch is left to ProgressSubscriber and
            // nothing is saved.
            RequestClient.getInstance().getProvinceList().subscribe(new ProgressSubscriber<List<ProvinceInfo>>(context, false) {
                @Override
                public void onNext(List<ProvinceInfo> provinces) {
                    AppConstants.getInstance().saveProvinces(provinces);
                }
            });
        }
    }
}
