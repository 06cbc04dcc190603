/*
 * Shows the lines of an order being confirmed, built on BaseListAdapter2. onCreateItemHolder
 * inflates adapter_confirm_order_item into a ViewHolder, whose annotated views are filled by
 * ConfirmOrderAdapter$ViewHolder_ViewBinding. bindData then copies one CirfirmOrderDetail's
 * picture, name, count, price and properties into those views. The holder constructor also writes
 * the adapter's shared context field.
 */
package com.company.project.tabfour.order.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfour.order.model.CirfirmOrderDetail;

import lib.app.core.ui.dialog.CallConfirmDialog;
import shared.app.base.ui.helper.ImageLoader;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

public class ConfirmOrderAdapter extends BaseListAdapter2<CirfirmOrderDetail> {
    /**
     * Written by every ViewHolder constructor rather than by the adapter itself, so it stays null
     * until the first row holder has been created.
     */
    private Context context;

    @Override
    public BaseListViewHolder onCreateItemHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_confirm_order_item);
    }

    public class ViewHolder extends BaseListViewHolder<CirfirmOrderDetail> {
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvUnit)
        public TextView tvUnit;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.tvPropDetail)
        public TextView tvPropDetail;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
            ConfirmOrderAdapter.this.context = context;
        }

        @Override
        public void bindData(final CirfirmOrderDetail item, int position, ItemPayloads payloads) {
            // A null item skips every setter, so a reused row keeps whatever text and image it
            // showed last.
            if (item != null) {
                ImageLoader.load(item.pic, R.mipmap.goods_placeholder, ivIcon);
                tvName.setText(item.name);
                // Plain string concatenation: num 3 gives "x 3", and a price of 12.5 below gives
                // "¥12.5".
                tvUnit.setText("x " + item.num);
                tvPrice.setText("¥" + item.price);
                tvPropDetail.setText(item.propDetail);
            }
        }
    }

    private void showFailDialog(String payFailedReason) {
        final CallConfirmDialog callConfirmDialog = new CallConfirmDialog(context);
        callConfirmDialog.showDialog("失败原因", payFailedReason, "我知道了", null, new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
    }
}
