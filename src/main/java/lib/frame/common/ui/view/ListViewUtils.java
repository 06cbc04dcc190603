/*
 * Sizes a ListView to its full content by building and measuring every row once, then writing the
 * total into the view's layout params.
 */
package lib.frame.common.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Helpers for a ListView placed inside a scrolling page.
 */
public class ListViewUtils {

    /** Makes the list as tall as all its rows and dividers, so that the page scrolls instead of it. */
    public static void adjustHeightToContent(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh, with no recycled view, and measured with no size limit, so
            // its natural height counts.
            View row = adapter.getView(i, null, listView);
            row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Three rows have two dividers between them: rows of 100 px with a 2 px divider give 304.
        // Math.max keeps an empty list at 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
