/*
 * Shows one device order. It reads the order id from the launching intent, fetches the detail,
 * fills the header text views and hands the terminal list to the base list. Views are bound by
 * ButterKnife in onCreate. Refresh and load-more are both switched off, so the screen shows a
 * single fetched response. The id returned by the server is kept for the copy button.
 */
package com.company.project.tabfour.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.model.OrderDetail;
import com.company.project.tabfour.model.body.BodyOrderDetail;
import com.company.project.tabfour.order.adapter.OrderDetailAdapter;

import common.list.adapter.base.BaseListAdapter2;
import lib.base.ui.util.ToastUtils;

public class OrderDetailActivity extends MyBaseRecycleViewActivity {
    @BindView(R.id.tvOrderNo)
    public TextView tvOrderNo;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvOrderDeliveryTime)
    public TextView tvOrderDeliveryTime;

    @BindView(R.id.tvReturnMoneyTime)
    public TextView tvReturnMoneyTime;
    @BindView(R.id.tvDeviceActiveNum)
    public TextView tvDeviceActiveNum;
    @BindView(com.company.project.R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvCopy)
    public TextView tvCopy;

    /**
     * Holds the id from the last loaded detail; copyOrderNo puts this value on the clipboard.
     */
    private String orderId = "";


    @Override
    public void loadData(boolean showProgress) {
        String orderId = getIntent().getStringExtra("orderId");
        BodyOrderDetail body = new BodyOrderDetail(orderId);
        RequestClient.getInstance().getOrderDetail(body).subscribe(new ProgressSubscriber<OrderDetail>(this.mContext) {
            @Override
            public void onNext(OrderDetail detail) {
                super.onNext(detail);
                tvName.setText(detail.consignee + "   " + detail.consigneePhone);
                tvAddress.setText(detail.consigneeAddress);
                OrderDetailActivity.this.orderId = detail.id;
                tvOrderNo.setText("订单编号：" + detail.id);
                tvCreateTime.setText("订单创建时间：" + detail.createTime);
                // A missing delivery or rebate time leaves the label with no value instead of
                // printing null.
                if (!TextUtils.isEmpty(detail.deliveryTime))
                    tvOrderDeliveryTime.setText("发货确认时间：" + detail.deliveryTime);
                else
                    tvOrderDeliveryTime.setText("发货确认时间：");

                if (detail.rebateValidEndTime == null || detail.rebateValidEndTime.isEmpty()) {
                    tvReturnMoneyTime.setText("返现截止时间：");
                } else {
                    tvReturnMoneyTime.setText("返现截止时间：" + detail.rebateValidEndTime);
                }
                // The rebate count is shown only when the device status list has entries;
                // otherwise 0 is shown, whatever reachStandardNums holds.
                if (detail.getShowDeviceStatusList().size() > 0) {
                    tvDeviceActiveNum.setText("返现台数：" + detail.reachStandardNums);
                } else {
                    tvDeviceActiveNum.setText("返现台数：" + 0);
                }

                setListData(detail.terminalInfoList);
                // Load-more is disabled again after the data arrives, because the detail is a
                // single response with no further pages.
                mRefreshLayout.setEnableLoadMore(false);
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
    public BaseListAdapter2 createAdapter() {
        return new OrderDetailAdapter();
    }
    /**
     * Copies the stored order id as plain text under an empty label, then confirms with a toast.
     */
    public void copyOrderNo() {
        ClipboardManager systemService = (ClipboardManager) this.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        systemService.setPrimaryClip(ClipData.newPlainText("", this.orderId));
        ToastUtils.showShort("复制成功");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }
}
