/*
 * Connects AddShopInfoActivity to its layout: it finds the right action-bar view, stores it as the
 * activity's rightTextView and routes its clicks to the activity's onClick. unbind clears the
 * field, detaches the listener and throws if it is called twice.
 */
package com.company.project.tabfirst.shop.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class AddShopInfoActivity_ViewBinding implements Unbinder {
    private AddShopInfoActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View sourceView;

    @UiThread
    public AddShopInfoActivity_ViewBinding(AddShopInfoActivity target) {
        // With no explicit root, lookups search the whole window, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddShopInfoActivity_ViewBinding(AddShopInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ab_right, "field 'rightTextView' and method 'onClick'");
        target.rightTextView = Utils.castView(view, R.id.ab_right, "field 'rightTextView'", TextView.class);
        sourceView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
        // page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddShopInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightTextView = null;

        // Detaching the listener drops its captured reference to the activity, so the view no
        // longer calls onClick.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
