/*
 * Turns possibly-null model text into a non-null string or a number, with 0 in place of anything
 * that fails to parse.
 */
package lib.kit.core.util;

/**
 * String conversions for model values that arrive as text.
 */
public class StringUtils {

    /** The text, or "" for none. */
    public static String format(String s) {
        return s == null ? "" : s;
    }

    /**
     * Does no escaping; it returns the same as format.
     */
    public static String encode(String s) {
        return format(s);
    }

    /** Parses s as a whole number; null, empty or unparsable text gives 0. */
    public static int toInt(String s) {
        // The cast truncates toward zero: "3.9" gives 3 and "-2.7" gives -2. Java's narrowing caps
        // values outside int at Integer.MAX_VALUE and MIN_VALUE, and NaN gives 0.
        return (int) toDouble(s);
    }

    /** The number in the text, or 0 when there is none. */
    public static double toDouble(String s) {
        try {
            // Null throws a NullPointerException at trim, and "" throws a NumberFormatException;
            // both are caught as RuntimeException and give 0.
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Parses s as a float; null, empty or unparsable text gives 0.
     */
    public static float toFloat(String s) {
        // Null and blank text are ruled out before parsing, so only a NumberFormatException
        // remains to catch.
        if (s == null || s.trim().isEmpty()) {
            return 0f;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
