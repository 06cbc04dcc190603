/*
 * Connects NewRealNameActivity's annotated fields to views in its layout and routes clicks on
 * eleven views to the activity's onClick. The constructor looks up each view by id and assigns the
 * eleven field-backed views to the activity. It also keeps every clickable view in a field of its
 * own, and unbind later clears both. The activity's onClick switches on the clicked view's id, so
 * every id wired here needs a matching case there.
 */
package com.company.project.tabfour.realname;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class NewRealNameActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private NewRealNameActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View view2131296271;
    private View view2131296684;
    private View view2131296685;
    private View view2131296686;
    private View view2131296794;
    private View view2131296795;
    private View view2131296806;
    private View view2131296807;
    private View view2131297300;
    private View view2131297301;
    private View view2131297306;

    @UiThread
    public NewRealNameActivity_ViewBinding(NewRealNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewRealNameActivity_ViewBinding(final NewRealNameActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field or method when the id is
        // missing from the layout. A layout change therefore shows up at bind time rather than as
        // a null later.
        view = Utils.findRequiredView(source, R.id.ab_right, "field 'tvRightText' and method 'onClick'");
        target.tvRightText = Utils.castView(view, R.id.ab_right, "field 'tvRightText'", TextView.class);
        view2131296271 = view;
        // Butter Knife's debouncing listener ignores further clicks until its reset runs on the
        // main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are assigned without a listener.
        target.tvFullName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvFullName, "field 'tvFullName'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvBankCard, "field 'tvBankCard'", TextView.class);
        view = Utils.findRequiredView(source, com.company.project.R.id.tvBank, "field 'tvBank' and method 'onClick'");
        target.tvBank = Utils.castView(view, com.company.project.R.id.tvBank, "field 'tvBank'", TextView.class);
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.tvBankAddress, "field 'tvBankAddress' and method 'onClick'");
        target.tvBankAddress = Utils.castView(view, com.company.project.R.id.tvBankAddress, "field 'tvBankAddress'", TextView.class);
        view2131297301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivIDCardFront = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivIDCardFront, "field 'ivIDCardFront'", ImageView.class);
        target.ivIDCardBackground = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivIDCardBackground, "field 'ivIDCardBackground'", ImageView.class);
        target.ivBankCardFront = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivBankCardFront, "field 'ivBankCardFront'", ImageView.class);
        target.ivBankCardBackground = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivBankCardBackground, "field 'ivBankCardBackground'", ImageView.class);
        view = Utils.findRequiredView(source, com.company.project.R.id.tvBankNet, "field 'tvBankNet' and method 'onClick'");
        target.tvBankNet = Utils.castView(view, com.company.project.R.id.tvBankNet, "field 'tvBankNet'", TextView.class);
        view2131297306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views have no field in the activity and are looked up only to forward their
        // clicks.
        view = Utils.findRequiredView(source, com.company.project.R.id.ivChooseBank, "method 'onClick'");
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.ivChooseBankAddress, "method 'onClick'");
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container rows for the photo slots take the tap, not the ImageViews inside them.
        view = Utils.findRequiredView(source, com.company.project.R.id.llIDCardFront, "method 'onClick'");
        view2131296807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llIDCardBackground, "method 'onClick'");
        view2131296806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llBankCardFront, "method 'onClick'");
        view2131296795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llBankCardBackground, "method 'onClick'");
        view2131296794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.ivChooseBankNet, "method 'onClick'");
        view2131296686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws if called a second time. It clears the activity's view fields and removes every
     * listener, so the views no longer reach the activity through their listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewRealNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRightText = null;
        target.tvFullName = null;
        target.tvIdCard = null;
        target.tvBankCard = null;
        target.tvBank = null;
        target.tvBankAddress = null;
        target.ivIDCardFront = null;
        target.ivIDCardBackground = null;
        target.ivBankCardFront = null;
        target.ivBankCardBackground = null;
        target.tvBankNet = null;

        view2131296271.setOnClickListener(null);
        view2131296271 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
        view2131297301.setOnClickListener(null);
        view2131297301 = null;
        view2131297306.setOnClickListener(null);
        view2131297306 = null;
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296795.setOnClickListener(null);
        view2131296795 = null;
        view2131296794.setOnClickListener(null);
        view2131296794 = null;
        view2131296686.setOnClickListener(null);
        view2131296686 = null;
    }
}
