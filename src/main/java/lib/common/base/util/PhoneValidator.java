/*
 * Static string checks: isPhoneNumber, with isValid and isMobile as aliases, tests for eleven
 * digits starting with 1, and format groups any digit string in fours.
 */
package lib.common.base.util;

/**
 * Checks mainland mobile numbers (eleven digits starting with 1) and groups card numbers.
 */
public class PhoneValidator {

    public static boolean isPhoneNumber(String phone) {
        // Trimmed first, so " 12345678901 " passes, while inner spaces or a country prefix fail.
        return phone != null && phone.trim().matches("1\\d{10}");
    }

    /** Groups the digits of a card number by four, e.g. "6222021234" becomes "6222 0212 34". */
    public static boolean isValid(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isMobile(String phone) {
        return isPhoneNumber(phone);
    }

    public static String format(String number) {
        // Existing spaces are removed first, so formatting twice gives the same result; a null
        // number throws NullPointerException.
        String digits = number.replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before every index that is a multiple of four after 0, so ten digits
            // become groups of 4, 4 and 2.
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }
}
