/*
 * Renders transfer records with their transferable device count, product name, order number and a
 * joined summary of cash-back entries. Tapping a row's choose button opens a SetCashBackDialog
 * when the record has cash-back entries; otherwise it calls the shared listener's onConfirm at
 * once. The context captured in createViewHolder and the listener from setListener are
 * adapter-wide state that every row's click handler reads.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.common.view.dialog.SetCashBackDialog;
import com.company.project.tabfirst.model.ChooseTransferRecordBean;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class ChooseTransferRecordAdapter extends BaseListAdapter2<ChooseTransferRecordBean> {
    /**
     * Set in createViewHolder, so it holds a value only once a row holder has been created. The
     * dialog is built with it.
     */
    private Context context;

    /**
     * Shared by all rows. Every choose tap uses it, either by calling onConfirm directly or by
     * passing it to the dialog.
     */
    private SetCashBackDialog.OnCashBackSetListener listener;

    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        this.context = context;
        return new ViewHolder(context, parent, R.layout.adapter_choose_transfer_record_item);
    }

    public void setListener(SetCashBackDialog.OnCashBackSetListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends BaseListViewHolder<ChooseTransferRecordBean> {
        @BindView(R.id.tv_num)
        public TextView tvNum;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_order_num)
        public TextView tvOrderNum;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.btnChoose)
        public Button btnChoose;

        public ViewHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        @Override
        public void bindData(ChooseTransferRecordBean dataBean, int position, ItemPayloads itemPayLoads) {
            tvNum.setText(String.format("可划拨终端%s台", dataBean.getDeviceCount()));
            tvName.setText(dataBean.getProductName());
            tvOrderNum.setText(String.format("订单号%s", dataBean.getOrderNum()));
            if (dataBean.getCashBackList() != null && dataBean.getCashBackList().size() > 0) {
                StringBuffer sb = new StringBuffer();
                // Each entry adds its name, amount and unit with a full-width comma. For example,
                // entries (A, 10) and (B, 20) build "A10元，B20元，".
                for (ChooseTransferRecordBean.CashBackListBean bean : dataBean.getCashBackList()) {
                    sb.append(bean.getCashBackName() + bean.getCashBackAmount() + "元，");
                }
                // Drops the final comma, so the example shows "A10元，B20元". The non-empty check
                // above keeps this from running on an empty buffer.
                sb.deleteCharAt(sb.length() - 1);
                tvContent.setText(sb.toString());
            } else {
                tvContent.setText("");
            }
            btnChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read again at tap time, so the branch follows the bean's state
                    // when tapped, not when bound.
                    if (dataBean.getCashBackList() != null && dataBean.getCashBackList().size() > 0) {
                        new SetCashBackDialog(context).setTransferRecord(dataBean).withIndex(position).setListener(listener).show();
                    } else {
                        // No dialog is shown. The listener gets the null or empty list together
                        // with the row position.
                        listener.onConfirm(dataBean.getCashBackList(), position);
                    }

                }
            });

        }
    }
}
