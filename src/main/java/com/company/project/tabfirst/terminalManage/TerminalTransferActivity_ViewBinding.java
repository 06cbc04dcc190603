/*
 * Binds TerminalTransferActivity's views and click handling and releases them in unbind. The
 * constructor stores the action-bar text and the selection labels and list in activity fields. For
 * the action-bar text, the three selection rows and the transfer button, it also attaches a
 * debouncing listener that calls the activity's onClick with the clicked view. Those clickable
 * views are kept here so unbind can clear every activity field and then detach each listener,
 * after which the binding is spent.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class TerminalTransferActivity_ViewBinding implements Unbinder {
  private TerminalTransferActivity target;
  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View rightView;
  private View chooseProviderView;
  private View chooseTransferRecordView;
  private View chooseTerminalView;
  private View transferView;

  @UiThread
  public TerminalTransferActivity_ViewBinding(TerminalTransferActivity target) {
    // The decor view is searched, so both the content layout and the action bar must already be in
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalTransferActivity_ViewBinding(TerminalTransferActivity target, View source) {
    this.target = target;

    View view;
    // ab_right is used both as the mTvRight field and as a click target that opens the record list
    // via onClick.
    view = Utils.findRequiredView(source, R.id.ab_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.ab_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    // These lookups throw if an id is missing or the view type differs, so a layout change
    // surfaces at bind time.
    target.mTvChooseProvider = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_choose_provider, "field 'mTvChooseProvider'", TextView.class);
    target.mTvChooseTransferRecordTitle = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_choose_transfer_record_title, "field 'mTvChooseTransferRecordTitle'", TextView.class);
    target.mTvChooseTransferRecordContent = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_choose_transfer_record_content, "field 'mTvChooseTransferRecordContent'", TextView.class);
    target.mTvChooseTerminal = Utils.findRequiredViewAsType(source, com.company.project.R.id.tv_choose_terminal, "field 'mTvChooseTerminal'", TextView.class);
    target.mRvTerminal = Utils.findRequiredViewAsType(source, com.company.project.R.id.rv_terminal, "field 'mRvTerminal'", RecyclerView.class);
    // The selection rows and the transfer button are click targets only and have no activity
    // field.
    view = Utils.findRequiredView(source, com.company.project.R.id.ll_choose_provider, "method 'onClick'");
    chooseProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.ll_choose_transfer_record, "method 'onClick'");
    chooseTransferRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.ll_choose_terminal, "method 'onClick'");
    chooseTerminalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = Utils.findRequiredView(source, com.company.project.R.id.btn_transfer, "method 'onClick'");
    transferView = view;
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
    TerminalTransferActivity target = this.target;
    // Unbind works once; the cleared target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvChooseProvider = null;
    target.mTvChooseTransferRecordTitle = null;
    target.mTvChooseTransferRecordContent = null;
    target.mTvChooseTerminal = null;
    target.mRvTerminal = null;

    // Listeners are detached because each one holds the target captured at construction and would
    // keep calling onClick.
    rightView.setOnClickListener(null);
    rightView = null;
    chooseProviderView.setOnClickListener(null);
    chooseProviderView = null;
    chooseTransferRecordView.setOnClickListener(null);
    chooseTransferRecordView = null;
    chooseTerminalView.setOnClickListener(null);
    chooseTerminalView = null;
    transferView.setOnClickListener(null);
    transferView = null;
  }
}
