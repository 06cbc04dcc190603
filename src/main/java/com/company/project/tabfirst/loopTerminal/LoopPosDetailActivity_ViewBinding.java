/*
 * Binds the detail activity's views by resource id and routes clicks on the operate button, the
 * quantity row and the record link to its single onClick. The three clickable views are kept in
 * fields so that unbind can take their listeners off. unbind also clears every bound field and can
 * run only once.
 */
package com.company.project.tabfirst.loopTerminal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;
import com.company.project.common.view.ObservableScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoopPosDetailActivity_ViewBinding implements Unbinder {
  private LoopPosDetailActivity target;

  private View operateView;

  private View choiceView;

  private View recordView;

  @UiThread
  public LoopPosDetailActivity_ViewBinding(LoopPosDetailActivity activity) {
    // For an activity, the views are looked up under its window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoopPosDetailActivity_ViewBinding(final LoopPosDetailActivity target, View source) {
    this.target = target;

    target.mHeaderContent = Utils.findRequiredViewAsType(source, R.id.layout_ab, "field 'mHeaderContent'", RelativeLayout.class);
    target.abTitle = Utils.findRequiredViewAsType(source, R.id.ab_title, "field 'abTitle'", TextView.class);
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'mObservableScrollView'", ObservableScrollView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvProductName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvChoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_choiced_value, "field 'mTvChoiceValue'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mIvDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'mIvDetail'", ImageView.class);
    View view;
    // tv_operate is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    operateView = view;
    // DebouncingOnClickListener drops a rapid repeat click before it reaches onClick, which helps
    // keep one tap from opening two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_choiced has no field and is bound only for its click, which opens the number picker.
    view = Utils.findRequiredView(source, R.id.ll_choiced, "method 'onClick'");
    choiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_record is also bound only for its click, which opens the exchange records.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    recordView = view;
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
    LoopPosDetailActivity target = this.target;
    // Running unbind a second time throws, because target is cleared on the first run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderContent = null;
    target.abTitle = null;
    target.mObservableScrollView = null;
    target.mIvTitle = null;
    target.mTvProductName = null;
    target.mTvContent = null;
    target.mTvChoiceValue = null;
    target.mTvTips = null;
    target.mIvDetail = null;
    target.mTvOperate = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    operateView.setOnClickListener(null);
    operateView = null;
    choiceView.setOnClickListener(null);
    choiceView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
