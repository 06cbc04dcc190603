/*
 * Draws a translucent black circle at the centre of the layout, under its children, with a radius
 * that setRadius changes and then redraws. getRadiusAnimator drives that same property from 0 up
 * to half the screen diagonal. ObjectAnimator finds setRadius and getRadius by the name "radius",
 * so renaming that pair stops the animation.
 */
package com.company.project.common.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout whose dark background spreads as a circle from its centre; the radius animator grows
 * the circle until it covers the whole layout.
 */
public class RippleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 160 of 255 makes the black about 63% opaque.
        paint.setColor(Color.argb(160, 0, 0, 0));
        // A ViewGroup skips onDraw by default, so without this call the circle would never be
        // drawn.
        setWillNotDraw(false);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public ObjectAnimator getRadiusAnimator() {
        // The radius is measured from the screen, not from this view. For example, a 1080×1920
        // screen gives hypot ≈ 2202.9, so the circle grows to about 1101.4px.
        float full = (float) Math.hypot(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) / 2;
        return ObjectAnimator.ofFloat(this, "radius", 0, full);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so the circle always sits beneath them.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        super.onDraw(canvas);
    }
}
