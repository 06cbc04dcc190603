/*
 * Static date-text helpers, all built on SimpleDateFormat in the device's default locale and time
 * zone, with a new formatter on every call. parse picks its pattern from the length of the text,
 * daysBetween builds on parse, and formatTime turns millisecond text into a full timestamp.
 */
package framework.core.base.util.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date text helpers for model values.
 */
public class DateUtils {

    /**
     * A millisecond timestamp such as "1689379200000" becomes "yyyy-MM-dd HH:mm:ss"; any other
     * text is returned unchanged, and null gives "".
     */
    /** A "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" text as a date. */
    public static Date parse(String text) throws ParseException {
        // More than ten trimmed characters means a time part is present; for example "2023-07-15"
        // is exactly ten, so it uses the day pattern. Null text throws NullPointerException.
        String pattern = text.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
    }

    /** The day of a date, "yyyy-MM-dd". */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String today() {
        return format(new Date());
    }

    /** The days from the first day to the second ("yyyy-MM-dd" each); negative when the second comes first. */
    public static int daysBetween(String first, String second) throws ParseException {
        // Rounds rather than truncating, so a 23- or 25-hour day across a daylight-saving change
        // still counts as one day; for example "2023-07-01" to "2023-07-03" gives 2.
        return (int) Math.round((double) (parse(second).getTime() - parse(first).getTime()) / TimeUnit.DAYS.toMillis(1));
    }

    public static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            // Trimmed so that padded digits still parse; digits beyond the long range also throw
            // NumberFormatException and come back unchanged.
            long ms = Long.parseLong(time.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(ms));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
