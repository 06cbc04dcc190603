/*
 * Connects TerminalDetailActivity's annotated text views and list to its layout and sends taps on
 * the accumulated-amount label to its onClick; unbind clears these links. A missing view fails at
 * bind time with an error that names the field or method it was needed for.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TerminalDetailActivity_ViewBinding implements Unbinder
{
    private TerminalDetailActivity target;

    /**
     * Kept only so unbind can remove its click listener; the activity has no field for this label.
     */
    private View viewAllTransactionMoney;

    @UiThread
    public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target)
    {
        // Searches the whole window, so setContentView must already have run; the activity binds
        // right after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TerminalDetailActivity_ViewBinding(final TerminalDetailActivity target, View source)
    {
        this.target = target;

        View view;
        target.mTvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'mTvDeviceNum'", TextView.class);
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mTvCashBackTime = Utils.findRequiredViewAsType(source, R.id.tv_cashBackTime, "field 'mTvCashBackTime'", TextView.class);
        target.mTvUserType = Utils.findRequiredViewAsType(source, R.id.tv_userType, "field 'mTvUserType'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
        target.mTvBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_bindStatus, "field 'mTvBindStatus'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Only a click handler is bound to this view, so the error description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.tv_allTransactionMoney, "method 'onClick'");
        viewAllTransactionMoney = view;
        // Debounced, so rapid repeat taps are dropped before they reach onClick; each tap that
        // gets through starts an amount request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * A second call throws. The first call nulls the target, then the view fields, then detaches
     * the label's listener.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        TerminalDetailActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvDeviceNum = null;
        target.mTvOrderNum = null;
        target.mTvCashBackTime = null;
        target.mTvUserType = null;
        target.mTvUserName = null;
        target.mTvBindStatus = null;
        target.mRecyclerView = null;

        viewAllTransactionMoney.setOnClickListener(null);
        viewAllTransactionMoney = null;
    }
}
