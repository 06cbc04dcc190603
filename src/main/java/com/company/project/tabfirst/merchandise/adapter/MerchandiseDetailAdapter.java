/*
 * Lists a merchandise detail's property groups, each row showing a group name above a grid of
 * selectable values. getView inflates or reuses a row and its ViewHolder, and bind gives the row's
 * grid a fresh PropValueAdapter over that group's values. A tap on a value redraws the grid and,
 * if a ValueSelectListener is set, reports the group position, value position and value propId to
 * it. PropValueAdapter draws each value as a CheckBox whose checked state and text color follow
 * the value's checked flag, using the outer adapter's context.
 */
package com.company.project.tabfirst.merchandise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.MerchandiseDetail;

import lib.common.view.adapter.BaseListAdapter;

import java.util.List;

public class MerchandiseDetailAdapter extends BaseListAdapter<MerchandiseDetail.PropList> {

    /**
     * Optional: when it is null, taps still redraw the grid but report nothing.
     */
    private ValueSelectListener valueSelectListener;
    private PageChangeListener pageChangeListener;

    /**
     * The context goes into the field inherited from BaseListAdapter, and both row inflation and
     * the colors in PropValueAdapter read it.
     */
    public MerchandiseDetailAdapter(Context context, PageChangeListener pageChangeListener) {
        this.context = context;
        this.pageChangeListener = pageChangeListener;
    }

    public void setValueSelectListener(ValueSelectListener valueSelectListener) {
        this.valueSelectListener = valueSelectListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled. A new row gets a ViewHolder stored as its tag, and a reused row gets
        // that holder back, so every row handed in must have been made here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_dialog_property_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(this.getItem(position),position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.pName)
        public TextView pName;
        @BindView(R.id.grid_button_menu)
        public GridView gridButtonMenu;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        /**
         * Runs on every getView, so each call replaces the grid's adapter and click listener with
         * ones tied to the current prop and position. A recycled row never keeps the listener of
         * the group it showed before.
         */
        public void bind(MerchandiseDetail.PropList prop, final int position) {
            pName.setText(prop.pName);
            final PropValueAdapter adaper = new PropValueAdapter(prop.pValueList, context);
            gridButtonMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    adaper.refresh(i);
                    if (valueSelectListener != null) {
                        // The tapped grid index i picks the value's propId and is also reported as
                        // the position. For example, a tap on the third value of group 1 reports
                        // (1, 2, that value's propId).
                        valueSelectListener.onValueSelected(position, i, prop.pValueList.get(i).propId);
                    }
                }
            });
            gridButtonMenu.setAdapter(adaper);
        }
    }

    public class PropValueAdapter extends BaseAdapter {

        public List<MerchandiseDetail.PropList.ValueList> values;
        public Context context;

        public PropValueAdapter(List<MerchandiseDetail.PropList.ValueList> values, Context context) {
            this.values = values;
            this.context = context;
        }

        public void refresh(int position) {
            notifyDataSetChanged();

        }

        public int getCount() {
            return values.size();
        }

        public MerchandiseDetail.PropList.ValueList getItem(int i) {
            return values.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * A new view is inflated on every call; the recycled view argument is ignored.
         */
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View subView = inflater.inflate(R.layout.item_dialog_custom_merchdisw_layout, null);
            CheckBox txt = (CheckBox) subView.findViewById(R.id.txt);
            txt.setText(values.get(i).pValue);
            // Checked values are drawn checked with white text, others unchecked with black, both
            // colors resolved through the outer adapter's context.
            if (values.get(i).checked) {
                txt.setChecked(true);
                txt.setTextColor(getItemContext(MerchandiseDetailAdapter.this).getResources().getColor(com.company.project.R.color.white));
            } else {
                txt.setChecked(false);
                txt.setTextColor(getDialogContext(MerchandiseDetailAdapter.this).getResources().getColor(com.company.project.R.color.black));
            }
            return subView;
        }
    }

    private static Context getDialogContext(MerchandiseDetailAdapter merchandiseDetailAdapter) {
        return merchandiseDetailAdapter.context;
    }

    private static Context getItemContext(MerchandiseDetailAdapter merchandiseDetailAdapter) {
        return merchandiseDetailAdapter.context;
    }

    public interface ValueSelectListener {
        void onValueSelected(int groupPosition, int position, String propId);
    }

    public interface PageChangeListener {
        void onPageSelected(int position);

        void onPageUnselected(int position);
    }
}
