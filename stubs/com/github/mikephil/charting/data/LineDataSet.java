/*
 * Stand-in for MPAndroidChart's LineDataSet (the library is not served): the entries of one line
 * with its label and style (colour, width, circles, value texts) and the entries' x / y range.
 * Written from the app's calls and the library's public API names, not from the library's source.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    private final List<Entry> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    /**
     * Defaults here: line width 1, circle radius 4, value text size 9; MPAndroidChart starts at
     * 2.5, 8 and 17.
     */
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private boolean mDrawCircles = true;
    private boolean mDrawValues = true;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 9f;

    private float mYMin;
    private float mYMax;
    private float mXMin;
    private float mXMax;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values == null ? new ArrayList<Entry>() : values;
        mLabel = label;
        calcMinMax();
    }

    /** Works the x / y range out again from the entries (all 0 when there are none). */
    public void calcMinMax() {
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (Entry e : mValues) {
            if (e == null) {
                continue;
            }
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
        // Zero with no entries; MPAndroidChart leaves Float.MAX_VALUE and -Float.MAX_VALUE.
        boolean none = yMin == Float.MAX_VALUE;
        mYMin = none ? 0f : yMin;
        mYMax = none ? 0f : yMax;
        mXMin = none ? 0f : xMin;
        mXMax = none ? 0f : xMax;
    }

    // ---- entries ----

    public List<Entry> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public Entry getEntryForIndex(int index) {
        return index < 0 || index >= mValues.size() ? null : mValues.get(index);
    }

    public String getLabel() {
        return mLabel;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    // ---- style ----

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    /** The line width in dp. */
    public void setLineWidth(float width) {
        // Stored as given; MPAndroidChart clamps to 0–10 and converts dp to pixels.
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /** The circle radius in dp. */
    public void setCircleRadius(float radius) {
        // Stored as given; MPAndroidChart ignores radii under 1 and converts dp to pixels.
        mCircleRadius = radius;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    /** The value text size in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }
}
