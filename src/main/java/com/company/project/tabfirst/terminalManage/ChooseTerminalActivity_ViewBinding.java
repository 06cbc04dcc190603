/*
 * Connects ChooseTerminalActivity's fields and clicks to its layout. The constructor looks up each
 * view by id and assigns the five annotated fields. ivCheck, ll_startDeviceNum, ll_endDeviceNum,
 * tvReset, tvConfirm, tvCheck and btn_confirm each get a listener that forwards to target.onClick.
 * Each clickable view is kept in its own field so unbind can detach its listener, and unbind nulls
 * the target's fields so the activity no longer holds its views.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseTerminalActivity_ViewBinding implements Unbinder {
  private ChooseTerminalActivity target;

  private View viewCheck;

  private View viewStartDeviceNum;

  private View viewEndDeviceNum;

  private View viewReset;

  private View viewConfirm;

  private View viewTvCheck;

  private View viewBtnConfirm;

  @UiThread
  public ChooseTerminalActivity_ViewBinding(ChooseTerminalActivity target) {
    // The window's decor view is the root that is searched, so every id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTerminalActivity_ViewBinding(final ChooseTerminalActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent or its view has another type, and the error
    // message names the field.
    target.mTvStartDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_startDeviceNum, "field 'mTvStartDeviceNum'", TextView.class);
    target.mTvEndDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_endDeviceNum, "field 'mTvEndDeviceNum'", TextView.class);
    target.mRvTerminal = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvTerminal'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTvTotal'", TextView.class);
    // ivCheck is both a bound field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivCheck, "field 'mIvCheck' and method 'onClick'");
    target.mIvCheck = Utils.castView(view, R.id.ivCheck, "field 'mIvCheck'", ImageView.class);
    viewCheck = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs the re-enable step it posts, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_startDeviceNum, "method 'onClick'");
    viewStartDeviceNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_endDeviceNum, "method 'onClick'");
    viewEndDeviceNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tvCheck has no field on the activity; only its click is bound, and it shares onClick's
    // check-all branch with ivCheck.
    view = Utils.findRequiredView(source, R.id.tvCheck, "method 'onClick'");
    viewTvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTerminalActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartDeviceNum = null;
    target.mTvEndDeviceNum = null;
    target.mRvTerminal = null;
    target.mTvTotal = null;
    target.mIvCheck = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the unbound activity.
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewStartDeviceNum.setOnClickListener(null);
    viewStartDeviceNum = null;
    viewEndDeviceNum.setOnClickListener(null);
    viewEndDeviceNum = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
