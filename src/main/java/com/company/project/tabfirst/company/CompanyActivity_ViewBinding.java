/*
 * Butter Knife binding for CompanyActivity. The constructor finds each required view in the source
 * tree and assigns it to the activity's fields. The search icon and the add-menu icon both get a
 * debouncing listener that forwards to the activity's single onClick. unbind nulls those fields
 * and detaches both listeners, and it may run only once.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.company.project.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyActivity_ViewBinding implements Unbinder {
    private CompanyActivity target;
    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View abRightView;
    private View addMenuView;

    @UiThread
    public CompanyActivity_ViewBinding(CompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
        this.target = target;

        target.navView = Utils.findRequiredView(source, R.id.layout_ab, "field 'navView'");
        // The description string goes into the error thrown when the view is missing. This one
        // view is both the rightImgView field and an onClick source.
        View view = Utils.findRequiredView(source, com.company.project.R.id.ab_right, "field 'rightImgView' and method 'onClick'");
        target.rightImgView = Utils.castView(view, com.company.project.R.id.ab_right, "field 'rightImgView'", ImageView.class);
        this.abRightView = view;
        // DebouncingOnClickListener drops rapid repeat taps and forwards to target.onClick, which
        // tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.imgPopAddMenu, "field 'imgPopAddMenu' and method 'onClick'");
        target.imgPopAddMenu = Utils.castView(view2, R.id.imgPopAddMenu, "field 'imgPopAddMenu'", ImageView.class);
        this.addMenuView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mTabLayout = Utils.findRequiredViewAsType(source, com.company.project.R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, com.company.project.R.id.viewPager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyActivity target = this.target;
        // A second unbind throws rather than running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.navView = null;
        target.rightImgView = null;
        target.imgPopAddMenu = null;

        target.mTabLayout = null;
        target.viewpager = null;

        // Listeners are detached so the views no longer call into the activity after unbinding.
        abRightView.setOnClickListener(null);
        this.abRightView = null;
        addMenuView.setOnClickListener(null);
        this.addMenuView = null;
    }
}
