/*
 * Stand-in for Umeng push (PushAgent): the served SDK fails bytecode verification under
 * Robolectric, and push is a remote service; starting the app registers nothing here.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
