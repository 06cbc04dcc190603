/*
 * Shows a popup list of sort options and reports the chosen one to a SortListener. The constructor
 * inflates the popup layout, fills its ListView through the inner adapter, and hands the content
 * view to the base window. The adapter colors the row at selectedIndex differently from the rest.
 * A click takes the label from the adapter and the value at the same position in sortValues,
 * notifies the listener if there is one, and dismisses the popup.
 */
package com.company.project.tabthree.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;

import lib.common.view.adapter.BaseListAdapter;
import lib.base.ui.popup.BasePopupWindow;

import java.util.List;

public class TeamAuditSortPopWindow extends BasePopupWindow {
    /**
     * Row position drawn in the highlight color. Only the constructor sets it, so it reflects the
     * sort that was active when the popup opened.
     */
    private int    selectedIndex;
    private SortListener listener;
    private View contentView;


    /**
     * sortOptions and sortValues are parallel lists, so the label at position n pairs with the
     * value at n. sortValues needs at least as many entries as sortOptions, or a click past its
     * end throws.
     */
    public TeamAuditSortPopWindow(Context context, List<String> sortOptions,List<String> sortValues, int selectedSortIndex, SortListener listener) {
        super(context);
        this.context = context;
        this.selectedIndex = selectedSortIndex;
        this.listener = listener;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_audit_team_sort, null);

        ListView listView = (ListView) contentView.findViewById(com.company.project.R.id.listView);

        TeamAuditSortAdapter adapter = new TeamAuditSortAdapter(this.context, sortOptions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String option = (String) adapter.getItem(position);
                String sortValue = sortValues.get(position);
                if (listener != null) {
                    listener.onSortSelected(option,sortValue);
                }
                // The popup is dismissed after every click, with or without a listener.
                dismiss();
            }
        });

        initContentView(contentView);
    }



    @Override
    public int getWindowStyle() {
        return R.style.dialog;
    }

    /**
     * An inner, non-static class, so getView can read the enclosing popup's selectedIndex and
     * context.
     */
    public class TeamAuditSortAdapter extends BaseListAdapter<String> {

        public TeamAuditSortAdapter(Context context, List<String> array){
            this.context = context;
            this.list = array;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // Rows are recycled. A new view gets a ViewHolder stored as its tag, and a recycled
            // view returns the holder from that tag, so each row view looks up tvName only once.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.popwindow_audit_team_sort_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder)convertView.getTag();
            }


            String role = (String) getItem(position);
            holder.bind(role);

            // With selectedIndex 2, row 2 gets the indicator color and every other row the gray
            // text color. Both branches set a color because a recycled view keeps whatever color
            // it last had.
            if (position == selectedIndex) {
                holder.tvName.setTextColor(TeamAuditSortPopWindow.this.context .getResources() .getColor(R.color.view_page_indicator_select));
            }
            else {
                holder.tvName.setTextColor(TeamAuditSortPopWindow.this.context .getResources() .getColor(R.color.common_text_gray1));
            }

            return convertView;
        }

        public class ViewHolder

        {

            @BindView(com.company.project.R.id.tvName)
            public TextView tvName;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void bind(String role) {
                tvName.setText(role);
            }

        }
    }

    public interface SortListener {
        void onSortSelected(String sortName,String sortValue);
    }
}
