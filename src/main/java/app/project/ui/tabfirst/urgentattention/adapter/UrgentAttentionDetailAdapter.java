/*
 * Binds each record, a list of UrgentAttentionDetailBean pairs, to a card. The card's container is
 * emptied and then refilled with one inflated key and value line per pair. The holder keeps only
 * the container; line views are created anew on every bind and are not recycled between cards.
 */
package app.project.ui.tabfirst.urgentattention.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.company.project.R;
import com.company.project.tabfirst.urgentattention.model.UrgentAttentionDetailBean;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

import java.util.List;

/**
 * The records of one urgent-attention entry. The server sends a list of records, each a list of
 * key and value pairs (UrgentAttentionDetailActivity hands it over unflattened), so each row is a
 * card with one line per pair, in the order sent.
 */
public class UrgentAttentionDetailAdapter extends BaseListAdapter2<List<UrgentAttentionDetailBean>> {

    /**
     * Every card uses one layout, so viewType is not read.
     */
    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_urgent_attention_detail_item);
    }

    public static class ViewHolder extends BaseListViewHolder<List<UrgentAttentionDetailBean>> {
        public LinearLayout llLines;

        public ViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
            super(context, parent, layoutId);
            llLines = itemView.findViewById(R.id.llLines);
        }

        @Override
        public void bindData(List<UrgentAttentionDetailBean> item, int position, ItemPayloads payloads) {
            // Lines are rebuilt on each bind, since records can have different numbers of pairs.
            llLines.removeAllViews();
            // A null record leaves the card empty, because its lines were already removed above.
            if (item == null) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (UrgentAttentionDetailBean pair : item) {
                // Null pairs are skipped, so a card can show fewer lines than its list has
                // entries.
                if (pair == null) {
                    continue;
                }
                // Inflating against the container without attaching gives the line the container's
                // layout params; addView attaches it afterwards.
                View line = inflater.inflate(R.layout.adapter_urgent_attention_detail_line, llLines, false);
                ((TextView) line.findViewById(R.id.tvKey)).setText(pair.key == null ? "" : pair.key);
                ((TextView) line.findViewById(R.id.tvValue)).setText(pair.value == null ? "" : pair.value);
                llLines.addView(line);
            }
        }
    }
}
