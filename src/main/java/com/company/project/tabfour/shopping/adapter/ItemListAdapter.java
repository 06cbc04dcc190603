/*
 * Shows shopping cards as RecyclerView rows and reports row clicks to a listener. setData copies a
 * new list in and refreshes every row, and onBindViewHolder fills each row from its ShoppingCard.
 * For available cards it wires the check, minus and plus views to the ItemActionListener given
 * through setItemListener, while cards out of stock or marked not buyable are dimmed and badged
 * instead. Clicks only report to the listener and the adapter changes no card itself, so new
 * values show only after the list is set again.
 */
package com.company.project.tabfour.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfour.model.ShoppingCard;

import shared.app.base.ui.helper.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    /**
     * Used in onBindViewHolder to fetch the foreground drawables.
     */
    public Context context;
    /**
     * The adapter's own list: setData copies entries into it, so later changes to the caller's
     * list show only after another setData.
     */
    private List<ShoppingCard> items = new ArrayList<>();
    private ItemQuantityListener quantityListener;
    /**
     * Null until setItemListener; every click handler checks it, so clicks before that do nothing.
     */
    private ItemActionListener itemListener;

    public ItemListAdapter(Context context, ItemQuantityListener listener) {
        this.quantityListener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * List.get throws for an index outside 0..getItemCount()-1.
     */
    public ShoppingCard getItem(int index) {
        return items == null ? null : items.get(index);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving the RecyclerView to attach it.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shopping_card_item_new, parent, false));
    }

    /**
     * list must not be null, since addAll would throw on it. Clearing first makes the rows exactly
     * the new list, and notifyDataSetChanged rebinds all of them.
     */
    public void setData(List<ShoppingCard> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // A null card returns before any text, image or listener is set on the holder.
        final ShoppingCard card = items.get(position);
        if (card == null) {
            return;
        }
        holder.tvName.setText(card.name);
        ImageLoader.load(card.path, R.mipmap.goods_placeholder, holder.ivIcon);
        holder.propDetail.setText(card.propDetail);
        // U+00A5 is the yen/yuan sign, so a price of 12.5 is shown as "¥12.5".
        holder.tvPrice.setText("\u00A5" + card.price);
        // Appending "" turns the number into text; if quantity is an int, passing it alone would
        // pick the setText overload that takes a resource id.
        holder.quantity.setText(card.quantity + "");
        // The check image only reflects card.isCheck; changing that flag is left to the listener.
        if (card.isCheck) {
            holder.ivCheck.setImageResource(R.mipmap.radio_select);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.radio_unselect);
        }
        // A row is unavailable when stock is zero or canBuy is "0"; for example inventoryNum 5
        // with canBuy "1" takes the else branch.
        if (card.inventoryNum == 0 || card.canBuy.equals("0")) {
            // Unavailable rows have their check, minus and plus listeners cleared.
            holder.ivCheck.setOnClickListener(null);
            holder.move.setOnClickListener(null);
            holder.add.setOnClickListener(null);
            // A gray foreground over the row plus the visible sold-out badge mark the card as
            // unavailable.
            holder.frame.setForeground(context.getResources().getDrawable(R.drawable.bg_round_gray));
            holder.iv_sold_out.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the foreground and the badge visibility because holders are
            // reused: an available card bound into a holder last used for a sold-out card must
            // undo the gray and the badge.
            holder.frame.setForeground(context.getResources().getDrawable(R.drawable.bg_round_white));
            holder.iv_sold_out.setVisibility(View.GONE);
            // New listeners are made on each bind so they capture this card and this position.
            holder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // position is the value captured at bind time, not one read again at click
                        // time.
                        itemListener.onCheckClick(holder.itemView, card, position);
                    }
                }
            });
            holder.move.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemListener != null) {
                        // false reports a decrease, and the plus handler below passes true.
                        itemListener.onQuantityChanged(card, false);
                    }
                }
            });
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onQuantityChanged(card, true);
                    }
                }
            });
        }
        // The long-press handler is set for every row, unavailable ones included, and returns true
        // so the press is consumed even with no listener.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemLongClick(holder.itemView, position);
                }
                return true;
            }
        });
    }

    /**
     * Passing null stops click reporting, since each handler checks for null.
     */
    public void setItemListener(ItemActionListener listener) {
        itemListener = listener;
    }

    //    listener事件
    public interface ItemActionListener {
        /**
         * isAdd is true for the plus view and false for the minus view.
         */
        void onQuantityChanged(ShoppingCard card, boolean isAdd);

        /**
         * position is the index the row had when it was bound.
         */
        void onItemLongClick(View view, int position);

        void onCheckClick(View view, ShoppingCard card, int position);
    }

    public interface ItemQuantityListener {
        void onQuantityChanged(ShoppingCard card, boolean isAdd);
    }

    /**
     * Holds the row's views so onBindViewHolder can update them without looking them up again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCheck)
        public ImageView ivCheck;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        /**
         * tvName uses the id from com.company.project.R rather than this module's R; the id must exist
         * in that resource set.
         */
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
        @BindView(R.id.frame)
        public FrameLayout frame;
        @BindView(R.id.iv_sold_out)
        public ImageView iv_sold_out;

        /**
         * Fields are filled here with findViewById, without calling ButterKnife.bind. A missing id
         * leaves a field null, and a view of another type fails the cast.
         */
        public ItemViewHolder(View view) {
            super(view);
            ivCheck = (ImageView) view.findViewById(R.id.ivCheck);
            ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            tvName = (TextView) view.findViewById(com.company.project.R.id.tvName);
            propDetail = (TextView) view.findViewById(R.id.propDetail);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            move = (TextView) view.findViewById(R.id.move);
            quantity = (TextView) view.findViewById(R.id.quantity);
            add = (TextView) view.findViewById(R.id.add);
            frame = (FrameLayout) view.findViewById(R.id.frame);
            iv_sold_out = (ImageView) view.findViewById(R.id.iv_sold_out);
        }
    }
}
