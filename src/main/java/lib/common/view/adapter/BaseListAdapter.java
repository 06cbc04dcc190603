/*
 * Holds the rows of a ListView in one list and answers the adapter's count, item and id queries
 * from it, leaving getView to subclasses. setData swaps in the caller's list and addData appends
 * to the held one, and each then asks the view to redraw. setItems is the same as setData, and
 * addItems and appendData are the same as addData.
 */
package lib.common.view.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items; subclasses build each row in getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * context and mContext hold the same context after the one-argument constructor; the
     * no-argument constructor leaves both null.
     */
    public Context context;
    public Context mContext;
    public List<T> list = new ArrayList<>();

    public BaseListAdapter() {
    }

    public BaseListAdapter(Context context) {
        this.context = context;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    public List<T> getData() {
        return list;
    }

    /** Replaces the items; null clears them. */
    public void setData(List<T> data) {
        // The caller's list is kept as it is, not copied, so later changes to it reach the adapter
        // without a redraw.
        list = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    public void addItems(List<T> data) {
        addData(data);
    }

    public void appendData(List<T> data) {
        addData(data);
    }

    public void addData(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        // A redraw is asked for even when data is null and nothing was added.
        notifyDataSetChanged();
    }
}
