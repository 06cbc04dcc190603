/*
 * Binds DataViewItem entries to list rows that each carry a toggle switch, and reports switch
 * changes by row position to an optional listener. Rows are reused through a CommonViewHolder kept
 * in the row view's tag.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.company.project.common.model.DataViewItem;
import com.company.project.common.view.item.CommonViewHolder;
import com.company.project.R;

import lib.common.view.adapter.BaseListAdapter;

public class CheckableDataAdapter extends BaseListAdapter<DataViewItem> {
    private OnItemCheckedListener listener;

    /**
     * Without a listener, switch changes are bound but never reported.
     */
    public CheckableDataAdapter(Context context) {
        this.context = context;
    }

    public CheckableDataAdapter(Context context, OnItemCheckedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;

        if (convertView == null) {
            // Inflated with a null parent, so the layout root's own layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_data_common_item, null);
            holder = new CommonViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommonViewHolder) convertView.getTag();
        }

        holder.bind(getItem(position));
        // The switch listener is replaced on every bind, so a recycled row reports the position it
        // shows now rather than the one it was inflated for.
        holder.getTbSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onItemChecked(position, isChecked);
                }
            }
        });

        return convertView;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isChecked);
    }
}
