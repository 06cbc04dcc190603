package common.list.adapter.base;

/**
 * What a holder reports back to its adapter: a tap on one of an item's views.
 */
public interface ItemPayloads<T> extends BaseListAdapter2.OnItemClickListener {

    @Override
    default void onItemClick(Object data, int viewId, int position) {
    }
}
