/*
 * Always prints four masked groups whatever the card's real length; null, or text of four
 * characters or fewer, comes back unchanged.
 */
package f.f.b.u.h;

/**
 * Shows a bank card number with all but its last four digits hidden.
 */
public class CardNumberMask {

    public static String mask(String cardNumber) {
        if (cardNumber == null || cardNumber.length() <= 4) {
            return cardNumber;
        }
        // For example, "6222021234567890" gives "**** **** **** 7890".
        return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
    }
}
