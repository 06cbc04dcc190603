/*
 * Keeps one process-wide time of the last accepted tap. Every caller and every alias method shares
 * it, so an accepted tap anywhere blocks taps everywhere for half a second.
 */
package app.core.common.util.helper;

import android.os.SystemClock;

/**
 * Guards against double taps: answers true when a click may proceed, false when it comes too soon
 * after the last one that did.
 */
public class ClickGuard {

    private static final long MIN_INTERVAL = 500;
    /**
     * Starting one interval back lets the very first tap through.
     */
    private static long lastClick = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock behind the last tap (a new process's clock) lets the tap through.
        if (now >= lastClick && now - lastClick < MIN_INTERVAL) {
            return false;
        }
        // Only accepted taps move the mark: taps at 10000 ms and 10300 ms give true then false,
        // and a tap at 10600 ms gives true, since 600 ≥ 500.
        lastClick = now;
        return true;
    }

    public static boolean canClick() {
        return isFastClick();
    }

    public static boolean check() {
        return isFastClick();
    }

    public static boolean isClickAllowed() {
        return isFastClick();
    }
}
