package app.base.ui;

import android.content.Context;

import com.company.project.common.api.RequestClient;

/**
 * Base of the presenters and API helpers: the screen's context and the shared request client.
 */
public class CryptoHelper {

    protected Context context;
    protected RequestClient requestClient;

    public CryptoHelper(Context context) {
        this.context = context;
        this.requestClient = RequestClient.getInstance();
    }
}
