/*
 * Binds ShopsInfoActivity's action-bar image, tab layout and view pager, and routes clicks on the
 * image to the activity's onClick. unbind nulls all three fields, removes the click listener and
 * throws if the binding was already cleared.
 */
package com.company.project.tabfirst.shop.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

public class ShopsInfoActivity_ViewBinding implements Unbinder {
    private ShopsInfoActivity target;

    /**
     * The clickable view, kept so that unbind can detach its listener.
     */
    private View sourceView;

    @UiThread
    public ShopsInfoActivity_ViewBinding(ShopsInfoActivity target) {
        // This searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopsInfoActivity_ViewBinding(ShopsInfoActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; the cast throws if the view is
        // not an ImageView.
        view = Utils.findRequiredView(source, R.id.ab_right, "field 'rightAddImgView' and method 'onClick'");
        target.rightAddImgView = Utils.castView(view, R.id.ab_right, "field 'rightAddImgView'", ImageView.class);
        sourceView = view;
        // Rapid repeat clicks are ignored, so one tap opens a single AddShopInfoActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each of these lookups throws if the id is missing or the view has a different type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopsInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightAddImgView = null;
        target.mTabLayout = null;
        target.viewpager = null;

        // Removing the listener releases the reference it holds to the activity.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
