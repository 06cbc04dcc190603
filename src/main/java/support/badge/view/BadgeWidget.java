/*
 * Its badge is the text view itself: attachTo wraps that view in a BadgeHandle, and the context is
 * not used.
 */
package support.badge.view;

import android.content.Context;
import android.widget.TextView;

/**
 * Puts an unread count on a view.
 */
public class BadgeWidget {

    public BadgeWidget(Context context) {
    }

    /** The badge of the text view, which shows the count itself. */
    public BadgeHandle attachTo(TextView target) {
        return new BadgeHandle(target);
    }
}
