/*
 * Butter Knife binding for CompanyInsertTypeActivity. Each of the three option rows is looked up
 * as a RelativeLayout, stored on the activity and given a debouncing listener that forwards to the
 * one onClick. unbind nulls the fields and detaches all three listeners, and it throws if called
 * twice.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyInsertTypeActivity_ViewBinding implements Unbinder {
    private CompanyInsertTypeActivity target;
    /**
     * The clicked views are kept here so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View commonInputView;
    private View fastInputView;
    private View selfInputView;

    @UiThread
    public CompanyInsertTypeActivity_ViewBinding(CompanyInsertTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyInsertTypeActivity_ViewBinding(final CompanyInsertTypeActivity target, View source) {
        this.target = target;

        // Each view is looked up, cast to RelativeLayout, remembered and given a listener that
        // forwards to target.onClick. A missing or wrongly typed view throws with the given
        // description.
        View view3 = Utils.findRequiredView(source, R.id.common_input, "field 'commonInput' and method 'onClick'");
        target.commonInput = Utils.castView(view3, R.id.common_input, "field 'commonInput'", RelativeLayout.class);
        this.commonInputView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.fast_input, "field 'fastInput' and method 'onClick'");
        target.fastInput = Utils.castView(view2, R.id.fast_input, "field 'fastInput'", RelativeLayout.class);
        this.fastInputView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.self_input, "field 'selfInput' and method 'onClick'");
        target.selfInput = Utils.castView(view1, R.id.self_input, "field 'selfInput'", RelativeLayout.class);
        this.selfInputView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyInsertTypeActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commonInput = null;
        target.fastInput = null;
        target.selfInput = null;

        // Detaching the listeners stops clicks from reaching the activity after unbinding.
        commonInputView.setOnClickListener(null);
        this.commonInputView = null;
        fastInputView.setOnClickListener(null);
        this.fastInputView = null;
        selfInputView.setOnClickListener(null);
        this.selfInputView = null;
    }
}
