/*
 * Lists PerformanceDetailNew entries, rendering the first entry as a day header and the rest as
 * title and value rows with an arrow when the entry has children. Each row's views are found once
 * and cached in a PerformanceViewHolder stored in the row's tag. Both layouts are set on every
 * bind, because a reused row may switch between the header and the detail position.
 */
package app.ui.performance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.project.tabsecond.model.PerformanceDetailNew;
import com.company.project.R;

import java.util.List;

public class PerformanceDetailAdapter extends BaseAdapter {

    /**
     * Public and read on every call; it must not be null, since getCount calls size() on it.
     */
    public List<PerformanceDetailNew> details;

    private int selectedPosition = -1;

    public PerformanceDetailAdapter(int selectedPosition, List<PerformanceDetailNew> data) {
        this.details = data;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place rather than its entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PerformanceViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new PerformanceViewHolder();

            // Inflated with a null parent and attachToRoot false, so the root's layout parameters
            // from the XML are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_performance_detail_by_date_child_item, null, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tvTitle1);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.tvTitleValue1);
            viewHolder.dayView = (TextView) convertView.findViewById(R.id.tvDay);

            viewHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.rr_2);
            viewHolder.dayHeaderLayout = (LinearLayout) convertView.findViewById(R.id.ll_1);
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.ivArrow1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PerformanceViewHolder) convertView.getTag();
        }

        // The first row is the day header, the rest are detail rows.
        if (position == 0) {
            // Each branch sets both layouts explicitly; otherwise a recycled detail row could
            // still show its detail part under a header.
            viewHolder.dayHeaderLayout.setVisibility(View.VISIBLE);
            viewHolder.detailLayout.setVisibility(View.GONE);
            // The header takes its day text from the first entry's title; that entry's value and
            // children are not shown.
            viewHolder.dayView.setText(details.get(position).title);
        } else {
            viewHolder.dayHeaderLayout.setVisibility(View.GONE);
            viewHolder.detailLayout.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(details.get(position).title);
            viewHolder.valueView.setText(details.get(position).value);
            // The arrow marks entries with a non-empty child list; a null or empty list hides it.
            if (details.get(position).child != null && details.get(position).child.size() > 0) {
                viewHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.arrowView.setVisibility(View.GONE);
            }
        }


        return convertView;
    }

    /**
     * Plain holder filled once at inflation; being static, it keeps no reference to the adapter.
     */
    public static final class PerformanceViewHolder {
        public TextView titleView, valueView;
        public TextView dayView;
        public LinearLayout dayHeaderLayout;
        public LinearLayout detailLayout;
        public ImageView arrowView;
    }
}
