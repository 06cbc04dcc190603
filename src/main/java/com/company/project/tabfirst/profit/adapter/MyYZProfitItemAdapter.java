/*
 * Displays a list of ReadyYzsyItemBean rows, each showing an amount, a period count, a use time
 * and a status. The row's colours and its arrow link depend on the item's status code. When a
 * holder is built it stores its Context in the adapter. bindData then uses that Context to look up
 * colours, and showFailReason uses it to open a dialog. Only status "03" makes the arrow
 * clickable; the click shows the item's audit contents in a confirm dialog.
 */
package com.company.project.tabfirst.profit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.ReadyYzsyItemBean;

import lib.app.core.ui.dialog.CallConfirmDialog;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class MyYZProfitItemAdapter extends BaseListAdapter2<ReadyYzsyItemBean> {

    /**
     * Shared by all holders and overwritten each time one is constructed; it stays null until the
     * first holder exists, so showFailReason and the colour lookups rely on createViewHolder
     * having run first.
     */
    private Context context;

    @Override
    public BaseListViewHolder<ReadyYzsyItemBean> createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return new ViewHolder(context, parent, R.layout.adapter_my_yz_profit_item_item);
    }

    public class ViewHolder extends BaseListViewHolder<ReadyYzsyItemBean> {
        @BindView(R.id.tvPayMoney)
        public TextView tvPayMoney;
        @BindView(R.id.tvcnt)
        public TextView tvcnt;
        @BindView(R.id.tvusetime)
        public TextView tvusetime;
        @BindView(R.id.tvState)
        public TextView tvState;
        @BindView(R.id.llArrow)
        public LinearLayout llArrow;
        @BindView(R.id.tvArrow)
        public TextView tvArrow;

        public ViewHolder(Context context, ViewGroup root, int layoutRes) {
            super(context, root, layoutRes);
            // Writes to the outer adapter's field, which the status branches and showFailReason
            // read later.
            MyYZProfitItemAdapter.this.context = context;
        }

        @Override
        public void bindData(final ReadyYzsyItemBean item, int position, ItemPayloads payloads) {

            // A null item returns before touching any view, so a reused row keeps whatever it
            // showed for its previous item.
            if (item != null) {
                // Appends the currency unit, so an extensionMoney of 12.5 shows as "12.5元"; the
                // period count becomes "共3期" for cnt 3.
                tvPayMoney.setText(item.extensionMoney + "元");
                tvcnt.setText("共" + item.cnt + "期");
                tvusetime.setText(item.usetime);
                tvState.setText(item.statusTemp);
            } else {
                return;
            }

            // Rows are recycled, so visibility and click state are reset before the status
            // branches; without this, a row that once held a "03" item would keep its fail-reason
            // listener.
            llArrow.setVisibility(View.VISIBLE);
            llArrow.setOnClickListener(null);
            llArrow.setClickable(false);
            // Status "02" colours both the state and the arrow blue; "04" makes the state black
            // with a blue arrow; "03" makes both red and adds a click; "01" uses the theme colour
            // and hides the arrow. Any other code leaves the arrow visible with the text and
            // colour from the row's last bind.
            if ("02".equals(item.status)) {
                tvState.setTextColor(MyYZProfitItemAdapter.this.context.getResources().getColor(R.color.common_text_blue1));
                tvArrow.setText("查看扣款明细 >");
                tvArrow.setTextColor(MyYZProfitItemAdapter.this.context.getResources().getColor(R.color.common_text_blue1));
            } else if ("04".equals(item.status)) {
                tvState.setTextColor(MyYZProfitItemAdapter.this.context.getResources().getColor(R.color.common_text_black1));
                tvArrow.setText("查看扣款明细 >");
                tvArrow.setTextColor(MyYZProfitItemAdapter.this.context.getResources().getColor(R.color.common_text_blue1));
            } else if ("03".equals(item.status)) {
                tvState.setTextColor(MyYZProfitItemAdapter.this.context.getResources().getColor(R.color.common_text_red1));
                tvArrow.setText("查看失败原因 >");
                tvArrow.setTextColor(MyYZProfitItemAdapter.this.context.getResources().getColor(R.color.common_text_red1));
                llArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is final so the listener can read its auditContents when clicked.
                        showFailReason(item.auditContents);
                    }
                });
            } else if ("01".equals(item.status)) {
                tvState.setTextColor(MyYZProfitItemAdapter.this.context.getResources().getColor(R.color.theme_color));
                llArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the reason in a confirm dialog with a fixed title and button label. The confirm
     * callback is empty, so pressing the button does nothing more than the dialog does on its own.
     */
    private void showFailReason(String tip) {
        CallConfirmDialog taskDialog = new CallConfirmDialog(context);
        taskDialog.show("失败原因", tip, "我知道了", null, new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
    }
}
