/*
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter (the library is not served): labels an axis
 * value with the string at that (rounded) index, or nothing outside the list.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Collection;

public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private String[] mValues = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        setValues(values);
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            setValues(values.toArray(new String[0]));
        }
    }

    public String[] getValues() {
        return mValues;
    }

    public void setValues(String[] values) {
        mValues = values == null ? new String[0] : values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // 1.6 rounds to index 2 and gets its label here; MPAndroidChart gives "" when rounding and
        // truncation differ.
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || mValues[index] == null) {
            return "";
        }
        return mValues[index];
    }
}
