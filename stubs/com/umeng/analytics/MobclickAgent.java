/*
 * Stand-in for Umeng analytics (MobclickAgent), a remote service that ships in the same SDK as
 * Umeng push: page visits are reported nowhere here.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onEventObject(Context context, String eventId, java.util.Map<String, Object> properties) {
    }

    public static void onPause(Context context) {
    }
}
