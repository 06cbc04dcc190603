/*
 * A lazily made singleton whose refresh pulls the user from the server into AppConstants.
 * getInstance is synchronized, so concurrent first calls still make one instance.
 */
package support.app.core;

import com.company.project.common.api.RequestClient;

import app.core.base.AppConstants;

/**
 * Keeps the app's stored state in step with the server.
 */
public class AppManager {

    private static AppManager instance;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    private AppManager() {
    }

    /**
     * Reloads the logged-in user's info into AppConstants, quietly (no dialog, no toast): a failed
     * load keeps the stored user as it was.
     */
    public void refresh() {
        // A null user is skipped, and the empty error handler keeps a failure from reaching the
        // app's error handling.
        RequestClient.getInstance().getUserInfo().subscribe(user -> {
            if (user != null) {
                AppConstants.getInstance().setUser(user);
            }
        }, error -> {
        });
    }
}
