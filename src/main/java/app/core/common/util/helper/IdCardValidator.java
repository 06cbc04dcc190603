/*
 * validate returns the first problem it finds as a message for the user. It checks the format
 * first, then the birth date, then the check character. checkBirthDate applies only the date rule,
 * and throws instead of returning.
 */
package app.core.common.util.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland resident ID number: 18 characters, a real birth date, and the check character
 * that the other 17 give.
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    /** Refuses a birth date that is still to come. */
    public static void checkBirthDate(Date birth) {
        if (birth.after(new Date())) {
            throw new IllegalArgumentException("身份证号的出生日期有误");
        }
    }

    /** The reason the number is wrong, or "" when it is right. */
    public static String validate(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return "身份证号应为18位";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Strict parsing refuses dates such as month 13 or 30 February instead of rolling them
            // into the next month.
            format.setLenient(false);
            Date birth = format.parse(idCard.substring(6, 14));
            if (birth.after(new Date())) {
                return "身份证号的出生日期有误";
            }
        } catch (ParseException e) {
            return "身份证号的出生日期有误";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The format check has already ensured these are digits, so each character minus '0'
            // is its value.
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder picks the check character: 0 gives '1', 1 gives '0' and 2 gives 'X'. A
        // lower-case x passes too.
        if (Character.toUpperCase(idCard.charAt(17)) != CHECKS.charAt(sum % 11)) {
            return "身份证号校验位有误";
        }
        return "";
    }
}
