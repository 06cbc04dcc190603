/*
 * Connects FaceRegisterActivity's annotated fields and click handler to the views of its layout;
 * this is the class ButterKnife.bind(this) looks up for that activity. The constructor finds each
 * view by id, assigns it to the activity's public fields, and routes clicks on the captcha image,
 * the code button and the submit button into the activity's onClick. unbind reverses this once,
 * clearing the fields and the listeners.
 */
package com.company.project.tabfirst.myshare;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class FaceRegisterActivity_ViewBinding implements Unbinder {
    private FaceRegisterActivity target;
    private View lvCaptchaCodeView;
    private View btnValideCodeView;
    private View btnSubmitView;

    @UiThread
    public FaceRegisterActivity_ViewBinding(FaceRegisterActivity target) {
        // Uses the window's decor view as root, so every id is searched across the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceRegisterActivity_ViewBinding(final FaceRegisterActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception naming the field if the id is absent or has another
        // view type, so layout changes must keep these ids and view classes.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.etCaptchaCode = Utils.findRequiredViewAsType(source, com.company.project.R.id.etCaptchaCode, "field 'etCaptchaCode'", EditText.class);
        view = Utils.findRequiredView(source, com.company.project.R.id.lvCaptchaCode, "field 'lvCaptchaCode' and method 'onClick'");
        target.lvCaptchaCode = Utils.castView(view, com.company.project.R.id.lvCaptchaCode, "field 'lvCaptchaCode'", ImageView.class);
        // Kept so that unbind can remove the listener later.
        lvCaptchaCodeView = view;
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvValideCode = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvValideCode, "field 'tvValideCode'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvPassword, "field 'tvPassword'", TextView.class);
        view = Utils.findRequiredView(source, com.company.project.R.id.btnValideCode, "field 'btnValideCode' and method 'onClick'");
        target.btnValideCode = Utils.castView(view, com.company.project.R.id.btnValideCode, "field 'btnValideCode'", Button.class);
        btnValideCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The activity has no field for btnSubmit, only a click route, so only the view reference
        // is stored here.
        view = Utils.findRequiredView(source, com.company.project.R.id.btnSubmit, "method 'onClick'");
        btnSubmitView = view;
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
        FaceRegisterActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etCaptchaCode = null;
        target.lvCaptchaCode = null;
        target.tvValideCode = null;
        target.tvPassword = null;
        target.btnValideCode = null;

        // The listeners are removed so that the views no longer hold the activity after unbinding.
        lvCaptchaCodeView.setOnClickListener(null);
        lvCaptchaCodeView = null;
        btnValideCodeView.setOnClickListener(null);
        btnValideCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
