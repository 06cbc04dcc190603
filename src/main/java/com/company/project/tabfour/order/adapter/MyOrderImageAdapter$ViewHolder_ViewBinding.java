/*
 * Connects the single ivIcon field of MyOrderImageAdapter.ViewHolder to the image view of one
 * thumbnail cell and clears it again on unbind, which may run only once.
 */
package com.company.project.tabfour.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyOrderImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyOrderImageAdapter.ViewHolder target;

    @UiThread
    public MyOrderImageAdapter$ViewHolder_ViewBinding(MyOrderImageAdapter.ViewHolder target, View source) {
        this.target = target;

        // The thumbnail layout, activity_order_detail_image, must contain an ImageView with this
        // id, or construction fails.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderImageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
    }
}
