/*
 * Inflates the given layout into a row view and binds the subclass's annotated fields with
 * ButterKnife. bindItem, which the adapter calls on every bind, runs four empty hooks in a fixed
 * order, so a subclass fills in whichever one it overrides.
 */
package common.list.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Holder of one item: inflates its layout into the parent and binds the subclass's views.
 */
public abstract class BaseListViewHolder<T> extends RecyclerView.ViewHolder {

    private final Context context;

    public BaseListViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView attaches the row itself; inflating against
        // parent still applies the parent's layout params.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        this.context = context;
        // Runs after super so that itemView exists; the fields bound here are ready before any
        // bind hook runs.
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return context;
    }

    /** Shows the item; payloads passes taps on the row's own views back to the adapter. */
    public void bindItem(T item, int position, ItemPayloads payloads) {
        // All four run on every bind, in this order, so a holder that overrides two of them has
        // both called.
        bindData(item, position, payloads);
        bind(item, position, payloads);
        bindBean(item, position, payloads);
        onBind(item, position, payloads);
    }

    /** The bind hooks: a holder overrides the one its adapter family names. */
    public void bindData(T item, int position, ItemPayloads payloads) {
    }

    public void bind(T item, int position, ItemPayloads payloads) {
    }

    public void bindBean(T item, int position, ItemPayloads payloads) {
    }

    public void onBind(T item, int position, ItemPayloads payloads) {
    }
}
