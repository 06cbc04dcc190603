/*
 * Shows Company records as rows with customer name, phone and device number. getView inflates
 * adapter_company_pos1_item only when no recycled view is offered and keeps the ViewHolder in the
 * view's tag. ViewHolder.bind then copies the three fields into the row.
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

public class CompanyPos1Adapter extends BaseListAdapter<Company> {


    public interface OnActionListener {
        void onEdit(int i);

        void onCopy(int i);
    }

    private OnActionListener listener;

    public CompanyPos1Adapter(Context context, OnActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled convertView already carries its holder in the tag, so inflation and view
        // lookup happen once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_company_pos1_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        Company info = getItem(position);

        holder.bind(info);

        return convertView;
    }


    public class ViewHolder {


        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvContact)
        public TextView tvContact;
        @BindView(R.id.tvDeviceNum)
        public TextView deviceNum;
        @BindView(R.id.tv_unbind_status)
        public TextView unbindStatus;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(Company info) {
            tvName.setText(info.customerName);
            tvContact.setText(info.customerPhone);
            deviceNum.setText(info.deviceNum);

            // The unbind-status label is hidden for every record, so it never shows on any row,
            // recycled or not.
            unbindStatus.setVisibility(View.GONE);

        }
    }


}
