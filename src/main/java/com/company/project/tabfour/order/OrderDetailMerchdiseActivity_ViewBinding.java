/*
 * Looks up each view the order detail page needs in the source view, casts it and stores it in the
 * target activity's field, and wires the copy label's clicks to the activity's onClick. The
 * superclass binds first and is unbound last, so the base list bindings surround this class's own.
 * unbind drops every view reference and the listener so the activity no longer holds the layout,
 * and it can run only once.
 */
package com.company.project.tabfour.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.company.project.R;
import com.company.project.main.view.MyBaseListActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the material order's own views and its copy button, on top of the list that
 * MyBaseListActivity binds.
 */
public class OrderDetailMerchdiseActivity_ViewBinding extends MyBaseListActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private OrderDetailMerchdiseActivity target;
    /**
     * Kept so unbind can detach the click listener it attached.
     */
    private View copyView;

    @UiThread
    public OrderDetailMerchdiseActivity_ViewBinding(OrderDetailMerchdiseActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type. A layout change that drops any of these ids therefore fails here, at bind
        // time.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvReturnMoneyTime = Utils.findRequiredViewAsType(source, R.id.tvReturnMoneyTime, "field 'tvReturnMoneyTime'", TextView.class);
        target.tvOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDeliveryTime, "field 'tvOrderDeliveryTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // The copy label is looked up once and used both for the field and for the click listener.
        copyView = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(copyView, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        // The debouncing listener ignores repeat clicks until the main thread next processes its
        // queue, then forwards the clicked view to the activity's onClick.
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
        target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailMerchdiseActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.listView = null;
        target.tvOrderNo = null;
        target.tvCreateTime = null;
        target.tvReturnMoneyTime = null;
        target.tvOrderDeliveryTime = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvCopy = null;
        target.shopTotal = null;
        target.fee = null;
        target.total = null;
        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        copyView.setOnClickListener(null);
        copyView = null;
        super.unbind();
    }
}
