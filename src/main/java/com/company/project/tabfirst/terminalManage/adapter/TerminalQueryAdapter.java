/*
 * Shows terminal query results in a list, one row per terminal. Each row has a product name, a
 * device number, a combined status line and an optional owner. Rows are recycled, with the
 * ViewHolder kept in the view tag so lookups happen once per inflated row.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.TerminalQueryBean;

import lib.common.view.adapter.BaseListAdapter;

public class TerminalQueryAdapter extends BaseListAdapter {
    public TerminalQueryAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        ViewHolder mHolder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.adapter_terminal_query_item, null);
            mHolder = new ViewHolder(v);
            v.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) v.getTag();
        }
        // The base adapter is used without a type argument, so each item is cast here and must be
        // a TerminalQueryBean.
        final TerminalQueryBean item = (TerminalQueryBean) getItem(i);
        mHolder.mTvName.setText(item.getProductName());
        mHolder.mTvDiviceNum.setText(item.getDeviceNum());
        // Device status and cash-back status are joined with a middle dot; for example, "A" and
        // "B" show as "A·B".
        mHolder.mTvStatus.setText(item.getDeviceStatusName() + "·" + item.getCashBackStatusName());
        mHolder.mTvOwner.setText(item.getOwner());
        // TextUtils.isEmpty treats null and "" alike, so the owner line is hidden in both cases.
        // It is shown again when a recycled row gets an owner.
        mHolder.mTvOwner.setVisibility(TextUtils.isEmpty(item.getOwner()) ? View.GONE : View.VISIBLE);
        return v;
    }

    public class ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_device_num)
        public TextView mTvDiviceNum;
        @BindView(R.id.tv_status)
        public TextView mTvStatus;
        @BindView(R.id.tv_owner)
        public TextView mTvOwner;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
