/*
 * Stand-in for Android-PickerView's options listener (the library is not served): told the chosen
 * index of each of the three columns, and the view.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
