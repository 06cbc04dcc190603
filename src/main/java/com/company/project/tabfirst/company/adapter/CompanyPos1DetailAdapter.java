/*
 * Adapts Company.ReturnResult entries from BaseListAdapter into two-text rows. getView inflates
 * adapter_company_pos1_detail_item only when no recycled view is offered, caches a ViewHolder in
 * the tag and rebinds it on every call. Nothing in a row is clickable, so binding is just setText
 * on both fields.
 */
package com.company.project.tabfirst.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.Company;

import lib.common.view.adapter.BaseListAdapter;

/**
 * Shows a merchant's returnResult entries on its detail screen, one "title / content" pair per
 * row.
 */
public class CompanyPos1DetailAdapter extends BaseListAdapter<Company.ReturnResult> {


    /**
     * Implemented by the detail screen. The rows are read-only title/content pairs with no buttons,
     * so, as in CompanyPos1Adapter, the listener is kept but never called.
     */
    public interface PosItemListener {
        void onItemAction(int position);

        void onItemSecondaryAction(int position);
    }

    private PosItemListener listener;

    public CompanyPos1DetailAdapter(Context context, PosItemListener listener) {
        // Stores into the context field inherited from BaseListAdapter, which getView uses to
        // inflate rows.
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder kept in their tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_company_pos1_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            // Reused views always carry a ViewHolder, because every inflated view is tagged with
            // one before it is returned.
            holder = (ViewHolder) convertView.getTag();
        }
        Company.ReturnResult info = getItem(position);

        holder.bind(info);

        return convertView;
    }


    public class ViewHolder {

        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvContent)
        public TextView tvContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(Company.ReturnResult info) {
            // Both fields are overwritten on every bind, so a recycled row never keeps the
            // previous entry's text; a null value shows as empty.
            tvTitle.setText(info.title);
            tvContent.setText(info.content);
        }
    }


}
