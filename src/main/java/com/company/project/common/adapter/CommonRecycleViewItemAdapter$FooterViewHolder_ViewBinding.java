/*
 * Connects the footer holder's title field to the TextView with id tvTitle inside the holder's
 * item view, and later clears it. The constructor does the lookup once. unbind may be called only
 * one time, because it nulls the stored target and a second call finds null and throws.
 */
package com.company.project.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class CommonRecycleViewItemAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private CommonRecycleViewItemAdapter.FooterViewHolder target;

    @UiThread
    public CommonRecycleViewItemAdapter$FooterViewHolder_ViewBinding(CommonRecycleViewItemAdapter.FooterViewHolder footerViewHolder, View view) {
        this.target = footerViewHolder;
        footerViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommonRecycleViewItemAdapter.FooterViewHolder footerViewHolder = this.target;
        if (footerViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        footerViewHolder.tvTitle = null;
    }
}
