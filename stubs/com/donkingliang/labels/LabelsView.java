/*
 * Stand-in for LabelsView (com.donkingliang.labels), which no registry serves: shows each label
 * as a text tag, one after another, wrapping onto new rows.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {

    /**
     * The layout's label attributes are ignored here, whereas the library reads text size, colour,
     * background and margins from them.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        // Labels get fixed padding and sit edge to edge, with none of the library's word and line
        // margins.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (String label : labels) {
            TextView tag = new TextView(getContext());
            tag.setText(label);
            tag.setPadding(pad, pad / 2, pad, pad / 2);
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
            int w = getChildAt(i).getMeasuredWidth();
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, getChildAt(i).getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            int w = getChildAt(i).getMeasuredWidth();
            int h = getChildAt(i).getMeasuredHeight();
            if (x > 0 && x + w > r - l) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            getChildAt(i).layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
