package lib.app.core;

/**
 * Broadcast actions and list constants shared by the screens.
 */
public class ListConstants {

    /** Sent when the app is opened from a message notification. */
    public static final String NOTIFY_TYPE = "com.company.project.NOTIFY";

    /** The number of a list's first page. */
    public static final int FIRST_PAGE = 1;
}
