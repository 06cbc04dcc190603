/*
 * Intent action strings and a page number shared across screens; a sender and a receiver match
 * only when both use the same string.
 */
package lib.app.core;

/**
 * Broadcast actions and list constants shared by the screens.
 */
public class ListConstants {

    /** Sent when the app is opened from a message notification. */
    public static final String NOTIFY_TYPE = "com.company.project.NOTIFY";

    /** Sent when the messages change, so that the open message lists reload. */
    public static final String ACTION_REFRESH_MESSAGES = "com.company.project.REFRESH_MESSAGES";
    /** Sent when the message centre closes. */
    public static final String ACTION_MESSAGE_CENTER_CLOSED = "com.company.project.MESSAGE_CENTER_CLOSED";
    /** Sent when a bank card is bound or unbound, so that the card list reloads. */
    public static final String ACTION_REFRESH_CARD_LIST = "com.company.project.REFRESH_CARD_LIST";
    /**
     * Both aliases hold the same string as ACTION_REFRESH_CARD_LIST, so a receiver registered
     * under any of the three names hears broadcasts sent under any of the others.
     */
    public static final String REFRESH_BANK_CARD_LIST = ACTION_REFRESH_CARD_LIST;
    public static final String ACTION_BANK_CARD_CHANGED = ACTION_REFRESH_CARD_LIST;
    /** Sent once the "me" tab has loaded the user and the unread count. */
    public static final String BROADCAST_ACTION = "com.company.project.ME_REFRESHED";

    /** The number of a list's first page. */
    public static final int FIRST_PAGE = 1;
}
