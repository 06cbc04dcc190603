/*
 * Connects the activity's views to its fields and click handler. Each view is looked up by id
 * under a root view and assigned to the target's fields. Clicks on the submit text, the barcode
 * icon and the image row all go through DebouncingOnClickListener to target.onClick, which tells
 * them apart by view id. unbind undoes this by nulling the fields and clearing the listeners, and
 * it can succeed only once.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddBigCompanyStep4Activity_ViewBinding implements Unbinder {
    private AddBigCompanyStep4Activity target;

    /**
     * These references are kept so unbind can remove their click listeners.
     */
    private View viewRightText;
    private View viewBarCode;
    private View viewTusnCode;

    @UiThread
    public AddBigCompanyStep4Activity_ViewBinding(AddBigCompanyStep4Activity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBigCompanyStep4Activity_ViewBinding(final AddBigCompanyStep4Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ab_right, "field 'tvRightText' and method 'onClick'");
        target.tvRightText = Utils.castView(view, R.id.ab_right, "field 'tvRightText'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvManchineSN = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvManchineSN, "field 'tvManchineSN'", TextView.class);
        target.ivTusnCode = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivTusnCode, "field 'ivTusnCode'", ImageView.class);
        view = Utils.findRequiredView(source, com.company.project.R.id.ivBarCode, "method 'onClick'");
        viewBarCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llTusnCode, "method 'onClick'");
        viewTusnCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBigCompanyStep4Activity target = this.target;
        // A second call finds target already null and throws, since the views were cleared the
        // first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRightText = null;
        target.tvManchineSN = null;
        target.ivTusnCode = null;

        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewBarCode.setOnClickListener(null);
        viewBarCode = null;
        viewTusnCode.setOnClickListener(null);
        viewTusnCode = null;
    }
}
