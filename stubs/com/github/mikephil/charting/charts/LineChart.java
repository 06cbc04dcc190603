/*
 * Stand-in for MPAndroidChart's LineChart (the library is not served): draws each data set as a
 * plain polyline (with circles and value texts if the set asks) scaled to the view, the x axis and
 * the left / right y axes with their labels (from the axis' value formatter), grid lines and limit
 * lines, the legend, the description and the marker of the selected entry. A tap selects the
 * nearest entry. No animation, zoom or drag.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each onDraw recomputes both axis ranges and label positions from the data, sizes the content
 * rectangle around the labels and legend, then draws the axes, limit lines, data, marker,
 * description and legend in that order with shared paints. pixelX and pixelY map values into that
 * rectangle. Tap lookup and marker placement reuse the same mapping, so they depend on the
 * rectangle from the last draw. Unlike the library, this stub has no zoom or drag and plots every
 * data set against the left axis, whatever the set's axis dependency.
 */
public class LineChart extends Chart {

    private static final int GRID_COLOR = Color.rgb(224, 224, 224);
    private static final int AXIS_LINE_COLOR = Color.GRAY;
    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("#,##0.##");

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mScaleEnabled = true;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Kept for the callers; this stand-in never zooms. */
    public void setScaleEnabled(boolean enabled) {
        // Only stores the flag; the library would turn pinch zoom on or off, but this stub never
        // zooms.
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            drawNoData(canvas);
            return;
        }
        calcAxes();
        calcContentRect();
        if (mContentRect.width() <= 0 || mContentRect.height() <= 0) {
            return;
        }
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        drawXAxis(canvas);
        // Limit lines are drawn under the data here; the library draws them over the data unless
        // it is told to put them behind it.
        drawLimitLines(canvas, mAxisLeft);
        drawLimitLines(canvas, mAxisRight);
        drawDataSets(canvas);
        drawMarkers(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
    }

