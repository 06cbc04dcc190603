/*
 * Paints its own dot over its inflated layout: a ring-coloured circle with a smaller fill-coloured
 * circle on top, both sized from the view's bounds.
 */
package app.project.core.util.chart.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.company.project.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Chart marker drawing a round dot on the selected point: white inside, a blue ring around, the
 * size of its layout (dp_10).
 */
public class RoundMarker extends MarkerView {

    /**
     * One paint serves both circles; only its colour changes between them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int ringColor;
    private final int fillColor;

    public RoundMarker(Context context) {
        super(context, R.layout.view_marker_round);
        ringColor = ContextCompat.getColor(context, R.color.blue2);
        fillColor = ContextCompat.getColor(context, R.color.white);
    }

    /** Centred on the point. */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth() / 2f, -getHeight() / 2f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layout's children are drawn first, so the dot covers them.
        super.dispatchDraw(canvas);
        // The radius is half the shorter side, so a non-square layout still gives a round dot.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Before layout the size is 0, and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        // The ring takes a third of the radius; e.g. a 30 px view gives radius 15, a 5 px ring and
        // a 10 px fill.
        float ring = radius / 3f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ringColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(fillColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring, paint);
    }
}
