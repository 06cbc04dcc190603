/*
 * Stand-in for Android-PickerView's options picker (the library is not served): one column of
 * options shown as a plain list dialog; the tapped one goes to the listener as the first column's
 * index (the other two are 0).
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        // The pick is reported on the tap itself with a null view, whereas the library reports it
        // from its confirm button and passes that button.
        new AlertDialog.Builder(context)
                .setItems(texts, (dialog, which) -> listener.onOptionsSelect(which, 0, 0, null))
                .show();
    }
}
