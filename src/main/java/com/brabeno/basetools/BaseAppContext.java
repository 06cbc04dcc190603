/*
 * Stores the application in a static field during onCreate, so getInstance and getContext work
 * from anywhere after that; before onCreate, getInstance returns null.
 */
package com.brabeno.basetools;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the basetools library: keeps the running application for code that has no
 * Context of its own.
 */
public class BaseAppContext extends Application {

    private static BaseAppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseAppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
