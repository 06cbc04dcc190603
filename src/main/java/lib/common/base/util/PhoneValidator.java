package lib.common.base.util;

/**
 * Checks mainland mobile numbers: eleven digits starting with 1.
 */
public class PhoneValidator {

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.trim().matches("1\\d{10}");
    }
}
