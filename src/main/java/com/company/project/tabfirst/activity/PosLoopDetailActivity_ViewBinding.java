/*
 * Connects PosLoopDetailActivity's layout to its fields and click handler. The constructor looks
 * up each required view by id, stores it in the matching public field, and for each of the nine
 * clickable views adds a listener that forwards to the single onClick, which tells them apart by
 * view id. unbind then clears every field and listener. It implements Unbinder directly, with no
 * base binding to call.
 */
package com.company.project.tabfirst.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PosLoopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    private PosLoopDetailActivity target;

    /**
     * References to the clickable views are kept only so unbind can remove their listeners; three
     * of them have no field in the activity.
     */
    private View rightView;
    private View poseType1View;
    private View poseType2View;
    private View poseType3View;
    private View poseType4View;
    private View exchangeMinusView;
    private View submitView;
    private View addressView;
    private View exchangeAddView;

    @UiThread
    public PosLoopDetailActivity_ViewBinding(PosLoopDetailActivity target) {
        // The decor view is the search root, so the activity must call setContentView before
        // binding, as its onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosLoopDetailActivity_ViewBinding(final PosLoopDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at once, naming the field, if the id is missing or the view
        // has another type.
        target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // ab_right is both a field and a click target, so it is found once, then cast, stored and
        // given a listener.
        view = Utils.findRequiredView(source, com.company.project.R.id.ab_right, "field 'tvRightView' and method 'onClick'");
        target.tvRightView = Utils.castView(view, com.company.project.R.id.ab_right, "field 'tvRightView'", TextView.class);
        this.rightView = view;
        // Each debouncing listener collapses rapid repeated taps, so one tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPoseType1, "field 'btnPoseType1' and method 'onClick'");
        target.btnPoseType1 = Utils.castView(view, R.id.btnPoseType1, "field 'btnPoseType1'", Button.class);
        this.poseType1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPoseType2, "field 'btnPoseType2' and method 'onClick'");
        target.btnPoseType2 = Utils.castView(view, R.id.btnPoseType2, "field 'btnPoseType2'", Button.class);
        this.poseType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPoseType3, "field 'btnPoseType3' and method 'onClick'");
        target.btnPoseType3 = Utils.castView(view, R.id.btnPoseType3, "field 'btnPoseType3'", Button.class);
        this.poseType3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPoseType4, "field 'btnPoseType4' and method 'onClick'");
        target.btnPoseType4 = Utils.castView(view, R.id.btnPoseType4, "field 'btnPoseType4'", Button.class);
        this.poseType4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnExchangeMinus, "field 'btnExchangeMinus' and method 'onClick'");
        target.btnExchangeMinus = Utils.castView(view, R.id.btnExchangeMinus, "field 'btnExchangeMinus'", Button.class);
        this.exchangeMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tvExchangeNum is only assigned; it has no click handler.
        target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tvExchangeNum, "field 'tvExchangeNum'", TextView.class);
        // Submit, address row and increase button have no activity field; the error message names
        // only the method.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddress, "method 'onClick'");
        this.addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnExchangeAdd, "method 'onClick'");
        this.exchangeAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PosLoopDetailActivity target = this.target;
        // A second unbind fails at once instead of acting on views already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a later unbind hits the check above.
        this.target = null;

        // Each bound field is set to null so the activity no longer holds its views.
        target.ivDetail = null;
        target.tvTitle = null;
        target.tvNumber = null;
        target.tvPersonName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvRightView = null;
        target.btnPoseType1 = null;
        target.btnPoseType2 = null;
        target.btnPoseType3 = null;
        target.btnPoseType4 = null;
        target.btnExchangeMinus = null;
        target.tvExchangeNum = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the activity.
        this.rightView.setOnClickListener(null);
        this.rightView = null;
        this.poseType1View.setOnClickListener(null);
        this.poseType1View = null;
        this.poseType2View.setOnClickListener(null);
        this.poseType2View = null;
        this.poseType3View.setOnClickListener(null);
        this.poseType3View = null;
        this.poseType4View.setOnClickListener(null);
        this.poseType4View = null;
        this.exchangeMinusView.setOnClickListener(null);
        this.exchangeMinusView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.addressView.setOnClickListener(null);
        this.addressView = null;
        this.exchangeAddView.setOnClickListener(null);
        this.exchangeAddView = null;
    }
}
