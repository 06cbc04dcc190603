package framework.core.base.util.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers for model values.
 */
public class DateUtils {

    /**
     * A millisecond timestamp such as "1689379200000" becomes "yyyy-MM-dd HH:mm:ss"; any other
     * text is returned unchanged, and null gives "".
     */
    public static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            long ms = Long.parseLong(time.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(ms));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
