/*
 * Stand-in for MPAndroidChart's LimitLine (the library is not served): a horizontal line at a value
 * of a y axis, optionally dashed, with a label at one of its ends.
 * Written from the app's calls and the library's public API names, not from the library's source.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    private final float mLimit;
    private String mLabel;
    private float mLineWidth = 2f;
    private int mLineColor = Color.rgb(237, 91, 91);
    private float[] mDash;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit) {
        this(limit, "");
    }

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() {
        return mLimit;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }

    /** The line width in dp. */
    public void setLineWidth(float width) {
        // Stored in dp, unclamped; the library clamps it to 0.2 to 12 dp and keeps pixels.
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    /** Draws the line dashed: dashes of lineLength dp, gaps of spaceLength dp, starting at phase. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        // Only the lengths are kept here; the library builds a DashPathEffect at this point.
        mDash = new float[] {lineLength, spaceLength, phase};
    }

    /** {dash length, gap length, phase} as given to enableDashedLine, or null for a solid line. */
    public float[] getDash() {
        return mDash == null ? null : mDash.clone();
    }

    public void setLabelPosition(LimitLabelPosition position) {
        mLabelPosition = position == null ? LimitLabelPosition.RIGHT_TOP : position;
    }

    public LimitLabelPosition getLabelPosition() {
        return mLabelPosition;
    }
}
