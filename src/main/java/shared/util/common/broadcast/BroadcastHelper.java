/*
 * Three names for one send: an intent with only an action, limited by setPackage to receivers in
 * this app's package.
 */
package shared.util.common.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the app's own broadcasts, limited to this package.
 */
public class BroadcastHelper {

    public static void sendNotify(Context context, String action) {
        // No extras are attached; receivers learn only the action.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    public static void send(Context context, String action) {
        sendNotify(context, action);
    }

    public static void sendBroadcast(Context context, String action) {
        sendNotify(context, action);
    }
}
