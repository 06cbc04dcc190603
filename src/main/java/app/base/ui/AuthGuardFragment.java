/*
 * Base fragment that fills its duplicate context and activity fields on attach. When a subclass
 * returns actions, it registers a receiver from onCreate to onDestroy and forwards each broadcast
 * to onLoginBroadcast for subclasses to override. The receiving flag ties the unregister in
 * onDestroy to a registration that really happened. Its helpers open screens, show toasts, find
 * views in the inflated layout and set the title-bar text. They also log out by clearing the
 * stored session before opening the login screen.
 */
package app.base.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.company.project.R;
import com.company.project.tabfour.login.LoginActivity;

import app.core.base.AppConstants;

import java.util.List;

/**
 * Base of the app's fragments: context fields, navigation and toasts, and a receiver for the
 * broadcast actions that a subclass names in getReceiverActions.
 */
public class AuthGuardFragment extends Fragment {

    /**
     * These three view fields are never set in this class, so a subclass fills whichever one it
     * uses; the two context and two activity fields hold the same values.
     */
    public View rootView;
    public View mRootView;
    public View viewRoot;
    public Context mContext;
    public Context context;
    public Activity mActivity;
    public Activity activity;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLoginBroadcast(context, intent);
        }
    };
    /**
     * True only while the receiver is registered, because unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    private boolean receiving;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
        mActivity = getActivity();
        activity = mActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> actions = getReceiverActions();
        if (actions != null && !actions.isEmpty()) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            // Not exported, so only broadcasts sent from inside this app reach the receiver;
            // getReceiverActions is read only once, so actions it returns later are never heard.
            requireContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            receiving = true;
        }
    }

    @Override
    public void onDestroy() {
        if (receiving) {
            requireContext().unregisterReceiver(receiver);
            receiving = false;
        }
        super.onDestroy();
    }

    /** The broadcast actions this fragment hears, or null for none. */
    public List<String> getReceiverActions() {
        return null;
    }

    public void onLoginBroadcast(Context context, Intent intent) {
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(getContext(), activityClass));
    }

    public void launchActivity(Class<?> activityClass) {
        openActivity(activityClass);
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public View findView(int id) {
        // Works only once onCreateView has returned a view; before that getView gives null.
        return getView().findViewById(id);
    }

    /** Shows the title in the fragment's own title bar. */
    public void setTitleText(String title) {
        View titleView = findView(R.id.ab_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    /** Ends the session and opens the login screen. */
    public void logout() {
        AppConstants.getInstance().clearLoginInfo();
        openActivity(LoginActivity.class);
    }
}
