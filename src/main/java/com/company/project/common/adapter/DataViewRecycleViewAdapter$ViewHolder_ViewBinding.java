/*
 * Assigns the data-item holder's picIv ImageView and nameTv TextView from the item view by id, and
 * nulls both in unbind. Both lookups are required, so a layout without either id fails at
 * construction. The stored target marks the binding as live; unbind clears it first, so a second
 * unbind throws.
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

public class DataViewRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DataViewRecycleViewAdapter.ViewHolder target;

    @UiThread
    public DataViewRecycleViewAdapter$ViewHolder_ViewBinding(DataViewRecycleViewAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.picIv = Utils.findRequiredViewAsType(view, R.id.picIv, "field 'picIv'", ImageView.class);
        viewHolder.nameTv = Utils.findRequiredViewAsType(view, R.id.nameTv, "field 'nameTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        DataViewRecycleViewAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.picIv = null;
        viewHolder.nameTv = null;
    }
}
