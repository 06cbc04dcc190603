/*
 * Builds shopping card rows for a list adapter built on BaseListAdapter. getView inflates a row
 * only when no recycled view is given, keeps its ViewHolder in the view's tag, and reuses it
 * later. The plus and minus views report to a ShoppingCardQuantityListener, and ViewHolder.bind
 * fills the texts, image and check state from the card. The context field it sets is not declared
 * in this class.
 */
package com.company.project.tabfour.shopping.adapter;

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
import com.company.project.tabfour.model.ShoppingCard;

import lib.app.core.ui.dialog.CallConfirmDialog;
import shared.app.base.ui.helper.ImageLoader;
import lib.common.view.adapter.BaseListAdapter;

public class ShoppingCardAdapter extends BaseListAdapter<ShoppingCard> {

    /**
     * May be null, in which case plus and minus clicks do nothing.
     */
    private ShoppingCardQuantityListener listener;

    public ShoppingCardAdapter(Context context, ShoppingCardQuantityListener listener) {
        this.listener = listener;
        // getView uses this context to inflate rows, so it must be set before the first row is
        // built.
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row gets a holder stored in its tag, and a recycled row gets its holder back
        // from that tag, so each row view pairs with exactly one holder.
        if (convertView == null) {
            // Inflating with a null root means the row's root layout params are not taken from the
            // list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shopping_card_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShoppingCard card = getItem(position);
        // Listeners are replaced on every call, so a recycled row reports the card it now shows,
        // not the one it showed before.
        holder.move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQuantityChanged(card, false);
                }
            }
        });

        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQuantityChanged(card, true);
                }
            }
        });
        // bind reads fields of the card directly, so the card must not be null.
        holder.bind(card);
        return convertView;
    }


    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder {
        @BindView(R.id.ivCheck)
        public ImageView ivCheck;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(R.id.propDetail)
        public TextView propDetail;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.move)
        public TextView move;
        @BindView(R.id.quantity)
        public TextView quantity;
        @BindView(R.id.add)
        public TextView add;

        public ViewHolder(View view) {
            // Fills the @BindView fields from the row view; a missing required view throws here.
            ButterKnife.bind(this, view);
        }

        public void bind(ShoppingCard order) {
            tvName.setText(order.name);
            ImageLoader.load(order.path, R.mipmap.goods_placeholder, ivIcon);
            propDetail.setText(order.propDetail);
            // U+00A5 prefix, so a price of 8 is shown as "¥8".
            tvPrice.setText("\u00A5" + order.price);
            // Appending "" passes text to setText, so a number is not taken for a resource id.
            quantity.setText(order.quantity + "");
            if (order.isCheck) {
                ivCheck.setImageResource(R.mipmap.radio_select);
            } else {
                ivCheck.setImageResource(R.mipmap.radio_unselect);
            }
        }
    }

    /**
     * 弹窗显示失败原因
     */
    private void showFailedReasonDialog(Order order) {
        CallConfirmDialog callConfirmDialog = new CallConfirmDialog(context);
        // The confirm callback is empty, so pressing the button triggers no action in this class.
        callConfirmDialog.show("失败原因", order.payFailedReason, "我知道了", null, new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
    }

    public interface ShoppingCardQuantityListener {
        /**
         * isAdd is true for the plus view and false for the minus view.
         */
        void onQuantityChanged(ShoppingCard shoppingCard, boolean isAdd);
    }
}
