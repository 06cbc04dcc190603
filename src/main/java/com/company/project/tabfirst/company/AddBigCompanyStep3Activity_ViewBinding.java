/*
 * Connects AddBigCompanyStep3Activity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, fails if one is missing or has the wrong type, and assigns
 * it to the activity. The title-bar button and the two card areas get listeners that forward to
 * target.onClick, and their views are kept here so unbind can detach them. unbind nulls the
 * activity fields and listeners, and a second call throws.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class AddBigCompanyStep3Activity_ViewBinding implements Unbinder {
    private AddBigCompanyStep3Activity target;

    private View rightTextView;
    private View bankCardFrontView;
    private View bankCardBackgroundView;

    @UiThread
    public AddBigCompanyStep3Activity_ViewBinding(AddBigCompanyStep3Activity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBigCompanyStep3Activity_ViewBinding(final AddBigCompanyStep3Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ab_right, "field 'tvRightText' and method 'onClick'");
        target.tvRightText = Utils.castView(view, R.id.ab_right, "field 'tvRightText'", TextView.class);
        this.rightTextView = view;
        // DebouncingOnClickListener filters rapid repeated taps before they reach onClick, which
        // still applies its own ClickGuard check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvFullName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvFullName, "field 'tvFullName'", TextView.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvBankCard, "field 'tvBankCard'", TextView.class);
        target.tvOpenBankAddress = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvOpenBankAddress, "field 'tvOpenBankAddress'", TextView.class);
        target.ivBankCardFront = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivBankCardFront, "field 'ivBankCardFront'", ImageView.class);
        target.ivBankCardBackground = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivBankCardBackground, "field 'ivBankCardBackground'", ImageView.class);
        view = Utils.findRequiredView(source, com.company.project.R.id.llBankCardFront, "method 'onClick'");
        this.bankCardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llBankCardBackground, "method 'onClick'");
        this.bankCardBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBigCompanyStep3Activity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRightText = null;
        target.tvFullName = null;
        target.tvBankCard = null;
        target.tvOpenBankAddress = null;
        target.ivBankCardFront = null;
        target.ivBankCardBackground = null;

        this.rightTextView.setOnClickListener(null);
        this.rightTextView = null;
        this.bankCardFrontView.setOnClickListener(null);
        this.bankCardFrontView = null;
        this.bankCardBackgroundView.setOnClickListener(null);
        this.bankCardBackgroundView = null;
    }
}
