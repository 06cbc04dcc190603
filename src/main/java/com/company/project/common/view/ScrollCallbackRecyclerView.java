/*
 * Calls the listener's onRefresh each time the scroll state turns to dragging, that is, when a
 * finger starts to move the list. A scroll that never enters the dragging state does not call it.
 */
package com.company.project.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that tells its listener when the user starts scrolling it.
 */
public class ScrollCallbackRecyclerView extends RecyclerView {

    public interface ScrollCallbackListener {
        void onRefresh();
    }

    private ScrollCallbackListener listener;

    public ScrollCallbackRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollCallbackListener(ScrollCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Until setScrollCallbackListener is called, listener is null and a drag does nothing.
        if (state == SCROLL_STATE_DRAGGING && listener != null) {
            listener.onRefresh();
        }
    }
}
