/*
 * Catches IllegalArgumentException thrown during the pager's touch interception and declines that
 * event instead.
 */
package com.brabeno.basetools.view.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for zoomable photos: a pinch that the pager's gesture detector cannot follow is
 * ignored instead of crashing the screen.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false lets the touch reach the child view instead of the pager.
            return false;
        }
    }
}
