/*
 * Shows BigPos entries with a per-row status label and two action buttons wired to PosListener.
 * getView reuses the tagged ViewHolder and calls bind to reset and fill every view from the item.
 * It then attaches fresh click listeners that report the row's position. Which buttons appear
 * depends on two things together: whether a listener was given, and whether bind found the status
 * editable.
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
import com.company.project.tabfirst.model.BigPos;

import lib.common.view.adapter.BaseListAdapter;

/**
 * Lists big-POS merchant entries: status, name, phone, SN and merchant number, with an edit button
 * (onItemAction) and a copy button (onItemSecondaryAction).
 */
public class CompanyPos2Adapter extends BaseListAdapter<BigPos> {


    public interface PosListener {
        /** Edit the entry at this position. */
        void onItemAction(int position);

        /** Copy the entry at this position to the clipboard. */
        void onItemSecondaryAction(int position);
    }

    /**
     * May be null. It is read in bind to choose button visibility and in the click handlers, which
     * check it again before calling.
     */
    private PosListener listener;

    /**
     * The listener may be null (the merchant-registration list passes none); the row buttons are
     * then hidden.
     */
    public CompanyPos2Adapter(Context context, PosListener listener) {
        // Stored in the context field inherited from BaseListAdapter; bind also uses it to look up
        // the status colours.
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder kept in their tag, so bind resets every view it changes.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_company_pos2_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        BigPos info = getItem(position);

        holder.bind(info);
        // Replaced on each getView so the captured position is the one this row shows now.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check keeps a click from reaching a null listener.
                if (listener != null) {
                    listener.onItemAction(position);
                }
            }
        });
        holder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSecondaryAction(position);
                }
            }
        });

        return convertView;
    }


    public class ViewHolder {

        @BindView(R.id.tvStatus)
        public TextView tvStatus;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvContact)
        public TextView tvContact;
        @BindView(R.id.tvSN)
        public TextView tvSN;
        @BindView(R.id.tvCompanySN)
        public TextView tvCompanySN;
        @BindView(R.id.tvEdit)
        public TextView tvEdit;
        @BindView(R.id.tvCopy)
        public TextView tvCopy;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(BigPos info) {
            // Reset first: a recycled row still holds the previous item's state.
            tvCompanySN.setText("");
            // Example: a row that showed code 01 in red and is recycled for code 02 gets black
            // text back here.
            tvStatus.setTextColor(context.getResources().getColor(R.color.common_text_black1));
            boolean editable = false;

            // Status labels follow CompanyBigPosAdapter. Edit is offered only for submitted ("04")
            // and failed ("01") entries; only opened or unbound ones have a merchant number.
            String status = info.status == null ? "" : info.status;
            // Because status was defaulted to empty just above, an item with no status reaches the
            // final else: empty label, black text, no merchant number and no edit button.
            if (status.equals("04")) {
                tvStatus.setText("资料已提交");
                editable = true;
            }
            else if (status.equals("00")) {
                tvStatus.setText("资料入件中");
            }
            else if (status.equals("01")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                tvStatus.setText("商户审核失败");
                editable = true;
            }
            else if (status.equals("02")) {
                tvStatus.setText("商户已开通");
                // businessId is shown only for codes 02 and 03; for all other codes tvCompanySN
                // keeps the empty text set at the top.
                tvCompanySN.setText(info.businessId);
            }
            else if (status.equals("03")) {
                tvStatus.setText("商户已解绑");
                tvCompanySN.setText(info.businessId);
            }
            else {
                tvStatus.setText("");
            }

            // These three are set for every status, so they need no reset.
            tvName.setText(info.customerName);
            tvContact.setText(info.phone);
            tvSN.setText(info.machineSerialNumber);

            // Without a listener the buttons would do nothing, so they are not shown.
            tvEdit.setVisibility(listener != null && editable ? View.VISIBLE : View.GONE);
            // Copy does not depend on status: with a listener it shows on every row, so a code 02
            // row has copy but no edit.
            tvCopy.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        }
    }


}
