/*
 * Passes each scroll change of the view on to one listener, after the ScrollView has handled it.
 */
package com.company.project.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener of each scroll.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnObservableScrollViewListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    /**
     * Adds no methods, so an OnScrollListener can be passed wherever an
     * OnObservableScrollViewListener is taken.
     */
    public interface OnScrollListener extends OnObservableScrollViewListener {
    }

    /**
     * Holds one listener only: setting another replaces it, and setting null stops the calls.
     */
    private OnObservableScrollViewListener listener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Super runs first, so the view's scroll position already holds x and y when the listener
        // is called.
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener != null) {
            listener.onScrollChanged(x, y, oldX, oldY);
        }
    }
}
