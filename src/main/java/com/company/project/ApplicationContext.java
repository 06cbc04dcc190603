/*
 * Extends BaseAppContext with static and per-instance flags; no code here sets or reads them
 * beyond their initial values.
 */
package com.company.project;

import com.brabeno.basetools.BaseAppContext;

/**
 * The application class named in the manifest, with the app-wide login flags.
 */
public class ApplicationContext extends BaseAppContext {

    /** Preferences key of the gesture password. */
    public static String spPassKey = "gesture_password";
    /**
     * Static, so it is shared by the whole process, and it starts as false.
     */
    public static boolean appForeground;

    public boolean loggingOut;
    public boolean loginRequired;
    public boolean needLogin;
}
