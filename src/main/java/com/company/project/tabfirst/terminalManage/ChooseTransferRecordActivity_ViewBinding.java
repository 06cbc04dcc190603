/*
 * Connects ChooseTransferRecordActivity's annotated fields to views in its layout and sends clicks
 * on the filter label and the arrow to its onClick; unbind reverses all of this. Every lookup uses
 * the required-view helpers, so a missing view id fails at bind time with an error that names the
 * field.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ChooseTransferRecordActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null while bound; unbind uses it to detect a second call.
     */
    private ChooseTransferRecordActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View viewFilterText;
    private View viewFilterIcon;

    @UiThread
    public ChooseTransferRecordActivity_ViewBinding(ChooseTransferRecordActivity target)
    {
        // Binds against the activity's whole window, so the content view must already be set; the
        // activity binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseTransferRecordActivity_ViewBinding(final ChooseTransferRecordActivity target, View source)
    {
        this.target = target;

        View view;
        target.mLLFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLLFilter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        viewFilterText = view;
        // Debounced listener that drops rapid repeat taps before they reach the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        // The arrow icon leads to the same onClick as the label, so either one opens the filter
        // popup.
        view = Utils.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter' and method 'onClick'");
        target.mIvFilter = Utils.castView(view, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
        viewFilterIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.company.project.R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyDataView = Utils.findRequiredView(source, com.company.project.R.id.emptyDataView, "field 'mEmptyDataView'");
    }

    /**
     * A second call throws. The first call clears the activity's view fields and detaches both
     * listeners, so the views no longer reach the activity.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        ChooseTransferRecordActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLLFilter = null;
        target.mTvFilter = null;
        target.mIvFilter = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyDataView = null;

        viewFilterText.setOnClickListener(null);
        viewFilterText = null;
        viewFilterIcon.setOnClickListener(null);
        viewFilterIcon = null;
    }
}
