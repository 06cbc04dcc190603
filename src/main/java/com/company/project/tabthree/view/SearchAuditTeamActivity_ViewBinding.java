/*
 * Binds the search activity's views: it fills etSearch and wires the action-bar right button to
 * onClick. unbind later clears both and then the base bindings.
 */
package com.company.project.tabthree.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import com.company.project.R;
import com.company.project.main.view.MyBaseRecycleViewActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchAuditTeamActivity_ViewBinding extends MyBaseRecycleViewActivity_ViewBinding {
  private SearchAuditTeamActivity target;

  private View rightButton;

  @UiThread
  public SearchAuditTeamActivity_ViewBinding(SearchAuditTeamActivity target) {
    // Binds against the whole window decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAuditTeamActivity_ViewBinding(final SearchAuditTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, com.company.project.R.id.ab_right, "method 'onClick'");
    this.rightButton = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap gives one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAuditTeamActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    // Removing the listener drops its reference to the activity.
    this.rightButton.setOnClickListener(null);
    this.rightButton = null;

    super.unbind();
  }
}
