/*
 * Carries taps from holders back to the adapter: onItemClick by default forwards to onItemChanged,
 * whose default does nothing, so an implementation overrides one or the other.
 */
package common.list.adapter.base;

/**
 * What a holder reports back to its adapter: a tap on one of an item's views.
 */
public interface ItemPayloads<T> extends BaseListAdapter2.OnItemClickListener {

    @Override
    default void onItemClick(Object data, int viewId, int position) {
        // The arguments pass through in order, so onItemChanged's position receives the view id
        // and newPosition receives the position.
        onItemChanged(data, viewId, position);
    }

    /** The same report, under the name some screens give it. */
    default void onItemChanged(Object payload, int position, int newPosition) {
    }
}
