/*
 * Shows the user's orders in a paged pull-to-refresh list and sends each order to payment,
 * logistics, deletion or a detail screen according to its status code. Paging uses the keyword
 * field as a cursor. requestOrders sends it, and showOrders replaces the list when it is empty or
 * appends otherwise, then moves it to the last loaded order's creation time. Pull-to-refresh
 * clears the cursor before requesting, while load-more reuses it. Deletion goes through a confirm
 * dialog and DeleteOrderCallback, which calls back into removeOrder.
 */
package com.company.project.tabfour.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseListActivity;
import com.company.project.tabfirst.model.Order;
import com.company.project.tabfour.model.body.BodyOrderList;
import com.company.project.tabfour.order.adapter.MyOrderAdapter;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import lib.common.view.adapter.BaseListAdapter;
import lib.base.ui.util.ToastUtils;
import lib.app.core.ui.dialog.CallConfirmDialog;

import java.util.List;

public class MyOrderActivity extends MyBaseListActivity implements MyOrderAdapter.OrderActionListener {

    private void onPullRefresh(RefreshLayout layout) {
        Log.d("1213 ", keyword);
        this.pageIndex = this.getFirstPageIndex();
        // An empty cursor requests the first page and makes showOrders replace the adapter's data
        // instead of appending to it.
        keyword = "";
        this.requestOrders(false, keyword);
    }

    private void onPullLoadMore(RefreshLayout layout) {
        if (this.isLoadMoreEnabled()) {
            // pageIndex only advances while load-more is enabled; the request itself is keyed by
            // the keyword cursor that showOrders stored.
            ++this.pageIndex;
        }

        this.requestOrders(false, keyword);
    }

    @Override
    public void onPayClick(Order order) {
        // orderStatus must be non-null here because isEmpty is called on it; statuses matched by
        // none of the branches below do nothing.
        if (!order.orderStatus.isEmpty()) {
            if ("01".equals(order.orderStatus)) {
                Intent intent = new Intent(this, ChoosePayActivity.class);
                intent.putExtra("price", order.productTotalMoney);
                intent.putExtra("order", order);
                // Request code 100 is what onActivityResult checks to close this screen after a
                // successful payment.
                this.startActivityForResult(intent, 100);
            } else {
                if ("07".equals(order.orderStatus)) {
                    // A self-pickup marker in either courier field ends here with a toast, before
                    // the null check, so no logistics screen opens.
                    if ("自提".equals(order.courierNumber) || "自提".equals(order.courierCompany)) {
                        ToastUtils.showLong("货物已自提，如有疑问请咨询在线客服");
                        return;
                    }

                    // Both courier fields are passed to the logistics screen, so a missing one
                    // stops here with a short error toast.
                    if (order.courierNumber == null || order.courierCompany == null) {
                        ToastUtils.showShort("数据异常");
                        return;
                    }

                    Intent intent2 = new Intent(this, OrderLogisticsActivity.class);
                    intent2.putExtra("kddh", order.courierNumber);
                    intent2.putExtra("express", order.courierCompany);
                    this.startActivity(intent2);
                } else {
                    if ("03".equals(order.orderStatus) || "10".equals(order.orderStatus)) {
                        String orderId = order.id;
                        // Statuses 03 and 10 ask for confirmation first; the callback keeps both
                        // the id for the request and the Order so the row can be removed once the
                        // server answers.
                        new CallConfirmDialog(mContext).showConfirm("提示", "确认删除订单吗？", "删除", "取消", new DeleteOrderCallback(this, orderId, order));
                    }

                }
            }
        }
    }

