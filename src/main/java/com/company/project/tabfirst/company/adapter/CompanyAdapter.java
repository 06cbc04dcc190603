/*
 * Renders Company records as rows showing customer name, phone, two return values, and either a
 * merchant id or a device serial number depending on posType. getView reuses or inflates the
 * adapter_company_item view with a tagged ViewHolder and binds the record through ViewHolder.bind.
 * It then wires the edit and copy views to report the row position to an OnActionListener.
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

public class CompanyAdapter extends BaseListAdapter<Company> {


    /**
     * Both callbacks receive the position passed to getView for the tapped row.
     */
    public interface OnActionListener {
        void onEdit(int i);

        void onCopy(int i);
    }

    private OnActionListener listener;

    /**
     * context fills the inherited field used for inflation. listener may be null; the click
     * handlers check it before each call.
     */
    public CompanyAdapter(Context context, OnActionListener listener) {
        this.context = context;
        this.listener = listener;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_company_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        Company info = getItem(position);

        holder.bind(info);
        // Listeners are set on every getView call, replacing those of a recycled row, so the final
        // position captured here is always the row now shown.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(position);
                }
            }
        });
        holder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCopy(position);
                }
            }
        });

        return convertView;
    }


    public class ViewHolder {

        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvContact)
        public TextView tvContact;
        @BindView(R.id.tvNo)
        public TextView tvNo;
        @BindView(R.id.tvsFDB)
        public TextView tvsFDB;
        @BindView(R.id.tvyXDB)
        public TextView tvyXDB;
        @BindView(R.id.llyXDB)
        public View llyXDB;
        @BindView(R.id.tvEdit)
        public TextView tvEdit;
        @BindView(R.id.tvCopy)
        public TextView tvCopy;
        @BindView(R.id.device_num)
        public TextView deviceNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(Company info) {
            tvName.setText(info.customerName);
            tvContact.setText(info.customerPhone);


            tvsFDB.setText(info.firstReturn);
            tvyXDB.setText(info.secondReturn);


            // A posType equal to the literal "大POS" shows the merchant label and businessId, and
            // hides llyXDB with INVISIBLE so its space is kept. Any other value, null included,
            // since equals on null returns false, shows the serial number label and deviceNum.
            String s = "大POS";
            if (s.equals(info.posType)) {
                deviceNum.setText("商户编号：");
                tvNo.setText(info.businessId);
                llyXDB.setVisibility(View.INVISIBLE);
            }
            else {
                deviceNum.setText("序列号：");
                tvNo.setText(info.deviceNum);
                llyXDB.setVisibility(View.VISIBLE);
            }
            // INVISIBLE rather than GONE keeps the space of both action views in the row layout.
            tvCopy.setVisibility(View.INVISIBLE);
            tvEdit.setVisibility(View.INVISIBLE);


        }
    }


}
