/*
 * Lists the merchandise lines of an order's detail screen as a ListView-style adapter over
 * OrderDetailMerchdise.InfoList. getView reuses a row view and its tag-held ViewHolder, or
 * inflates adapter_order_meichdise_item when none is offered. bind copies the picture, name,
 * properties, price and quantity into the row. The constructor stores the given context in the
 * inherited field that inflation uses, so the adapter must be built with a non-null context.
 */
package com.company.project.tabfour.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.Order;
import com.company.project.tabfirst.model.OrderDetailMerchdise;
import com.company.project.tabfour.model.ShoppingCard;

import lib.app.core.ui.dialog.CallConfirmDialog;
import shared.app.base.ui.helper.ImageLoader;
import lib.common.view.adapter.BaseListAdapter;

/**
 * <p>类描述：订单详情子项的展示</p>
 */

public class OrderDetaiMerchdiseAdapter extends BaseListAdapter<OrderDetailMerchdise.InfoList> {
    private SelectionListener selectionListener;
    public OrderDetaiMerchdiseAdapter(Context context, SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
        this.context = context;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row inflates and binds the views once. Later uses take the holder
        // back from the view's tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_order_meichdise_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each call rebinds all five views, so a reused row carries nothing over from its previous
        // item.
        holder.bind(getItem(position));
        return view;
    }
    public class ViewHolder {
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.propDetail)
        public TextView propDetail;

        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.quantity)
        public TextView quantity;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * item must be non-null because its fields are read without a check.
         */
        public void bind(final OrderDetailMerchdise.InfoList item) {
            tvName.setText(item.name);
            ImageLoader.load(item.path, R.mipmap.goods_placeholder, ivIcon);
            propDetail.setText(item.propDetail);
            // Concatenation: price 8 and quantity 2 show "¥8" and "x 2".
            tvPrice.setText("¥" + item.price);
            quantity.setText("x " + item.quantity);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(ShoppingCard shoppingCard, boolean isSelected);
    }
    private void showPayFailedDialog(Order orderItem) {
        final CallConfirmDialog callConfirmDialog = new CallConfirmDialog(context);
        callConfirmDialog.showDialog("失败原因", orderItem.payFailedReason, "我知道了", null, new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
    }
}
