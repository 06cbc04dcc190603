/*
 * Connects the five view fields of OrderDetaiMerchdiseAdapter.ViewHolder to one merchandise row
 * and clears them on unbind. The binding is reached through ButterKnife.bind in that holder's
 * constructor, and unbind may run only once.
 */
package com.company.project.tabfour.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class OrderDetaiMerchdiseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderDetaiMerchdiseAdapter.ViewHolder target;

    @UiThread
    public OrderDetaiMerchdiseAdapter$ViewHolder_ViewBinding(OrderDetaiMerchdiseAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup fails at once if adapter_order_meichdise_item lacks the id or holds a
        // different view class, so the adapter's bind never sees a missing view.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
        target.propDetail = Utils.findRequiredViewAsType(source, R.id.propDetail, "field 'propDetail'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetaiMerchdiseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so any second call hits the guard above.
        this.target = null;
        target.ivIcon = null;
        target.tvName = null;
        target.propDetail = null;
        target.tvPrice = null;
        target.quantity = null;
    }
}
