/*
 * Connects the eleven view fields of MyOrderAdapter.ViewHolder to the views of one order row and
 * later clears them. MyOrderAdapter's ViewHolder constructor reaches this through
 * ButterKnife.bind, so every listed id must exist in adapter_my_order_item_mul with the matching
 * view class. After unbind, the holder's fields are null, and a second unbind throws.
 */
package com.company.project.tabfour.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private MyOrderAdapter.ViewHolder target;

    @UiThread
    public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
        // The nested RecyclerView that holds the order's picture strip is required like the text
        // views. A layout without it fails here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
        target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
        target.tvproductNums = Utils.findRequiredViewAsType(source, R.id.tvproductNums, "field 'tvproductNums'", TextView.class);
        // ll_item is the row container that MyOrderAdapter uses as the whole-row click target.
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the guard above catches any
        // later call even if nulling fails partway.
        this.target = null;

        target.tvNo = null;
        target.tvPayStatus = null;
        target.recyclerView = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvPrice1 = null;
        target.btnPay = null;
        target.tvOrderDate = null;
        target.ivQuestion = null;
        target.tvproductNums = null;
        target.ll_item = null;
    }
}
