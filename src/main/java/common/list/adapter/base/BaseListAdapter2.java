/*
 * Turns a list of items into rows. onCreateViewHolder asks six creation hooks in a fixed order and
 * keeps the first non-null holder, and onBindViewHolder hands each holder its item plus the one
 * shared payloads object. Every tap, whether on the row itself or reported by a holder through
 * payloads, ends in the single listener set with setOnItemClickListener. The items live in
 * dataList: setData replaces it, addData appends to it, and each is followed by a full
 * notifyDataSetChanged.
 */
package common.list.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses build their holders in one of the holder
 * hooks; a tap on a row, or a holder's own call on its payloads, reaches the item click listener.
 */
public abstract class BaseListAdapter2<T> extends RecyclerView.Adapter<BaseListViewHolder> {

    /** Hears a tap on an item: the row itself, or the view whose id is given. */
    public interface OnItemClickListener {
        /**
         * data is the bound item, viewId the id of the tapped view (the row's own id for a row
         * tap), and position the adapter position read at tap time.
         */
        void onItemClick(Object data, int viewId, int position);
    }

    /**
     * Replaced, not refilled, by setData, so a list reference taken earlier through getData no
     * longer backs the adapter after a later setData.
     */
    protected List<T> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * One object shared by every holder. It looks up the listener at tap time, so a listener set
     * after binding still hears taps, and with none set the taps are dropped.
     */
    private final ItemPayloads<T> payloads = new ItemPayloads<T>() {
        @Override
        public void onItemClick(Object data, int viewId, int position) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data, viewId, position);
            }
        }
    };

    /**
     * Creation hooks: each returns null here and a subclass overrides one of them. They are tried
     * in the order fixed in onCreateViewHolder below, not in the order they are written here.
     */
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return null;
    }

    public BaseListViewHolder onCreateItemHolder(Context context, ViewGroup parent, int viewType) {
        return null;
    }

    public BaseListViewHolder createHolder(Context context, ViewGroup parent, int viewType) {
        return null;
    }

    public BaseListViewHolder onCreateHolder(Context context, ViewGroup parent, int viewType) {
        return null;
    }

    public BaseListViewHolder newViewHolder(Context context, ViewGroup parent, int viewType) {
        return null;
    }

    public BaseListViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return null;
    }

    /** The view type of the item at a position, handed to the holder hooks. */
    public int getViewType(int position) {
        // Zero for every position unless overridden, so by default all rows share one view type
        // and one kind of holder.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Routes RecyclerView's query to getViewType, so subclasses override that name; the value
        // reaches the creation hooks as viewType.
        return getViewType(position);
    }

    @NonNull
    @Override
    public BaseListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Order: createViewHolder, onCreateItemHolder, onCreateHolder, newViewHolder,
        // createHolder, then the Context overload of onCreateViewHolder. The first non-null result
        // wins and the later hooks are not called.
        BaseListViewHolder holder = createViewHolder(context, parent, viewType);
        if (holder == null) {
            holder = onCreateItemHolder(context, parent, viewType);
        }
        if (holder == null) {
            holder = onCreateHolder(context, parent, viewType);
        }
        if (holder == null) {
            holder = newViewHolder(context, parent, viewType);
        }
        if (holder == null) {
            holder = createHolder(context, parent, viewType);
        }
        if (holder == null) {
            holder = onCreateViewHolder(context, parent, viewType);
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseListViewHolder holder, int position) {
        // The item is looked up by the bind position and captured in the click lambda, so until
        // the row is rebound a tap reports this item even if the list has changed.
        T item = dataList.get(position);
        // The position is read at tap time with getAdapterPosition, so it can differ from the bind
        // position, and it is RecyclerView.NO_POSITION (-1) once the holder has been removed.
        holder.itemView.setOnClickListener(v -> payloads.onItemClick(item, v.getId(), holder.getAdapterPosition()));
        // The holder type is raw, hence the unchecked suppression; bindItem runs each of the
        // holder's bind hooks.
        holder.bindItem(item, position, payloads);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public List<T> getData() {
        // Returns the live list, not a copy; a caller that changes it directly must call a notify
        // method itself for the rows to update.
        return dataList;
    }

    /** Replaces the items; null clears them. */
    public T getItemAt(int position) {
        // Same as getItem, so a position outside the list throws IndexOutOfBoundsException.
        return getItem(position);
    }

    /**
     * The aliases from here on each forward to one of getItem, addData, getData,
     * setOnItemClickListener or setData.
     */
    public void addItems(List<T> data) {
        addData(data);
    }

    public List<T> getDataList() {
        return getData();
    }

    public void setItemListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setDataList(List<T> data) {
        setData(data);
    }

    public void setData(List<T> data) {
        // The given list is kept by reference, not copied, so later addData calls append into the
        // caller's own list and need a list that supports addAll.
        dataList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // A null argument adds nothing but still refreshes every row.
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setNewData(List<T> data) {
        setData(data);
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public List<T> getItems() {
        return getData();
    }

    public void setItems(List<T> data) {
        setData(data);
    }
}
