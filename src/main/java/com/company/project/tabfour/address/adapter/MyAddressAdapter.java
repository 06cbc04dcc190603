/*
 * Shows a list of Address items, one row per position, and forwards taps on a row's default, edit
 * and delete areas to the OnAddressActionListener given to the constructor. getView reuses a
 * recycled row by reading the ViewHolder kept in its tag, rebinds the click handlers to the
 * current item and lets ViewHolder.bind fill the texts and the default icon.
 */
package com.company.project.tabfour.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfour.address.model.Address;

import lib.common.view.adapter.BaseListAdapter;

public class MyAddressAdapter extends BaseListAdapter<Address> {

    private OnAddressActionListener listener;

    /**
     * Receives the item of the tapped row; the adapter changes no data itself, so deleting,
     * editing or marking the default is left to the implementation.
     */
    public interface OnAddressActionListener {
        void onEdit(Address address);
        void onDelete(Address address);
        void onSetDefault(Address address);
    }
    public MyAddressAdapter(Context context, OnAddressActionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row gets its views looked up once and the holder stored as its tag, so a
            // recycled row skips both the inflation and the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_address_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Address address = getItem(position);
        // Handlers are replaced on every call because a recycled row still holds handlers for the
        // item it showed before; each one captures the address of this position, and a null
        // listener turns the taps into no-ops.
        holder.llSetAddressDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSetDefault(address);
            }
        });
        holder.llSetAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onEdit(address);
            }
        });
        holder.llSetAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDelete(address);
            }
        });
        holder.bind(address);
        return convertView;
    }

    public class ViewHolder {
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(com.company.project.R.id.tvPhone)
        public TextView tvPhone;
        @BindView(R.id.tvAddressDetail)
        public TextView tvAddressDetail;
        @BindView(R.id.lvDefaultIcon)
        public ImageView lvDefaultIcon;
        @BindView(R.id.llSetAddressDefault)
        public View llSetAddressDefault;
        @BindView(R.id.llSetAddressEdit)
        public View llSetAddressEdit;
        @BindView(R.id.llSetAddressDelete)
        public View llSetAddressDelete;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void bind(Address address) {
            // The name gets a fixed label in front, and the address text is region and
            // detailedAddress joined with no separator.
            tvName.setText("收货人："+address.consignee);
            tvPhone.setText(address.phone);
            tvAddressDetail.setText(address.region + address.detailedAddress);
            // flag "01" shows the selected icon
            String flg = address.flg;
            // A null flag and any flag other than 01 both get the unselected icon; setting the
            // icon in every branch keeps a recycled row from showing the previous item's state.
            if (flg != null) {
                if ("01".equalsIgnoreCase(flg)) {
                    lvDefaultIcon.setImageResource(R.mipmap.address_selected);
                } else {
                    lvDefaultIcon.setImageResource(R.mipmap.address_unselected);
                }
            } else {
                lvDefaultIcon.setImageResource(R.mipmap.address_unselected);
            }
        }
    }
}
