/*
 * Draws one line through the centre of the view, along its longer side. A square view gets a
 * horizontal line. Colour and width are set once in the constructor from R.color.gray and the
 * screen density, so the line is 1dp thick whatever the view's size.
 */
package com.company.project.common.view.shape_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.company.project.R;

/**
 * A plain line: a 1dp grey line through the middle of the view, along its longer side.
 */
public class MyLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLineView(Context context) {
        this(context, null);
    }

    public MyLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.gray));
        // density is pixels per dp; for example, 3.0 gives a 3px stroke, which is 1dp.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // When width equals height, this branch draws a horizontal line.
        if (width >= height) {
            // Half the height puts the centre of the stroke on the middle row; the stroke spreads
            // half its width on each side.
            canvas.drawLine(0, height / 2f, width, height / 2f, paint);
        } else {
            canvas.drawLine(width / 2f, 0, width / 2f, height, paint);
        }
    }
}
