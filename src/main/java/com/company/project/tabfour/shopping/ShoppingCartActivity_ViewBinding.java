/*
 * Adds this activity's views to the base list-screen bindings: the select-all ImageView, the total
 * TextView and the checkout layout. The base class constructor runs first and its unbind runs
 * last. A click on ivCheck is routed to the activity's onClick.
 */
package com.company.project.tabfour.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.company.project.R;
import com.company.project.main.view.MyBaseListActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShoppingCartActivity_ViewBinding extends MyBaseListActivity_ViewBinding {
    /**
     * Cleared in unbind; a second unbind finds it null and throws.
     */
    private ShoppingCartActivity target12;

    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View checkView;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target12) {
        this(target12, target12.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        ShoppingCartActivity target12 = this.target12;
        if (target12 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target12 = null;

        target12.ivCheck = null;

        target12.tvTotal = null;

        target12.closeAccount = null;

        // Removes the listener before dropping the reference, so the view no longer calls back
        // into the activity.
        checkView.setOnClickListener(null);
        checkView = null;

        // The base bindings are released after this class's own fields.
        super.unbind();
    }

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target12, View source) {
        // The base constructor binds the shared list-screen views before this class adds its own.
        super(target12, source);

        this.target12 = target12;

        View view;
        view = Utils.findRequiredView(source, R.id.ivCheck, "field 'ivCheck' and method 'onClick'");
        target12.ivCheck = Utils.castView(view, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        checkView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap toggles
        // select-all only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target12.onClick(source);
            }
        });

        target12.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);

        target12.closeAccount = Utils.findRequiredViewAsType(source, R.id.close_account, "field 'closeAccount'", RelativeLayout.class);
    }
}
