/*
 * Stretches its layout from the highlighted point down to the bottom of the chart's content
 * rectangle on every draw, so the marker's height follows the point.
 */
package app.project.core.util.chart.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.company.project.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Chart marker marking the selected entry's x position: a thin line from the point down to the
 * bottom of the chart's data area (needs the chart, given by setChartView).
 */
public class PositionMarker extends MarkerView {

    public PositionMarker(Context context) {
        super(context, R.layout.view_marker_position);
    }

    /** Centred on the point's x, starting at the point. */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth() / 2f, 0f);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        // Without a chart there is no content rectangle to reach, so nothing is drawn.
        if (chart == null) {
            return;
        }
        int height = (int) (chart.getContentRect().bottom - posY);
        // A point at or below the bottom of the data area leaves no height to fill.
        if (height <= 0) {
            return;
        }
        // The layout decides the width and the height is forced; e.g. a point at y 120 over a
        // bottom of 400 gives a 280 px marker.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        super.draw(canvas, posX, posY);
    }
}
