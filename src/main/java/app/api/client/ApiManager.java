/*
 * Builds, once per process, a Retrofit client for the admin server and hands out its bank-branch
 * lookup service. getInstance creates the single ApiManager lazily under the class lock. The
 * constructor gives Retrofit FastJson conversion and RxJava 2 call adaptation, so each service
 * method returns an Observable that sends nothing until it is subscribed.
 */
package app.api.client;

import com.company.project.common.api.URLs;
import com.company.project.common.api.callback.FastJsonConverterFactory;
import com.company.project.vendor.api.model.VendorBankInfoWrapper;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Clients of the outside services that the admin server passes requests on to.
 */
public class ApiManager {

    /** Looks up the branches of a bank card's bank, a page at a time. */
    public interface BankInfoService {
        /**
         * The map's entries become the URL's query string, so the caller chooses every paging and
         * filter key and its value.
         */
        @GET("/admin/api/vendor/queryBankInfoList.m")
        Observable<VendorBankInfoWrapper> queryBankInfoList(@QueryMap Map<String, String> params);
    }

    private static ApiManager instance;

    private final BankInfoService bankInfoService;

    private ApiManager() {
        bankInfoService = new Retrofit.Builder()
                .baseUrl(URLs.ServerUrl_admin)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BankInfoService.class);
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public BankInfoService getBankInfoService() {
        return bankInfoService;
    }
}
