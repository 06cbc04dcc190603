/*
 * Shows one merchandise order. It reads the order id from the launching intent and fetches the
 * merchandise detail. It then fills the consignee, order number, payment method, delivery time and
 * money fields, and loads the item list into the adapter. Refresh and load-more are disabled, so
 * the screen shows a single fetched response. The server's order id is stored for the copy button.
 */
package com.company.project.tabfour.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseListActivity;
import com.company.project.tabfirst.model.OrderDetailMerchdise;
import com.company.project.tabfour.model.ShoppingCard;
import com.company.project.tabfour.model.body.BodyOrderDetail;
import com.company.project.tabfour.order.adapter.OrderDetaiMerchdiseAdapter;

import lib.common.view.adapter.BaseListAdapter;
import lib.base.ui.util.ToastUtils;
import lib.frame.common.ui.view.ListViewUtils;

public class OrderDetailMerchdiseActivity extends MyBaseListActivity implements OrderDetaiMerchdiseAdapter.SelectionListener {
    @BindView(com.company.project.R.id.listView)
    public ListView listView;
    @BindView(R.id.tvOrderNo)
    public TextView tvOrderNo;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvReturnMoneyTime)
    public TextView tvReturnMoneyTime;
    @BindView(R.id.tvOrderDeliveryTime)
    public TextView tvOrderDeliveryTime;
    @BindView(com.company.project.R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvCopy)
    public TextView tvCopy;
    /**
     * Holds the id of the loaded order; copyOrderNo copies this value.
     */
    private String orderId = "";

    @Override
    public void loadData(boolean isRefresh) {
        String orderId = getIntent().getStringExtra("orderId");

        BodyOrderDetail body = new BodyOrderDetail(orderId);
        RequestClient.getInstance().getMerchandiseOrder(body).subscribe(
                new ProgressSubscriber<OrderDetailMerchdise>(mContext) {
                    @Override
                    public void onNext(OrderDetailMerchdise orderDetail) {
                        super.onNext(orderDetail);
                        tvName.setText(orderDetail.consignee + "   " + orderDetail.consigneePhone);
                        tvAddress.setText(orderDetail.consigneeAddress);
                        OrderDetailMerchdiseActivity.this.orderId = orderDetail.id;
                        tvOrderNo.setText("订单编号：" + orderDetail.id);
                        tvCreateTime.setText("下单时间：" + orderDetail.createTime);
                        // On this screen the view named for delivery time carries the payment
                        // method, and the return-money view carries the delivery time. The label
                        // text decides what each view shows.
                        if (!TextUtils.isEmpty(orderDetail.payWay))
                            tvOrderDeliveryTime.setText("支付方式：" + orderDetail.payWay);
                        else
                            tvOrderDeliveryTime.setText("支付方式：");
                        if (!TextUtils.isEmpty(orderDetail.deliveryTime))
                            tvReturnMoneyTime.setText("发货时间：" + orderDetail.deliveryTime);
                        else
                            tvReturnMoneyTime.setText("发货时间：");
                        shopTotal.setText(""+orderDetail.productTotalMoney);
                        fee.setText(""+orderDetail.expressFee);
                        // The total is the product sum plus the express fee, e.g. 100.00 and 8.00
                        // show 108.00. Both values must be non-null for the add call.
                        total.setText(""+orderDetail.productTotalMoney.add(orderDetail.expressFee));
                        adapter.setData(orderDetail.merchandiseInfoList);
                        // Runs after setData, so the item rows it sizes to are already in the
                        // adapter.
                        ListViewUtils.adjustHeightToContent(listView);
                    }
                });
    }

    @OnClick({R.id.tvCopy})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tvCopy: {
                copyOrderNo();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the bound ids among the window's views, so the layout must already
        // be in place when this runs.
        ButterKnife.bind(this);

        this.mRefreshLayout.setEnableRefresh(false);
        this.mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    public void onSelectionChanged(ShoppingCard shoppingCard, boolean isChecked) {

    }

    @Override
    public BaseListAdapter createAdapter() {
        return new OrderDetaiMerchdiseAdapter(mContext,this);
    }

    /**
     * These money views are bound like the fields above, even though they are declared after the
     * methods.
     */
    @BindView(R.id.shop_total)
    public TextView shopTotal;
    @BindView(R.id.fee)
    public TextView fee;
    @BindView(R.id.total)
    public TextView total;

    /**
     * Copies the stored order id as plain text under an empty label, then confirms with a toast.
     */
    public void copyOrderNo() {
        ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        systemService.setPrimaryClip(ClipData.newPlainText("", orderId));
        ToastUtils.showShort("复制成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_merchdise;
    }
}
