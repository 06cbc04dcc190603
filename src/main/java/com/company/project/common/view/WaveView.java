/*
 * onDraw rebuilds all the geometry from the current size and padding on every frame, and
 * setProgress only clamps the level and asks for a redraw. The inner disc is clipped first, then
 * two filled sine waves are painted up to the level, and the ring is stroked outside the clip. One
 * Paint and one Path are shared between onDraw and drawWave. The clip takes its shape from the
 * path before drawWave resets it for the waves.
 */
package com.company.project.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.company.project.R;

/**
 * A round gauge filled up to a progress (0–100) with water whose surface is a wave: two
 * overlapping sine waves in blue, inside a blue ring.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int waveColor;
    private int progress;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colour is read once here; it is used for the waves with changed alpha and for the
        // ring.
        waveColor = ContextCompat.getColor(context, R.color.blue2);
    }

    /** Sets the fill level, 0 (empty) to 100 (full). */
    public void setProgress(int progress) {
        // Clamps the value, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Returns before layout, or when padding leaves no room, so no zero or negative radius is
        // ever drawn.
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The ring is 1/30 of the radius thick and never thinner than 1px; for example, radius 90
        // gives 3px.
        float stroke = Math.max(1f, radius / 30f);

        // The saved count lets restoreToCount drop the clip before the ring is drawn, so the ring
        // is not cut by it.
        int save = canvas.save();
        path.reset();
        // The clip is inset by the full stroke width, so the water stops at the ring's inner edge.
        path.addCircle(cx, cy, radius - stroke, Path.Direction.CW);
        canvas.clipPath(path);
        // Maps progress to a y position: 0 gives the bottom cy+radius and 100 gives the top
        // cy−radius. For example, cy 100, radius 90 and progress 25 give 190 − 45 = 145.
        float level = cy + radius - 2 * radius * progress / 100f;
        // The wave height is 1/12 of the radius, for example 7.5px at radius 90.
        float amplitude = radius / 12f;
        drawWave(canvas, cx - radius, 2 * radius, level, amplitude, 0f, 0x66);
        // The second wave is a quarter period ahead and more opaque (0xCC against 0x66), so the
        // two crests show as separate layers.
        drawWave(canvas, cx - radius, 2 * radius, level, amplitude, (float) Math.PI / 2f, 0xCC);
        canvas.restoreToCount(save);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(waveColor);
        canvas.drawCircle(cx, cy, radius - stroke / 2f, paint);
    }

    private void drawWave(Canvas canvas, float left, float span, float level, float amplitude,
                          float phase, int alpha) {
        path.reset();
        // The shape is filled down to the view's bottom edge; the clip trims everything outside
        // the circle.
        float bottom = getHeight();
        path.moveTo(left, bottom);
        // 48 straight segments approximate the curve.
        int steps = 48;
        for (int i = 0; i <= steps; i++) {
            float x = left + span * i / steps;
            // i runs from 0 to steps, which covers one whole sine period (0 to 2π, shifted by
            // phase) across the span.
            float y = level + amplitude * (float) Math.sin(2 * Math.PI * i / steps + phase);
            path.lineTo(x, y);
        }
        path.lineTo(left + span, bottom);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        // Keeps the RGB of waveColor and swaps in the given alpha; 0x66 is about 40% opaque.
        paint.setColor((waveColor & 0x00FFFFFF) | (alpha << 24));
        canvas.drawPath(path, paint);
    }
}
