/*
 * Row adapter over the inherited item list: getView inflates or recycles a row, the ViewHolder
 * writes one Customer's fields into it, and a tap on the call icon reports that Customer to the
 * PhoneCallListener given at construction.
 */
package com.company.project.tabfirst.companymaintain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.Customer;

import lib.common.view.adapter.BaseListAdapter;

/**
 * Lists the customers to maintain: name, phone, trade total and last card swipe, with a call
 * button that hands the row's customer to the listener.
 */
public class CompanyMaintainAdapter extends BaseListAdapter<Customer> {


    public interface PhoneCallListener {
        void onPhoneCall(Customer customer);
    }

    private PhoneCallListener listener;

    /**
     * context is the field kept by BaseListAdapter and is used for inflating; listener may be
     * null, and then taps on the call icon do nothing.
     */
    public CompanyMaintainAdapter(Context context, PhoneCallListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder kept in their tag.
        ViewHolder holder = null;
        if (convertView == null) {
            // With a null parent the layout root's layout params are not applied; the list view
            // attaches the returned view itself.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_company_maintain_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Customer info = getItem(position);

        holder.bind(info);
        // Replaced on each getView so the call goes to the customer this row shows now.
        holder.lvPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhoneCall(info);
                }
            }
        });

        return convertView;
    }


    public class ViewHolder {

        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvPhone)
        public TextView tvPhone;
        @BindView(R.id.tvAmount)
        public TextView tvAmount;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.lvPhoneCall)
        public ImageView lvPhoneCall;

        public ViewHolder(View view) {
            // ButterKnife.bind fills the @BindView fields through
            // CompanyMaintainAdapter$ViewHolder_ViewBinding, so the fields stay unset until this
            // returns.
            ButterKnife.bind(this, view);
        }

        public void bind(Customer info) {
            tvName.setText(info.cUSTOM);
            tvPhone.setText(info.cTEL);
            // String concatenation turns a null jYZE or zjsksj into the text "null" after the
            // label, while cUSTOM and cTEL are passed to setText as they are.
            tvAmount.setText("交易总额：" + info.jYZE);
            tvTime.setText("最近刷卡时间：" + info.zjsksj);
        }
    }


}