    private void calcAxes() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        // Both y axes get the range of all data sets together, whereas the library gives each axis
        // the range of the sets that depend on it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        mXAxis.computeEntries();
        mAxisLeft.computeEntries();
        mAxisRight.computeEntries();
    }

    private void calcContentRect() {
        float left = dp(10);
        float right = dp(10);
        float top = dp(10);
        float bottom = dp(10);
        if (showsLabels(mAxisLeft)) {
            left = Math.max(left, maxLabelWidth(mAxisLeft) + dp(8));
        }
        if (showsLabels(mAxisRight)) {
            right = Math.max(right, maxLabelWidth(mAxisRight) + dp(8));
        }
        if (showsLabels(mXAxis)) {
            float halfLabel = maxLabelWidth(mXAxis) / 2f + dp(2);
            left = Math.max(left, halfLabel);
            right = Math.max(right, halfLabel);
            float labelSpace = dp(mXAxis.getTextSize()) + dp(8);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom = Math.max(bottom, labelSpace);
            } else {
                top = Math.max(top, labelSpace);
            }
        }
        if (showsLegend()) {
            bottom += dp(mLegend.getTextSize()) + dp(8);
        }
        mContentRect.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    /**
     * Form NONE hides the whole legend, labels included; in the library NONE only leaves out the
     * form, and the labels are still drawn.
     */
    private boolean showsLegend() {
        return mLegend.isEnabled() && mLegend.getForm() != Legend.LegendForm.NONE;
    }

    private float maxLabelWidth(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float max = 0f;
        for (float v : axis.mEntries) {
            max = Math.max(max, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return max;
    }

    /** Pixel x of a value on the x axis. */
    protected float pixelX(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mContentRect.left + (x - mXAxis.mAxisMinimum) / range * mContentRect.width();
    }

    /** Pixel y of a value on a y axis. */
    protected float pixelY(float y, YAxis axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return mContentRect.bottom - (y - axis.mAxisMinimum) / range * mContentRect.height();
    }

    private void setLinePaint(int color, float widthPx, DashPathEffect dash) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(widthPx);
        mLinePaint.setPathEffect(dash);
    }

    private void setTextPaint(int color, float sizeDp, Paint.Align align) {
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setTextAlign(align);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float lineX = left ? mContentRect.left : mContentRect.right;
        float labelX = left ? lineX - dp(4) : lineX + dp(4);
        setTextPaint(axis.getTextColor(), axis.getTextSize(), left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : axis.mEntries) {
            float y = pixelY(v, axis);
            if (axis.isDrawGridLinesEnabled()) {
                setLinePaint(GRID_COLOR, dp(1), null);
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mLinePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(v), labelX, y + mTextPaint.getTextSize() * 0.35f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            setLinePaint(AXIS_LINE_COLOR, dp(1), null);
            canvas.drawLine(lineX, mContentRect.top, lineX, mContentRect.bottom, mLinePaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? mContentRect.bottom : mContentRect.top;
        setTextPaint(mXAxis.getTextColor(), mXAxis.getTextSize(), Paint.Align.CENTER);
        float labelY = bottom ? lineY + dp(4) + mTextPaint.getTextSize() : lineY - dp(4);
        for (float v : mXAxis.mEntries) {
            float x = pixelX(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                setLinePaint(GRID_COLOR, dp(1), null);
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mLinePaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                canvas.drawText(mXAxis.getFormattedLabel(v), x, labelY, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            setLinePaint(AXIS_LINE_COLOR, dp(1), null);
            canvas.drawLine(mContentRect.left, lineY, mContentRect.right, lineY, mLinePaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = pixelY(line.getLimit(), axis);
            if (y < mContentRect.top || y > mContentRect.bottom) {
                continue;
            }
            float[] dash = line.getDash();
            DashPathEffect effect = dash == null ? null
                    : new DashPathEffect(new float[] {dp(dash[0]), dp(dash[1])}, dash[2]);
            setLinePaint(line.getLineColor(), dp(line.getLineWidth()), effect);
            mPath.reset();
            mPath.moveTo(mContentRect.left, y);
            mPath.lineTo(mContentRect.right, y);
            canvas.drawPath(mPath, mLinePaint);
            mLinePaint.setPathEffect(null);

            String label = line.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            LimitLine.LimitLabelPosition position = line.getLabelPosition();
            boolean right = position == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean above = position == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || position == LimitLine.LimitLabelPosition.LEFT_TOP;
            setTextPaint(line.getTextColor(), line.getTextSize(), right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = right ? mContentRect.right - dp(4) : mContentRect.left + dp(4);
            float textY = above ? y - dp(2) - line.getLineWidth() : y + dp(2) + mTextPaint.getTextSize();
            canvas.drawText(label, x, textY, mTextPaint);
        }
    }

    private void drawDataSets(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getValues();
            if (entries.isEmpty()) {
                continue;
            }
            mPath.reset();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY(), mAxisLeft);
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            setLinePaint(set.getColor(), dp(set.getLineWidth()), null);
            mLinePaint.setStrokeJoin(Paint.Join.ROUND);
            canvas.drawPath(mPath, mLinePaint);

            mLinePaint.setStyle(Paint.Style.FILL);
            setTextPaint(set.getValueTextColor(), set.getValueTextSize(), Paint.Align.CENTER);
            float radius = dp(set.getCircleRadius());
            for (Entry e : entries) {
                float x = pixelX(e.getX());
                float y = pixelY(e.getY(), mAxisLeft);
                if (set.isDrawCirclesEnabled()) {
                    mLinePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, mLinePaint);
                    mLinePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, mLinePaint);
                }
                if (set.isDrawValuesEnabled()) {
                    float gap = set.isDrawCirclesEnabled() ? radius : 0f;
                    // Values use a fixed pattern here, whereas the library uses the data set's
                    // value formatter.
                    canvas.drawText(VALUE_FORMAT.format(e.getY()), x, y - gap - dp(3), mTextPaint);
                }
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        setTextPaint(mDescription.getTextColor(), mDescription.getTextSize(), Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - dp(4), getHeight() - dp(4), mTextPaint);
    }

    private void drawLegend(Canvas canvas) {
        if (!showsLegend()) {
            return;
        }
        setTextPaint(mLegend.getTextColor(), mLegend.getTextSize(), Paint.Align.LEFT);
        float form = dp(8);
        float baseline = getHeight() - dp(4);
        float centerY = baseline - mTextPaint.getTextSize() * 0.35f;
        float x = dp(10);
        for (LineDataSet set : mData.getDataSets()) {
            mLinePaint.setColor(set.getColor());
            mLinePaint.setPathEffect(null);
            switch (mLegend.getForm()) {
                case CIRCLE:
                    mLinePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x + form / 2f, centerY, form / 2f, mLinePaint);
                    break;
                case LINE:
                    mLinePaint.setStyle(Paint.Style.STROKE);
                    mLinePaint.setStrokeWidth(dp(2));
                    canvas.drawLine(x, centerY, x + form, centerY, mLinePaint);
                    break;
                default:
                    mLinePaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mLinePaint);
                    break;
            }
            x += form + dp(4);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10);
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!hasData() || mContentRect.width() <= 0 || mContentRect.height() <= 0) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getValues()) {
                float px = pixelX(e.getX());
                float py = pixelY(e.getY(), mAxisLeft);
                float dx = Math.abs(px - x);
                float dy = Math.abs(py - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                    best.setDraw(px, py);
                }
            }
        }
        if (best != null && Math.hypot(bestDx, bestDy) > dp(500)) {
            return null;
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        return new float[] {pixelX(high.getX()), pixelY(high.getY(), mAxisLeft)};
    }
}
