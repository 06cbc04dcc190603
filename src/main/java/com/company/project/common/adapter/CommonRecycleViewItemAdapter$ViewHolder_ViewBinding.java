/*
 * Fills the five view fields of the plain item holder from its item view and nulls them again in
 * unbind. The binder keeps the holder as its target between the two calls, and unbind checks that
 * reference, so unbinding twice throws IllegalStateException.
 */
package com.company.project.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class CommonRecycleViewItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommonRecycleViewItemAdapter.ViewHolder target;

    @UiThread
    public CommonRecycleViewItemAdapter$ViewHolder_ViewBinding(CommonRecycleViewItemAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // tvTitleValue1 and tvTitleValue are distinct ids; bindData writes the same value text to
        // both and shows only one of them at a time.
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        viewHolder.tvTitleValue1 = Utils.findRequiredViewAsType(view, R.id.tvTitleValue1, "field 'tvTitleValue1'", TextView.class);
        viewHolder.llValue = Utils.findRequiredView(view, R.id.llValue, "field 'llValue'");
        viewHolder.tvTitleValue = Utils.findRequiredViewAsType(view, R.id.tvTitleValue, "field 'tvTitleValue'", TextView.class);
        // ivArrow and llValue are required too: if either id is missing from the layout,
        // construction throws instead of leaving a null field.
        viewHolder.ivArrow = Utils.findRequiredViewAsType(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommonRecycleViewItemAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tvTitle = null;
        viewHolder.tvTitleValue1 = null;
        viewHolder.llValue = null;
        viewHolder.tvTitleValue = null;
        viewHolder.ivArrow = null;
    }
}
