/*
 * Supplies the rows of a transfer-record list, writing each TransferRecordBean's full name,
 * product name, unit count and creation time into one row. getView reuses a recycled row when
 * given one; otherwise it inflates a new row, binds a ViewHolder to it and stores that holder in
 * the row's tag. The tag is read back on reuse, so every recycled row must have been created here.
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
import com.company.project.tabfirst.model.TransferRecordBean;

import lib.common.view.adapter.BaseListAdapter;

/**
 * 划拨记录adapter
 */
public class TransferRecordAdapter extends BaseListAdapter {

    public TransferRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_transfer_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TransferRecordBean item = (TransferRecordBean) getItem(position);

        holder.tvName.setText(item.getFullName());
        holder.tvProductName.setText(item.getProductName());
        // The count is the number followed by 台, plus a return note only when the back count is
        // non-empty and not "0". For example, num "5" with backNum "2" gives "5台(回拨2台)", while
        // backNum "0" gives "5台".
        holder.tvNum.setText(String.format("%s台%s", item.getNum(),
                (!TextUtils.isEmpty(item.getBackNum()) && !"0".equals(item.getBackNum())) ? "(回拨"+item.getBackNum()+"台)" : ""));
        holder.tvTime.setText(item.getCreateTimeFormat());
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_product_name)
        public TextView tvProductName;
        @BindView(R.id.tv_num)
        public TextView tvNum;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
