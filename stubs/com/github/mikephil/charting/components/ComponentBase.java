/*
 * Stand-in for MPAndroidChart's ComponentBase (the library is not served): the enabled flag, text
 * colour and text size (dp) shared by axes, legend, description and limit lines.
 * Written from the app's calls and the library's public API names, not from the library's source.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stores the text size in dp as set, whereas the library clamps it to 6 to 24 dp and keeps pixels.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** The text size in dp; the chart turns it into pixels when it draws. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    /** The text size in dp, as set. */
    public float getTextSize() {
        return mTextSize;
    }
}
