/*
 * Binds the view fields of a PerformanceByDayAdapter.ViewHolder to views found in its row layout,
 * and clears them again in unbind. The constructor looks up every view under the given source
 * view. unbind may run only once after construction, and it nulls every field it set, so the
 * holder no longer refers to the row's views.
 */
package com.company.project.tabthree.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class PerformanceByDayAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled in. unbind sets this to null, and a second unbind uses
     * that to detect the repeat call.
     */
    private PerformanceByDayAdapter.ViewHolder target;

    @UiThread
    public PerformanceByDayAdapter$ViewHolder_ViewBinding(PerformanceByDayAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not a
        // TextView, so the layout must contain all nine text views. The quoted string names the
        // field in that error.
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
        target.tvTitleValue1 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue1, "field 'tvTitleValue1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
        target.tvTitleValue2 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue2, "field 'tvTitleValue2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
        target.tvTitleValue3 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue3, "field 'tvTitleValue3'", TextView.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'tvTitle4'", TextView.class);
        target.tvTitleValue4 = Utils.findRequiredViewAsType(source, R.id.tvTitleValue4, "field 'tvTitleValue4'", TextView.class);
        // The two row containers only have to exist; they need not be of any particular class, so
        // they are stored as plain View.
        target.llView1 = Utils.findRequiredView(source, R.id.llView1, "field 'llView1'");
        target.llView2 = Utils.findRequiredView(source, R.id.llView2, "field 'llView2'");
        // optional views, may be absent from the layout
        target.llView3 = source.findViewById(R.id.llView3);
        target.llView4 = source.findViewById(R.id.llView4);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerformanceByDayAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views, including the optional
        // ones, which may already be null.
        target.tvDay = null;
        target.tvTitle1 = null;
        target.tvTitleValue1 = null;
        target.tvTitle2 = null;
        target.tvTitleValue2 = null;
        target.tvTitle3 = null;
        target.tvTitleValue3 = null;
        target.tvTitle4 = null;
        target.tvTitleValue4 = null;
        target.llView1 = null;
        target.llView2 = null;
        target.llView3 = null;
        target.llView4 = null;
    }
}
