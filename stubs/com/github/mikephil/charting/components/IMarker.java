/*
 * Stand-in for MPAndroidChart's IMarker (the library is not served): something drawn at a selected
 * entry's point.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Where the marker's top left corner sits relative to the point. */
    MPPointF getOffset();

    /** The offset for a point, moved so that the marker stays on the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Fills the marker in for the selected entry before it is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at posX / posY (pixels). */
    void draw(Canvas canvas, float posX, float posY);
}
