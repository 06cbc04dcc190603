/*
 * Connects the forget-password layout to the activity's annotated fields and routes the three
 * clickable views to its onClick. The constructor looks up each view by id, failing if one is
 * missing or of the wrong type. It keeps the clickable views and attaches debouncing listeners to
 * them. unbind reverses every step and may be called only once per binding.
 */
package com.company.project.tabfour.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind clears it first so that a second call can be detected.
     */
    private ForgetPasswordActivity target;

    private View lvCaptchaCodeView;
    private View getPhoneCodeBtnView;
    private View btSubmitView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the root for all lookups, so setContentView must already
        // have run on the target.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", EditText.class);
        target.etCaptchaCode = Utils.findRequiredViewAsType(source, R.id.etCaptchaCode, "field 'etCaptchaCode'", EditText.class);

        // The description names both the field and the method, so an error about a missing view
        // says which binding needs it.
        View v = Utils.findRequiredView(source, R.id.lvCaptchaCode, "field 'lvCaptchaCode' and method 'onClick'");
        target.lvCaptchaCode = Utils.castView(v, R.id.lvCaptchaCode, "field 'lvCaptchaCode'", ImageView.class);
        this.lvCaptchaCodeView = v;
        // Debouncing drops rapid repeat taps, so one tap produces one onClick.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        v = Utils.findRequiredView(source, com.company.project.R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn' and method 'onClick'");
        target.getPhoneCodeBtn = Utils.castView(v, com.company.project.R.id.getPhoneCodeBtn, "field 'getPhoneCodeBtn'", Button.class);
        this.getPhoneCodeBtnView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);

        // btSubmit has no field; only its view is kept, so that its listener can be cleared in
        // unbind.
        v = Utils.findRequiredView(source, com.company.project.R.id.btSubmit, "method 'onClick'");
        this.btSubmitView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind fails fast instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds views after unbinding.
        target.etPhone = null;
        target.etPhoneCode = null;
        target.etCaptchaCode = null;
        target.lvCaptchaCode = null;
        target.getPhoneCodeBtn = null;
        target.etPassword = null;

        // Listeners are removed from the stored views so they stop calling into the activity.
        this.lvCaptchaCodeView.setOnClickListener(null);
        this.lvCaptchaCodeView = null;
        this.getPhoneCodeBtnView.setOnClickListener(null);
        this.getPhoneCodeBtnView = null;
        this.btSubmitView.setOnClickListener(null);
        this.btSubmitView = null;
    }
}
