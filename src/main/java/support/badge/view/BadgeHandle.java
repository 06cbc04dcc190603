/*
 * Shows a count on a TextView, capped at "99+", or hides the view.
 */
package support.badge.view;

import android.view.View;
import android.widget.TextView;

/**
 * A badge on a view: shows a count, or nothing.
 */
public class BadgeHandle {

    private final TextView target;

    BadgeHandle(TextView target) {
        this.target = target;
    }

    public void showNumber(int number) {
        // 99 shows "99" and 120 shows "99+"; zero and negative numbers are shown as they are.
        target.setText(number > 99 ? "99+" : String.valueOf(number));
        target.setVisibility(View.VISIBLE);
    }

    /** animate asks for a fade, which this badge does not draw. */
    public void hide(boolean animate) {
        // GONE also frees the badge's space.
        target.setVisibility(View.GONE);
    }
}
