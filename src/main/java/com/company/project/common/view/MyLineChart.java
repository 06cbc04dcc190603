/*
 * Sets fixed chart defaults once in every constructor and replaces the library's single-marker
 * drawing with up to three markers per highlighted point. The setters hand each marker this chart
 * before storing it, and drawMarkers draws whichever of them are set, in a fixed order.
 */
package com.company.project.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import app.project.core.util.chart.marker.DetailsMarkerView;
import app.project.core.util.chart.marker.PositionMarker;
import app.project.core.util.chart.marker.RoundMarker;

/**
 * The app's line chart: no zoom, x axis at the bottom with one label per index, no right axis and
 * no description. A selected entry gets three markers: a line down to the x axis
 * ({@link PositionMarker}), a dot on the point ({@link RoundMarker}) and its title and value above
 * it ({@link DetailsMarkerView}).
 */
public class MyLineChart extends LineChart {

    private DetailsMarkerView detailsMarkerView;
    private PositionMarker positionMarker;
    private RoundMarker roundMarker;

    public MyLineChart(Context context) {
        super(context);
        applyDefaults();
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaults();
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyDefaults();
    }

    /**
     * Granularity 1 keeps the x labels on whole steps, so an index axis never shows 0.5. The empty
     * no-data text leaves a chart without data blank.
     */
    private void applyDefaults() {
        setScaleEnabled(false);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setGranularity(1f);
        getAxisRight().setEnabled(false);
        getDescription().setEnabled(false);
        setNoDataText("");
    }

    public void setDetailsMarkerView(DetailsMarkerView markerView) {
        detailsMarkerView = attach(markerView);
        // Redraws at once, so a marker set while a point is highlighted shows without waiting for
        // a touch.
        invalidate();
    }

    public void setPositionMarker(PositionMarker marker) {
        positionMarker = attach(marker);
        invalidate();
    }

    public void setRoundMarker(RoundMarker marker) {
        roundMarker = attach(marker);
        invalidate();
    }

    /**
     * setChartView gives the marker the chart it draws on, so it can place itself within the
     * chart's edges. A null passes through unchanged, which lets a setter remove its marker.
     */
    private <M extends MarkerView> M attach(M marker) {
        if (marker != null) {
            marker.setChartView(this);
        }
        return marker;
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // With none of the three markers set, drawing falls back to the library, so a marker set
        // through setMarker still shows.
        if (detailsMarkerView == null && positionMarker == null && roundMarker == null) {
            super.drawMarkers(canvas);
            return;
        }
        // Markers turned off, nothing highlighted or no data all draw nothing.
        if (!isDrawMarkersEnabled() || !valuesToHighlight() || getData() == null) {
            return;
        }
        for (Highlight highlight : getHighlighted()) {
            Entry entry = getData().getEntryForHighlight(highlight);
            // A highlight that no longer matches an entry in the data is skipped rather than
            // drawn.
            if (entry == null) {
                continue;
            }
            float[] pos = getMarkerPosition(highlight);
            // Points outside the content area, such as ones scrolled past the edge, get no
            // markers.
            if (!isInContent(pos[0], pos[1])) {
                continue;
            }
            // Later draws paint over earlier ones, so the line sits under the dot and the details
            // view lies on top of both.
            drawMarker(positionMarker, canvas, entry, highlight, pos);
            drawMarker(roundMarker, canvas, entry, highlight, pos);
            drawMarker(detailsMarkerView, canvas, entry, highlight, pos);
        }
    }

    private void drawMarker(MarkerView marker, Canvas canvas, Entry entry, Highlight highlight, float[] pos) {
        if (marker == null) {
            return;
        }
        marker.refreshContent(entry, highlight);
        marker.draw(canvas, pos[0], pos[1]);
    }
}
