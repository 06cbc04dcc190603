/*
 * The only code that joins a helper to its field. Call it once per field, because each call adds
 * one more filter and one more text watcher.
 */
package lib.keyboard.input;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Attaches an InputHelper to its field: the field takes the helper's input type, the helper joins
 * the field's input filters, and each change of the text reaches the helper's callback.
 */
public class InputBinder {

    public static void bind(final InputHelper helper, EditText editText) {
        editText.setInputType(helper.getInputType());
        // Added after any filters the field already has (such as a maximum length).
        InputFilter[] filters = editText.getFilters();
        // copyOf keeps the existing filters in their order and adds one empty slot at the end for
        // the helper. With no filters, the new array has length 1.
        InputFilter[] withHelper = Arrays.copyOf(filters, filters.length + 1);
        withHelper[filters.length] = helper;
        editText.setFilters(withHelper);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every accepted change, including text set from code, and only after
                // the filters have decided.
                helper.notifyInput();
            }
        });
    }
}
