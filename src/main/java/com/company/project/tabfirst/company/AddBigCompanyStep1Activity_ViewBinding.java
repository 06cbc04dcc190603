/*
 * Connects an AddBigCompanyStep1Activity to the views of its layout. The constructor looks up each
 * required view by id, stores nine of them in the activity's fields, and routes clicks on five
 * views to the activity's single onClick method. Those five clicked views are also kept in private
 * fields here so that unbind can detach their listeners. Construction must happen after the
 * activity's layout is in its window, and unbind may be called only once.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class AddBigCompanyStep1Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AddBigCompanyStep1Activity target;

    /**
     * Searches from the window's decor view, so the layout must already be set on the activity, or
     * the first required lookup throws.
     */
    @UiThread
    public AddBigCompanyStep1Activity_ViewBinding(AddBigCompanyStep1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBigCompanyStep1Activity_ViewBinding(AddBigCompanyStep1Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, using the description string, when the id
        // is absent, so a layout missing any of these ids fails during binding rather than later
        // through a null field.
        view = Utils.findRequiredView(source, R.id.ab_right, "field 'tvRightText' and method 'onClick'");
        target.tvRightText = Utils.castView(view, R.id.ab_right, "field 'tvRightText'", TextView.class);
        rightTextView = view;
        // Every clickable view gets its own debouncing listener, but all of them call the same
        // target.onClick, so the activity must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // R.id and com.company.project.R.id refer to the same imported class, so the mixed
        // spellings resolve to the same ids.
        target.tvFullName = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvFullName, "field 'tvFullName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
        target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvVerifyCode, "field 'tvVerifyCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn' and method 'onClick'");
        target.getPhoneCodeBtn = Utils.castView(view, R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn'", Button.class);
        getPhoneCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivIDCardFront = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivIDCardFront, "field 'ivIDCardFront'", ImageView.class);
        target.ivIDCardBackground = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivIDCardBackground, "field 'ivIDCardBackground'", ImageView.class);
        target.ivBankCardAndUser = Utils.findRequiredViewAsType(source, com.company.project.R.id.ivBankCardAndUser, "field 'ivBankCardAndUser'", ImageView.class);
        // The three containers from here on are bound only for clicks and have no activity field,
        // so the reference kept here is the only way to remove their listeners.
        view = Utils.findRequiredView(source, com.company.project.R.id.llIDCardFront, "method 'onClick'");
        idCardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llIDCardBackground, "method 'onClick'");
        idCardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.company.project.R.id.llBankCardAndUser, "method 'onClick'");
        bankCardUserView = view;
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
        AddBigCompanyStep1Activity target = this.target;
        // Clearing this.target first makes any repeated unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRightText = null;
        target.tvFullName = null;
        target.tvPhone = null;
        target.tvIdCard = null;
        target.tvVerifyCode = null;
        target.getPhoneCodeBtn = null;
        target.ivIDCardFront = null;
        target.ivIDCardBackground = null;
        target.ivBankCardAndUser = null;

        // Removing the listeners drops the views' hold on the anonymous listeners, which capture
        // the activity. These fields are dereferenced without checks, so unbind is valid only
        // after the constructor finished.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        getPhoneCodeView.setOnClickListener(null);
        getPhoneCodeView = null;
        idCardFrontView.setOnClickListener(null);
        idCardFrontView = null;
        idCardBackView.setOnClickListener(null);
        idCardBackView = null;
        bankCardUserView.setOnClickListener(null);
        bankCardUserView = null;
    }

    private View rightTextView;
    private View getPhoneCodeView;
    private View idCardFrontView;
    private View idCardBackView;
    private View bankCardUserView;
}
