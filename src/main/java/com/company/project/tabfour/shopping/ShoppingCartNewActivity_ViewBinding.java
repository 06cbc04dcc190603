/*
 * Connects ShoppingCartNewActivity's annotated views and click handler: the constructor looks up
 * each view under a root view, stores refreshLayout, ivCheck, tvTotal and closeAccount on the
 * activity, and routes clicks on ivCheck, close_account and tvCheck to its onClick. unbind undoes
 * this once, nulling the fields and listeners.
 */
package com.company.project.tabfour.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingCartNewActivity_ViewBinding implements Unbinder {
    private ShoppingCartNewActivity target;

    private View ivCheckView;
    private View closeAccountView;
    private View tvCheckView;

    @UiThread
    public ShoppingCartNewActivity_ViewBinding(ShoppingCartNewActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout;
        // it has to run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartNewActivity_ViewBinding(final ShoppingCartNewActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has another type; the description
        // string names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, com.company.project.R.id.ivCheck, "field 'ivCheck' and method 'onClick'");
        target.ivCheck = Utils.castView(view, com.company.project.R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        ivCheckView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, com.company.project.R.id.total, "field 'tvTotal'", TextView.class);
        view = Utils.findRequiredView(source, com.company.project.R.id.close_account, "field 'closeAccount' and method 'onClick'");
        target.closeAccount = Utils.castView(view, com.company.project.R.id.close_account, "field 'closeAccount'", RelativeLayout.class);
        closeAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvCheck has no field, only the click route, so only its View is kept for unbinding.
        view = Utils.findRequiredView(source, com.company.project.R.id.tvCheck, "method 'onClick'");
        tvCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartNewActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.ivCheck = null;
        target.tvTotal = null;
        target.closeAccount = null;

        // Clearing the listeners stops the views from referencing the activity.
        ivCheckView.setOnClickListener(null);
        ivCheckView = null;
        closeAccountView.setOnClickListener(null);
        closeAccountView = null;
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
    }
}
