/*
 * Acts as the field's InputFilter. Each edit is checked by building the text that would result and
 * matching all of it against a pattern made in the constructor from the signed and decimal
 * choices. getInputType asks for the numeric keyboard that fits those choices.
 */
package lib.keyboard.input;

import android.app.Activity;
import android.text.InputType;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * An amount field: digits with no leading zeros ("0", "0.5" and "12" but not "012"), and, when
 * decimal, one dot with at most two digits after it. A dot typed first becomes "0.". An edit that
 * would break this is dropped; deleting is always allowed.
 */
public class DecimalInputHelper extends InputHelper {

    /**
     * The most digits allowed after the dot.
     */
    private static final int MAX_DECIMALS = 2;

    private final boolean signed;
    private final boolean decimal;
    private final Pattern pattern;

    /**
     * @param signed  whether a leading minus sign may be typed
     * @param decimal whether a dot and up to two decimals may be typed; false keeps whole numbers
     */
    public DecimalInputHelper(Activity activity, boolean signed, boolean decimal) {
        super(activity);
        this.signed = signed;
        // With both choices true, the pattern is -?((0|[1-9][0-9]*)(\.[0-9]{0,2})?)?, so "-",
        // "-0.05" and "12." match but "00" and "1.234" do not.
        this.decimal = decimal;
        // Each part is optional so that every prefix of a valid amount ("", "-", "0.", "12.") can
        // be typed on the way to it; a dot needs a whole part before it.
        this.pattern = Pattern.compile((signed ? "-?" : "")
                + "((0|[1-9][0-9]*)"
                + (decimal ? "(\\.[0-9]{0," + MAX_DECIMALS + "})?" : "")
                + ")?");
    }

    @Override
    public int getInputType() {
        // The flags are combined with OR, so a signed decimal field gets the number class plus
        // both flags.
        int type = InputType.TYPE_CLASS_NUMBER;
        if (decimal) {
            type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        if (signed) {
            type |= InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
        return type;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion; returning null keeps it as it is.
        if (start == end) {
            return null;
        }
        CharSequence typed = source.subSequence(start, end);
        // The candidate text is dest with the range [dstart, dend) replaced by the typed text.
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        // The whole text must match. After "12.4", typing "3" gives "12.43" and is kept; after
        // "12.45", typing "3" gives "12.453" and is refused.
        if (pattern.matcher(before + typed + after).matches()) {
            return null;
        }
        // A dot typed where the whole part would be empty gets its zero.
        if (decimal && typed.charAt(0) == '.' && (before.isEmpty() || before.equals("-"))) {
            String withZero = "0" + typed;
            if (pattern.matcher(before + withZero + after).matches()) {
                return withZero;
            }
        }
        // An empty result drops the whole typed chunk, so a paste with one bad character is lost
        // entirely.
        return "";
    }
}
