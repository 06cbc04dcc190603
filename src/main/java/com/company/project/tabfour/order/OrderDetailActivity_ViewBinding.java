/*
 * Connects OrderDetailActivity's annotated fields to views. The constructor finds each required
 * view by id in the source view, casts it to TextView and stores it on the activity. It also gives
 * the copy view a debouncing click listener that forwards to the activity's onClick. unbind undoes
 * this by nulling every field and the listener, and it may run only once per binding.
 */
package com.company.project.tabfour.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.company.project.R;
import com.company.project.main.view.MyBaseRecycleViewActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding extends MyBaseRecycleViewActivity_ViewBinding {
    private OrderDetailActivity target;
    private View copyView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Without an explicit source, views are searched from the window's decor view, which
        // covers the whole activity.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        OrderDetailActivity activity = this.target;
        if (activity == null) {
            // A second unbind finds target already null and throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.tvOrderNo = null;
            activity.tvCreateTime = null;
            activity.tvOrderDeliveryTime = null;
            activity.tvReturnMoneyTime = null;
            activity.tvDeviceActiveNum = null;
            activity.tvName = null;
            activity.tvAddress = null;
            activity.tvCopy = null;
            // The listener is removed through the kept view reference, so the view no longer holds
            // the activity through the forwarding listener.
            this.copyView.setOnClickListener(null);
            this.copyView = null;
            super.unbind();
        }
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDeliveryTime, "field 'tvOrderDeliveryTime'", TextView.class);
        target.tvReturnMoneyTime = Utils.findRequiredViewAsType(source, R.id.tvReturnMoneyTime, "field 'tvReturnMoneyTime'", TextView.class);
        target.tvDeviceActiveNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceActiveNum, "field 'tvDeviceActiveNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // tvCopy is looked up as a plain View first, so the same reference serves both the field
        // cast and the click listener.
        View view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        this.copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }
}
