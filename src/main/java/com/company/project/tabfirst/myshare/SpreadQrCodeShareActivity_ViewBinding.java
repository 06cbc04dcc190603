/*
 * Connects SpreadQrCodeShareActivity's annotated fields and its onClick handler to the layout's
 * views, found from the window's decor view by default. The action-bar share text and the
 * save-image view both send clicks to onClick, while the card, the QR image and the text views are
 * only assigned to fields. unbind may run once; it nulls the activity's fields and removes both
 * click listeners.
 */
package com.company.project.tabfirst.myshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class SpreadQrCodeShareActivity_ViewBinding implements Unbinder {
    private SpreadQrCodeShareActivity target;
    private View abRightView;
    private View abSaveImgView;

    @UiThread
    public SpreadQrCodeShareActivity_ViewBinding(SpreadQrCodeShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpreadQrCodeShareActivity_ViewBinding(final SpreadQrCodeShareActivity target, View source) {
        this.target = target;

        View view;
        // ab_right is both a field and a click source, so its view is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.ab_right, "field 'rightTextView' and method 'onClick'");
        target.rightTextView = Utils.castView(view, R.id.ab_right, "field 'rightTextView'", TextView.class);
        abRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.registerCodeIv = Utils.findRequiredViewAsType(source, com.company.project.R.id.registerCodeIv, "field 'registerCodeIv'", ImageView.class);
        // llShareView is kept as a plain View, so any layout type works as long as the id exists.
        target.llShareView = Utils.findRequiredView(source, com.company.project.R.id.llShareView, "field 'llShareView'");
        target.tvAccount = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        // ab_saveImg is looked up only for its click route; no field on the activity holds it.
        view = Utils.findRequiredView(source, com.company.project.R.id.ab_saveImg, "method 'onClick'");
        abSaveImgView = view;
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
        SpreadQrCodeShareActivity target = this.target;
        // Clearing the target first makes a repeat call fail instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightTextView = null;
        target.registerCodeIv = null;
        target.llShareView = null;
        target.tvAccount = null;
        target.tvName = null;
        target.tvPhone = null;

        // Removing the listeners stops the retained views from keeping the activity reachable.
        abRightView.setOnClickListener(null);
        abRightView = null;
        abSaveImgView.setOnClickListener(null);
        abSaveImgView = null;
    }
}