    @Override
    public void onItemClicked(Object clicked) {
        MyOrderActivity activity = this;
        Object item = clicked;
        Order order = (Order)item;
        // Only statuses 04, 06, 07 and 08 open a detail screen. Order type 03 goes to the
        // merchandise detail and any other type to the device detail, each given the order id.
        // Both fields must be non-null.
        if (order.orderStatus.equals("06")||order.orderStatus.equals("07")||
                order.orderStatus.equals("08")||
                order.orderStatus.equals("04")) {
            if (order.orderType.equals("03")) {
                Intent intent = new Intent(activity, OrderDetailMerchdiseActivity.class);
                intent.putExtra("orderId",order.id);
                activity.startActivity(intent);
            }else {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                intent.putExtra("orderId",order.id);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void loadData(boolean showProgress) {
        // Sends the current cursor as it is, so this reuses whatever position showOrders last
        // stored rather than resetting it.
        BodyOrderList body = new BodyOrderList(keyword, "" + pageSize);
        RequestClient.getInstance().orderList(body).subscribe(new ProgressSubscriber<Object>(this.mContext, showProgress) {
            @Override
            public void onError(Throwable e) {
                // Both the refresh and load-more indicators are stopped on failure, since either
                // gesture may have started the request.
                super.onError(e);
                MyOrderActivity.this.mRefreshLayout.finishRefresh();
                MyOrderActivity.this.mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object result) {
                List orders = JSON.parseArray(result.toString(), Order.class);
                MyOrderActivity.this.showOrders(orders);
            }
        });
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new MyOrderAdapter(mContext, this);
    }

    @Override
    public void onItemClick(Order order) {
        MyOrderActivity activity = this;
        Order order2 = order;
        if (order2.orderStatus.equals("06")||order2.orderStatus.equals("07")||
                order2.orderStatus.equals("08")||
                order2.orderStatus.equals("04")) {
            if (order2.orderType.equals("03")) {
                Intent intent = new Intent(activity, OrderDetailMerchdiseActivity.class);
                intent.putExtra("orderId",order2.id);
                activity.startActivity(intent);
            }else {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                intent.putExtra("orderId",order2.id);
                activity.startActivity(intent);
            }
        }
    }


    public void showOrders(List<Order> orders) {
        this.mRefreshLayout.finishRefresh();
        this.mRefreshLayout.finishLoadMore();
        // A full page means more may follow: with pageSize 10, ten orders enable load-more, while
        // seven orders or a null list disable it.
        if (orders != null && orders.size() == this.pageSize) {
            this.mRefreshLayout.setEnableLoadMore(true);
        } else {
            this.mRefreshLayout.setEnableLoadMore(false);
        }

        // keyword must be non-null here. An empty cursor means a fresh first page, so the data is
        // replaced; any stored cursor means a later page, so it is appended.
        if (keyword .equals("")) {
            this.adapter.setData(orders);
        } else {
            this.adapter.addData(orders);
        }
        // the creation time of the last loaded order is the cursor for the next page
        if (orders != null && orders.size() > 0){
            keyword = orders.get(orders.size() - 1).createTime;
        }
        if (this.adapter != null && this.adapter.getData() != null && this.adapter.getData().size() > 0) {
            this.listView.setVisibility(View.VISIBLE);
            this.emptyDataView.setVisibility(View.GONE);
        } else {
            this.listView.setVisibility(View.GONE);
            this.emptyDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the first adapter row whose id equals the removed order's id and refreshes the
     * adapter. If that was the last row, it swaps in the empty view. Nothing happens when the list
     * is already empty.
     */
    public void removeOrder(Order removed) {
        if (this.adapter != null && this.adapter.getData() != null && this.adapter.getData().size() > 0) {
            List orders = this.adapter.getData();
            int i = 0;
            while (i < orders.size()) {
                Order order = (Order) orders.get(i);
                if (removed.id.equals(order.id)) {
                    // The loop breaks right after removal, so the index never walks past the
                    // shortened list.
                    this.adapter.getData().remove(order);
                    this.adapter.notifyDataSetChanged();
                    break;
                } else {
                    ++i;
                }
            }

            if (this.adapter != null && this.adapter.getData() != null && this.adapter.getData().size() > 0) {
                this.listView.setVisibility(View.VISIBLE);
                this.emptyDataView.setVisibility(View.GONE);
            } else {
                this.listView.setVisibility(View.GONE);
                this.emptyDataView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result code is ignored.
        if (resultCode == -1) {
            // Returning from the payment screen closes this list; any other successful result
            // reloads it from the first page.
            if (requestCode == 100) {
                this.finish();
            } else {
                keyword = "";
                this.requestOrders(false, keyword);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.listView.setBackgroundColor(this.getResources().getColor(R.color.theme_bg_color));
        // Refresh restarts from the first page, and load-more continues from the stored cursor.
        this.mRefreshLayout.setOnRefreshListener((layout) -> {
            this.onPullRefresh(layout);
        });
        this.mRefreshLayout.setOnLoadMoreListener((layout) -> {
            this.onPullLoadMore(layout);
        });
    }

    /**
     * Shared by refresh, load-more and activity results. createTime is the paging cursor, and
     * pageSize is sent as text, e.g. 10 as "10".
     */
    public void requestOrders(boolean showProgress, String createTime) {
        Log.d("1213 CreateTime", createTime);
        BodyOrderList body = new BodyOrderList(createTime, "" + this.pageSize);
        RequestClient.getInstance().orderList(body).subscribe(new ProgressSubscriber<Object>(this.mContext, showProgress) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyOrderActivity.this.mRefreshLayout.finishRefresh();
                MyOrderActivity.this.mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object result) {
                List orders = JSON.parseArray(result.toString(), Order.class);
                MyOrderActivity.this.showOrders(orders);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list_view_with_refresh;
    }

    @Override
    public String getTitleText() {
        return "我的订单";
    }
}
