/*
 * Renders the user's order list as a ListView-style adapter over Order items. getView reuses row
 * views through a tag-held ViewHolder and reinstalls the click handlers for the current order.
 * ViewHolder.bind then sets the order number, status, date, picture strip, price, name and action
 * button from status and type codes. Pay-button taps and row taps go out through
 * OrderActionListener. A question icon or status tap opens a dialog with payFailedReason. The
 * inherited context field set by the constructor is used for inflation, colours, the inner layout
 * manager and dialogs.
 */
package com.company.project.tabfour.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.Order;
import com.company.project.tabfour.order.model.PicList;

import lib.app.core.ui.dialog.CallConfirmDialog;
import app.core.common.util.helper.ClickGuard;
import lib.common.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseListAdapter<Order> {
    /**
     * May be null. Each callback checks it, so taps are then ignored.
     */
    private OrderActionListener listener;

    public MyOrderAdapter(Context context, OrderActionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final Order order = getItem(position);
        ViewHolder holder;
        // Inflates only when the list offers no view to reuse and keeps the holder in the view's
        // tag. Reused views skip the ButterKnife lookup.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_my_order_item_mul, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Handlers are replaced on every call because a reused view would otherwise still report
        // the order of the position it showed before.
        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Called whichever label bind gave btnPay (pay, logistics or delete), so the
                    // listener has to branch on order.orderStatus itself.
                    listener.onPayClick(order);
                }
            }
        });
        holder.tvPayStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same condition that makes ivQuestion visible in bind, so a status tap opens the
                // dialog only when a reason exists to show.
                if ("03".equals(order.orderStatus) && order.payFailedReason != null && !order.payFailedReason.isEmpty())
                    showPayFailedDialog(order);
            }
        });
        holder.ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check here. The icon can only be tapped while visible, and bind shows it only
                // for status "03" with a non-empty reason.
                showPayFailedDialog(order);
            }
        });
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Row taps also require ClickGuard.isClickAllowed() to return true, so a tap
                    // it rejects is dropped.
                    if (ClickGuard.isClickAllowed()) {
                        listener.onItemClick(order);
                    }
                }
            }
        });
        // Runs after the handlers are set, so everything shown and clickable belongs to the same
        // order.
        holder.bind(order);
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.tvNo)
        public TextView tvNo;
        @BindView(R.id.tvPayStatus)
        public TextView tvPayStatus;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;

        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.tvPrice1)
        public TextView tvPrice1;
        @BindView(R.id.btnPay)
        public TextView btnPay;
        @BindView(R.id.tvOrderDate)
        public TextView tvOrderDate;
        @BindView(R.id.ivQuestion)
        public ImageView ivQuestion;
        @BindView(R.id.tvproductNums)
        public TextView tvproductNums;
        @BindView(R.id.ll_item)
        public LinearLayout ll_item;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Requires non-null orderType and orderStatus, and a non-null mPicList when orderType is
         * "03", because both are dereferenced without checks.
         */
        public void bind(final Order orderItem) {
            tvNo.setText(String.format("订单编号：%s", orderItem.id));
            tvPayStatus.setText(orderItem.orderStatusTemp);
            // Hidden first because the row may be reused. It is shown again only by the last check
            // in this method.
            ivQuestion.setVisibility(View.GONE);
            tvproductNums.setText(orderItem.productNums + "件");
            MyOrderImageAdapter myOrderImageAdapter = new MyOrderImageAdapter();
            // Taps on a picture ignore which picture was hit and report the whole order, the same
            // as a row tap.
            myOrderImageAdapter.setOnItemClickListener((item, position, viewId) -> dispatchItemClick(orderItem, item, position, viewId));
            // Frozen layout stops the strip from scrolling or relaying out on its own. Taps still
            // reach the image adapter's item listener.
            recyclerView.setLayoutFrozen(true);
            recyclerView.setAdapter(myOrderImageAdapter);
            // A new adapter and layout manager are created on every bind, so a reused row never
            // shows a previous order's pictures.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            List<PicList> mPicList = new ArrayList<>();
            // Type "03" gets one PicList per URL in mPicList, for example three URLs give three
            // thumbnails. Any other type gets a single thumbnail from productPic.
            if (orderItem.orderType.equals("03")) {
                for (int i = 0; i < orderItem.mPicList.size(); i++) {
                    PicList mpic = new PicList();
                    mpic.imagePath = orderItem.mPicList.get(i);
                    mPicList.add(mpic);
                }
                myOrderImageAdapter.setData(mPicList);
            } else {
                PicList mpic = new PicList();
                mpic.imagePath = orderItem.productPic;
                mPicList.add(mpic);
                myOrderImageAdapter.setData(mPicList);
            }

            // Both price views get the same text, for example "¥99.00". Only the visibility below
            // decides which of the two is seen.
            tvPrice.setText(String.format("¥%s", orderItem.productTotalMoney));
            tvPrice1.setText(String.format("¥%s", orderItem.productTotalMoney));
            if (orderItem.orderType.equals("03")) {
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice1.setVisibility(View.GONE);
            } else {
                // For types other than "03", the item count is always hidden and none of the later
                // checks show it again.
                tvPrice.setVisibility(View.GONE);
                tvproductNums.setVisibility(View.GONE);
                tvPrice1.setVisibility(View.VISIBLE);
            }
            // A single picture needs no item count
            if (orderItem.orderType.equals("03") && orderItem.mPicList.size() == 1) {
                tvproductNums.setVisibility(View.GONE);
            }
            // More than one item: show the count instead of the name
            if (orderItem.orderType.equals("03") && orderItem.productNums > 1) {
                // The three checks run in order and later ones win. With type "03", one picture
                // and productNums 2, the count is hidden above and shown again here. The name is
                // hidden here and then shown again by the final else, so both end up visible.
                tvproductNums.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.GONE);
            }
            // Several pictures hide the product name
            if (orderItem.orderType.equals("03") && orderItem.mPicList.size() > 1) {
                // For every type other than "03", and for "03" with zero or one picture, the name
                // is made visible, undoing the hide in the block above.
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setVisibility(View.VISIBLE);
            }
            if ("-96".equals(orderItem.productId)) {
                // Product id "-96" appends the count and a unit, so productName "A" with
                // productNums 2 gives "A2台".
                tvName.setText(String.format("%s%s台", orderItem.productName, orderItem.productNums));
            } else {
                tvName.setText(orderItem.productName);
            }
            tvOrderDate.setText(String.format("订单日期：%s", orderItem.createTime));
            // An empty status, like any status other than "01", "07" or "03", leaves the button
            // INVISIBLE, which keeps its layout space.
            if (!orderItem.orderStatus.isEmpty()) {
                if ("01".equals(orderItem.orderStatus)) {
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setText("去支付");
                    btnPay.setTextColor(context.getResources().getColor(R.color.red));
                    btnPay.setBackgroundResource(R.drawable.frame3_white_red);
                } else if ("07".equals(orderItem.orderStatus)) {
                    // Status "07" offers the logistics button only when a courier number exists.
                    // Otherwise the button is hidden.
                    if (orderItem.courierNumber != null && !orderItem.courierNumber.isEmpty()) {
                        btnPay.setVisibility(View.VISIBLE);
                        btnPay.setText("查看物流");
                        btnPay.setTextColor(context.getResources().getColor(R.color.black));
                        btnPay.setBackgroundResource(R.drawable.frame3_white_black);
                    } else {
                        btnPay.setVisibility(View.INVISIBLE);
                    }
                } else if ("03".equals(orderItem.orderStatus)) {
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setText("删除订单");
                    btnPay.setTextColor(context.getResources().getColor(R.color.red));
                    btnPay.setBackgroundResource(R.drawable.frame3_white_red);
                } else {
                    btnPay.setVisibility(View.INVISIBLE);
                }
            } else {
                btnPay.setVisibility(View.INVISIBLE);
            }

            // The only place ivQuestion is shown, matching the condition the tvPayStatus handler
            // checks.
            if ("03".equals(orderItem.orderStatus) && orderItem.payFailedReason != null && !orderItem.payFailedReason.isEmpty()) {
                ivQuestion.setVisibility(View.VISIBLE);
            }
        }

        /**
         * item, position and viewId are received but not used. Only the order and the click gate
         * matter.
         */
        private void dispatchItemClick(Order order, Object item, int position, int viewId) {
            if (listener != null) {
                if (ClickGuard.isClickAllowed()) {
                    listener.onItemClick(order);
                }
            }
        }
    }

    /**
     * The fourth argument is null and the confirm callback is empty, so confirming does nothing
     * further here.
     */
    private void showPayFailedDialog(Order orderItem) {
        final CallConfirmDialog callConfirmDialog = new CallConfirmDialog(context);
        callConfirmDialog.showDialog("失败原因", orderItem.payFailedReason, "我知道了", null, new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
    }

    /**
     * Implemented by the screen that owns the list. onPayClick serves every label of btnPay, and
     * onItemClick serves row and picture taps.
     */
    public interface OrderActionListener {
        void onPayClick(Order item);

        void onItemClick(Order item);
    }

}
