/*
 * Stand-in for MPAndroidChart's Chart (the library is not served): the base view that holds the
 * data, description, legend, the selected entries and their marker, and turns a tap into a
 * selection reported to the OnChartValueSelectedListener. Drawing is left to the subclass.
 * Written from the app's calls and the library's public API names, not from the library's source.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Holds only LineData, whereas the library's Chart is generic over its chart data type.
 */
public abstract class Chart extends View {

    protected LineData mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected boolean mTouchEnabled = true;
    protected String mNoDataText = "No chart data available.";

    /** The data area in pixels, set by the subclass when it draws. */
    protected final RectF mContentRect = new RectF();

    private float mDownX;
    private float mDownY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The entry nearest to a touch point, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the selected entry is drawn: {x, y} in pixels. */
    protected abstract float[] getMarkerPosition(Highlight high);

    public abstract XAxis getXAxis();

    // ---- data ----

    /** Sets the data to draw; a selection made on the old data is cleared. */
    public void setData(LineData data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** The text drawn when there is no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    // ---- components ----

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        // Null gives a fresh Description in this stub, whereas the library stores the null as
        // given.
        mDescription = description == null ? new Description() : description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** The data area in pixels (empty until the chart has drawn). */
    public RectF getContentRect() {
        return mContentRect;
    }

    // ---- selection ----

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Whether a tap selects an entry. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Selects the entry the highlight points at (null clears), without telling the listener. */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /**
     * Selects the entry the highlight points at; null, or a highlight that points at no entry,
     * clears the selection. With callListener the listener hears of it: onValueSelected for an
     * entry, onNothingSelected otherwise.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            e = mData.getEntryForHighlight(high);
        }
        if (e == null) {
            high = null;
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[] {high};
        }
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(e, high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /** The selected entries' highlights, or null when nothing is selected. */
    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Whether an entry is selected. */
    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0
                && mIndicesToHighlight[0] != null;
    }

    // ---- marker ----

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    /** Draws the marker at each selected entry. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight() || mData == null) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(high);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(high);
            if (!isInContent(pos[0], pos[1])) {
                continue;
            }
            mMarker.refreshContent(e, high);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** Whether a pixel point lies in the data area, its edges included. */
    protected boolean isInContent(float x, float y) {
        return x >= mContentRect.left - 0.5f && x <= mContentRect.right + 0.5f
                && y >= mContentRect.top - 0.5f && y <= mContentRect.bottom + 0.5f;
    }

    /** Draws the no-data text when there is nothing to draw. */
    protected void drawNoData(Canvas canvas) {
        if (mNoDataText == null || mNoDataText.isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(247, 189, 51));
        paint.setTextSize(dp(12));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, paint);
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        // Only taps within the touch slop do anything; drags and pinches are ignored, whereas the
        // library's touch listener also drags, zooms and flings line charts.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap selects the nearest entry; tapping the selected one again (or nothing) clears it. */
    private void onTap(float x, float y) {
        Highlight high = getHighlightByTouchPoint(x, y);
        if (high == null || (valuesToHighlight() && high.equalTo(mIndicesToHighlight[0]))) {
            highlightValue(null, true);
        } else {
            highlightValue(high, true);
        }
    }
}
