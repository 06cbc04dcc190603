package common.list.adapter.base;

/**
 * What a holder reports back to its adapter: a tap on one of an item's views.
 */
public interface ItemPayloads<T> extends BaseListAdapter2.OnItemClickListener {

    @Override
    default void onItemClick(Object data, int viewId, int position) {
        onItemChanged(data, position, position);
    }

    /** The same report, under the name some screens give it; a tap leaves the item where it is. */
    default void onItemChanged(Object payload, int position, int newPosition) {
    }
}
