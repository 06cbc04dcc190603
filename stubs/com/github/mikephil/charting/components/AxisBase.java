/*
 * Stand-in for MPAndroidChart's AxisBase (the library is not served): keeps an axis' settings
 * (range, labels, grid and axis line, granularity, value formatter, limit lines) and works out the
 * label positions the chart draws.
 * Written from the app's calls and the library's public API names, not from the library's source.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds an axis' settings and turns the range in use into label positions. The chart calls
 * calculate and then computeEntries, in that order, before each draw.
 */
public abstract class AxisBase extends ComponentBase {

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#,##0.##");

    /** Used when no formatter is set: "#,##0.##". */
    private static final IAxisValueFormatter DEFAULT_FORMATTER = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            synchronized (DEFAULT_FORMAT) {
                return DEFAULT_FORMAT.format(value);
            }
        }
    };

    /** Never more label positions than this, whatever the range and granularity. */
    private static final int MAX_ENTRIES = 1000;

    protected IAxisValueFormatter mValueFormatter;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected int mLabelCount = 6;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();

    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;

    /** The label positions (axis values) worked out by computeEntries. */
    public float[] mEntries = new float[0];

    /** The fixed ends as set, kept apart from the range in use. */
    private float mFixedMinimum;
    private float mFixedMaximum;

    // ---- value formatter and labels ----

    /** The formatter of the labels; null brings back the default "#,##0.##". */
    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        // This default always keeps at most two decimals; the library's default formatter takes
        // its decimal count from the axis.
        return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter;
    }

    /** The label text of an axis value, from the value formatter. */
    public String getFormattedLabel(float value) {
        String label = getValueFormatter().getFormattedValue(value, this);
        return label == null ? "" : label;
    }

    /** How many labels the axis aims at; the positions stay on round steps. */
    public void setLabelCount(int count) {
        // Stored as given; the library clamps the count to between 2 and 25.
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    // ---- what is drawn ----

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    // ---- granularity ----

    /** The smallest step between two labels; setting it turns granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    // ---- limit lines ----

    public void addLimitLine(LimitLine line) {
        if (line != null) {
            mLimitLines.add(line);
        }
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    // ---- range ----

    /** Fixes the axis' lower end; the data no longer decides it. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mFixedMinimum = min;
        mAxisMinimum = min;
    }

    /** Fixes the axis' upper end; the data no longer decides it. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mFixedMaximum = max;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /**
     * Sets the range in use: a fixed end where one is set, else the data's. A range with no
     * length (or upside down) is widened by 1 on an end that is not fixed.
     */
    public void calculate(float dataMin, float dataMax) {
        // No space is added around the data, and with a fixed end only the free end is widened;
        // the library widens both ends by 1 on a zero range.
        float min = mCustomAxisMin ? mFixedMinimum : dataMin;
        float max = mCustomAxisMax ? mFixedMaximum : dataMax;
        if (!(max > min)) {
            if (!mCustomAxisMin && !mCustomAxisMax) {
                min -= 1f;
                max += 1f;
            } else if (!mCustomAxisMax) {
                max = min + 1f;
            } else if (!mCustomAxisMin) {
                min = max - 1f;
            } else if (max == min) {
                max = min + 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /**
     * Works out the label positions in the range in use: the multiples of a round step (range /
     * getLabelCount() to one significant digit, 1 to 5 or 10 times a power of ten) that lie in it,
     * never a step below the granularity when that is on.
     */
    public void computeEntries() {
        double min = Math.min(mAxisMinimum, mAxisMaximum);
        double max = Math.max(mAxisMinimum, mAxisMaximum);
        double range = max - min;
        if (!(range > 0) || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[0];
            return;
        }
        double step = roundStep(range / Math.max(1, mLabelCount));
        if (mGranularityEnabled && mGranularity > 0 && step < mGranularity) {
            step = mGranularity;
        }
        double eps = step * 1e-6;
        double first = Math.ceil(min / step - 1e-6) * step;
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < MAX_ENTRIES; i++) {
            double v = first + i * step;
            if (v > max + eps) {
                break;
            }
            if (v < min - eps) {
                continue;
            }
            float f = (float) v;
            values.add(Math.abs(v) < eps ? 0f : f);
        }
        mEntries = new float[values.size()];
        for (int i = 0; i < mEntries.length; i++) {
            mEntries[i] = values.get(i);
        }
    }

    /** raw rounded to one significant digit; a digit above 5 goes up to the next power of ten. */
    private static double roundStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        long digit = Math.max(1, Math.round(raw / magnitude));
        if (digit > 5) {
            digit = 10;
        }
        return digit * magnitude;
    }
}
