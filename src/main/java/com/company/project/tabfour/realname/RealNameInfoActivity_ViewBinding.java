/*
 * Connects RealNameInfoActivity.listView to the view with id listView, and releases it again on
 * unbind.
 */
package com.company.project.tabfour.realname;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class RealNameInfoActivity_ViewBinding implements Unbinder {
    private RealNameInfoActivity target;

    @UiThread
    public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target) {
        // With no explicit root, the activity window's decor view is used to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameInfoActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.listView = null;
    }

    @UiThread
    public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target, View source) {
        this.target = target;

        // Fails with an exception if the layout lacks R.id.listView or the view is not an
        // ExpandableListView.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
    }
}
