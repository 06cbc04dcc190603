/*
 * Lists BigPos records as rows with customer name, phone, machine serial number, a status label
 * and, for some statuses, the merchant id. getView reuses or inflates adapter_company_big_pos_item
 * with a tagged ViewHolder and attaches click handlers for the status area, copy and edit. It then
 * calls ViewHolder.bind to fill the views. The status handler and bind branch on the same
 * two-character status codes, and the copy handler writes a text summary of the record to the
 * system clipboard.
 */
package com.company.project.tabfirst.company.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.BigPos;

import lib.app.core.ui.dialog.CallConfirmDialog;
import lib.common.view.adapter.BaseListAdapter;
import lib.base.ui.util.ToastUtils;

public class CompanyBigPosAdapter extends BaseListAdapter<BigPos> {


    public interface OnEditListener {
        void onEdit(int i);
    }

    private OnEditListener listener;

    /**
     * context is the inherited field used for inflation, dialogs, the clipboard and colors;
     * listener may be null.
     */
    public CompanyBigPosAdapter(Context context, OnEditListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_company_big_pos_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // final so the click handlers below can capture this position's record. Because the
        // handlers are replaced on every call, a recycled row never acts on an older record.
        final BigPos info = getItem(position);
        holder.llStatusInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "01", which bind labels as a failed review, opens a dialog showing
                // info.reasons with a single confirm button whose callback does nothing. Taps on
                // any other status are ignored.
                if ("01".equals(info.status)) {
                    new CallConfirmDialog(context).showConfirm("失败原因", info.reasons, "确定", null, new CallConfirmDialog.CallConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                }

            }
        });
        holder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                String status = info.status;
                String s;
                if (status != null && !status.isEmpty()) {
                    if (info.status.equals("02")) {
                        s = info.machineSerialNumber;
                    }
                }


                // The clip always holds the name, phone, serial number and businessId with their
                // labels; a null field appears as the text "null" through string concatenation.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", "姓名：" + info.customerName + " \n联系方式：" + info.phone + " \nSN编码：" + info.machineSerialNumber + " \n商编号：" + info.businessId));
                ToastUtils.show("复制成功");
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(position);
                }
            }
        });


        holder.bind(info);

        return convertView;
    }


    public class ViewHolder {

        @BindView(R.id.llStatusInfo)
        public View llStatusInfo;
        @BindView(R.id.ivQuestion)
        public ImageView ivQuestion;

        @BindView(com.company.project.R.id.tvStatus)
        public TextView tvStatus;
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvContact)
        public TextView tvContact;
        @BindView(com.company.project.R.id.tvSN)
        public TextView tvSN;
        @BindView(R.id.tvCompanySN)
        public TextView tvCompanySN;
        @BindView(R.id.tvCopy)
        public TextView tvCopy;
        @BindView(R.id.tvEdit)
        public TextView tvEdit;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Resets the company number text, the edit view and the question icon first so a recycled
         * row keeps no state from its previous record, then applies per-status styling.
         */
        public void bind(BigPos info) {
            tvCompanySN.setText("");
            tvEdit.setVisibility(View.GONE);
            ivQuestion.setVisibility(View.GONE);


            // A null or empty status, or an unknown code, leaves an empty label. Any non-empty
            // code resets the color to black first, so a red row reused for another record turns
            // black again. "01" then turns red and shows the question icon, while "02" and "03"
            // show businessId.
            if (info.status != null && !info.status.isEmpty()) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.black));
                if (info.status.equals("04")) {
                    tvStatus.setText("资料已提交");
                    tvEdit.setVisibility(View.VISIBLE);
                }
                else if (info.status.equals("00")) {
                    tvStatus.setText("资料入件中");

                }
                else if (info.status.equals("01")) {
                    tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                    tvStatus.setText("商户审核失败");
                    tvEdit.setVisibility(View.VISIBLE);

                    ivQuestion.setVisibility(View.VISIBLE);


                }
                else if (info.status.equals("02")) {
                    tvStatus.setText("商户已开通");
                    tvCompanySN.setText(info.businessId);

                }
                else if (info.status.equals("03")) {
                    //解绑状态
                    tvStatus.setText("商户已解绑");
                    tvCompanySN.setText(info.businessId);

                }
                else {
                    tvStatus.setText("");
                }
            }
            else {
                tvStatus.setText("");
            }

            tvName.setText(info.customerName);
            tvContact.setText(info.phone);


            tvSN.setText(info.machineSerialNumber);


            // These run after the status branch, so the edit view made visible for "04" and "01"
            // ends hidden, and copy is hidden for every record.
            tvCopy.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }
    }


}
