/*
 * Stand-in for RollViewPager's RollPagerView (not served): a ViewPager that moves on to the next
 * page after each delay and back to the first after the last, with its hint dots along the bottom,
 * and that reports a tapped page to its item-click listener.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {

    private final ViewPager pager;
    private final GestureDetector taps;
    private ColorPointHintView hintView;
    private OnItemClickListener itemClickListener;
    private int playDelay;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            schedule();
        }
    };

    /**
     * The attributes reach only FrameLayout here, unlike RollViewPager, whose view reads its own
     * layout attributes such as the play delay and hint look. In this stub the delay comes only
     * from setPlayDelay, and no dots appear until setHintView is called.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHint();
            }
        });
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
                    itemClickListener.onItemClick(pager.getCurrentItem());
                }
                return false;
            }
        });
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        schedule();
    }

    /** The page transition's length; the pager's own scroller animates the move here. */
    public void setAnimationDurtion(int duration) {
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                showHint();
            }
        });
        showHint();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        int height = (int) (16 * getResources().getDisplayMetrics().density);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        showHint();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        taps.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void schedule() {
        removeCallbacks(next);
        if (playDelay > 0) {
            postDelayed(next, playDelay);
        }
    }

    private void showHint() {
        if (hintView != null && pager.getAdapter() != null) {
            hintView.show(pager.getAdapter().getCount(), pager.getCurrentItem());
        }
    }
}
