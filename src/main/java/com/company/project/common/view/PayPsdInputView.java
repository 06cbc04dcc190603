/*
 * Turns each text change into one of three listener events by comparing the new text with the last
 * text it saw. The filter caps input at six digits, so completion fires when the text reaches
 * exactly that length. A caller sets either listener form, and the InputListener form is wrapped
 * into a CompareListener. Only the last listener set gets events.
 */
package com.company.project.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The six-digit pay password field: it shows a dot for each digit and tells its listener of each
 * change, of being cleared, and of the sixth digit.
 */
public class PayPsdInputView extends AppCompatEditText {

    public interface CompareListener {
        void onComplete(String text);

        void onChanged(String oldStr, String newStr);

        void onCleared(String oldStr);
    }

    /** The same events under the names that the order payment uses. */
    public interface InputListener {
        void onPasswordChanged(String oldString, String newString);

        void onPasswordCleared(String password);

        void onComplete(String password);
    }

    private static final int LENGTH = 6;
    private CompareListener listener;
    /**
     * Starts empty, and the first six digits are compared against this text.
     */
    private String current = "";

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter cuts typed or pasted text to six characters, so onComplete sees exactly
        // LENGTH and never more.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    public void setComparePassword(CompareListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps the InputListener in an adapter, which replaces any earlier listener. A null input
     * fails with a NullPointerException at the first event, not here.
     */
    public void setComparePassword(InputListener input) {
        setComparePassword(new CompareListener() {
            @Override
            public void onComplete(String text) {
                input.onComplete(text);
            }

            @Override
            public void onChanged(String oldStr, String newStr) {
                input.onPasswordChanged(oldStr, newStr);
            }

            @Override
            public void onCleared(String oldStr) {
                input.onPasswordCleared(oldStr);
            }
        });
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String old = current;
        // current is updated even with no listener set, so a listener added later is compared
        // against the latest text.
        current = text.toString();
        // Setting the same text again sends no event.
        if (listener == null || old.equals(current)) {
            return;
        }
        // Emptying the field reports onCleared with the old text and never onChanged. For example,
        // deleting "1" from "1" gives onCleared("1").
        if (current.isEmpty()) {
            listener.onCleared(old);
        } else {
            listener.onChanged(old, current);
        }
        // Runs after the change event. Typing the sixth digit into "12345" calls
        // onChanged("12345", "123456") and then onComplete("123456").
        if (current.length() == LENGTH) {
            listener.onComplete(current);
        }
    }
}
