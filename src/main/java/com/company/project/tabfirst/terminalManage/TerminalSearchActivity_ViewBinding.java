/*
 * Binds TerminalSearchActivity's views and click handling at creation and releases them again in
 * unbind. The constructor finds each required view in a source view and stores it in an activity
 * field. For the provider text, the five filter rows and the query button, it also attaches a
 * debouncing click listener that forwards to the activity's single onClick. The clickable views
 * are also kept in this object so unbind can detach their listeners. Unbind clears the activity
 * fields first and then the listeners, and a second call is rejected.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class TerminalSearchActivity_ViewBinding implements Unbinder {
  private TerminalSearchActivity target;
  /**
   * Each clickable view is kept here only so that unbind can remove its listener later.
   */
  private View chooseProviderView;
  private View searchTypeView;
  private View bindTypeView;
  private View cashBackTypeView;
  private View startTimeView;
  private View endTimeView;
  private View queryView;

  @UiThread
  public TerminalSearchActivity_ViewBinding(TerminalSearchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalSearchActivity_ViewBinding(TerminalSearchActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source or the view has another type,
    // so a layout that drops one of these ids fails at bind time.
    target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_searchType, "field 'mTvSearchType'", TextView.class);
    target.mLLChooseProvider = Utils.findRequiredViewAsType(source, R.id.ll_choose_provider, "field 'mLLChooseProvider'", LinearLayout.class);
    View view;
    // tv_choose_provider is looked up once and serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_choose_provider, "field 'mTvChooseProvider' and method 'onClick'");
    target.mTvChooseProvider = Utils.castView(view, R.id.tv_choose_provider, "field 'mTvChooseProvider'", TextView.class);
    chooseProviderView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, and every bound view
    // reaches the same target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    target.mEtDeviceNum = Utils.findRequiredViewAsType(source, R.id.et_deviceNum, "field 'mEtDeviceNum'", EditText.class);
    target.mTvBindType = Utils.findRequiredViewAsType(source, R.id.tv_bindType, "field 'mTvBindType'", TextView.class);
    target.mTvCashBackType = Utils.findRequiredViewAsType(source, R.id.tv_cashBackType, "field 'mTvCashBackType'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'mTvEndTime'", TextView.class);
    target.mCbTerminal = Utils.findRequiredViewAsType(source, R.id.cb_terminal, "field 'mCbTerminal'", CheckBox.class);
    // The row containers from here down are click targets only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ll_searchType, "method 'onClick'");
    searchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = Utils.findRequiredView(source, R.id.ll_bindType, "method 'onClick'");
    bindTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = Utils.findRequiredView(source, R.id.ll_cashBackType, "method 'onClick'");
    cashBackTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = Utils.findRequiredView(source, R.id.ll_startTime, "method 'onClick'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = Utils.findRequiredView(source, R.id.ll_endTime, "method 'onClick'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onClick'");
    queryView = view;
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
    TerminalSearchActivity target = this.target;
    // The nulled target marks the binding as spent, so unbind works once and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after unbind.
    target.mTvSearchType = null;
    target.mLLChooseProvider = null;
    target.mTvChooseProvider = null;
    target.mEtDeviceNum = null;
    target.mTvBindType = null;
    target.mTvCashBackType = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mCbTerminal = null;

    // Each listener captured the target at construction and would keep calling onClick, so it is
    // detached too.
    chooseProviderView.setOnClickListener(null);
    chooseProviderView = null;
    searchTypeView.setOnClickListener(null);
    searchTypeView = null;
    bindTypeView.setOnClickListener(null);
    bindTypeView = null;
    cashBackTypeView.setOnClickListener(null);
    cashBackTypeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
