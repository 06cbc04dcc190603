/*
 * Binds the views of a CompanyNewActivity to its fields and sends clicks on seven of them to the
 * activity's single onClick method, then releases all of it on unbind. The two-argument
 * constructor looks up each id under the given root, casts the view to its field's widget type
 * where one is named, and attaches a debouncing click listener to each clickable view. Each
 * clickable view is also kept in a private field here, because unbind clears the activity's fields
 * first and still needs these views to detach their listeners. A binding can be unbound only once.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private CompanyNewActivity target;

  /**
   * Each clickable view is held in its own field so unbind can remove its listener after the
   * matching activity field has already been set to null.
   */
  private View viewAbRight;

  private View viewImgPopAddMenu;

  private View viewAbBack;

  private View viewPosTypeMpos;

  private View viewPosTypeBpos;

  private View viewLlPosMrecord;

  private View viewLlPosBrecord;

  @UiThread
  public CompanyNewActivity_ViewBinding(CompanyNewActivity target) {
    // The decor view is the root of the whole window, so this constructor finds the ids only after
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyNewActivity_ViewBinding(final CompanyNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so every id bound here must exist in
    // the layout. The quoted text only names the field in that error. navView is kept as a plain
    // View with no cast.
    target.navView = Utils.findRequiredView(source, R.id.layout_ab, "field 'navView'");
    // For a clickable view, the lookup result stays in the local `view` so that one instance is
    // cast into the activity field, saved for unbind, and given the listener.
    view = Utils.findRequiredView(source, com.company.project.R.id.ab_right, "field 'rightImgView' and method 'onClick'");
    target.rightImgView = Utils.castView(view, com.company.project.R.id.ab_right, "field 'rightImgView'", ImageView.class);
    viewAbRight = view;
    // DebouncingOnClickListener drops a quick repeat tap, so a double tap reaches onClick once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binding calls the same target.onClick, so the activity has to
        // tell the source apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPopAddMenu, "field 'imgPopAddMenu' and method 'onClick'");
    target.imgPopAddMenu = Utils.castView(view, R.id.imgPopAddMenu, "field 'imgPopAddMenu'", TextView.class);
    viewImgPopAddMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ab_back, "field 'abBack' and method 'onClick'");
    target.abBack = Utils.castView(view, R.id.ab_back, "field 'abBack'", ImageView.class);
    viewAbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // abTitle and the two ivPostype image views get no listener, so they need no saved View field.
    target.abTitle = Utils.findRequiredViewAsType(source, R.id.ab_title, "field 'abTitle'", TextView.class);
    target.ivPostypeMpos = Utils.findRequiredViewAsType(source, R.id.iv_postype_mpos, "field 'ivPostypeMpos'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pos_type_mpos, "field 'posTypeMpos' and method 'onClick'");
    target.posTypeMpos = Utils.castView(view, R.id.pos_type_mpos, "field 'posTypeMpos'", LinearLayout.class);
    viewPosTypeMpos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPostypeBpos = Utils.findRequiredViewAsType(source, R.id.iv_postype_bpos, "field 'ivPostypeBpos'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pos_type_bpos, "field 'posTypeBpos' and method 'onClick'");
    target.posTypeBpos = Utils.castView(view, R.id.pos_type_bpos, "field 'posTypeBpos'", LinearLayout.class);
    viewPosTypeBpos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pos_mrecord, "field 'llPosMrecord' and method 'onClick'");
    target.llPosMrecord = Utils.castView(view, R.id.ll_pos_mrecord, "field 'llPosMrecord'", LinearLayout.class);
    viewLlPosMrecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pos_brecord, "field 'llPosBrecord' and method 'onClick'");
    target.llPosBrecord = Utils.castView(view, R.id.ll_pos_brecord, "field 'llPosBrecord'", LinearLayout.class);
    viewLlPosBrecord = view;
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
    CompanyNewActivity target = this.target;
    // A second call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views it no longer owns after unbind.
    target.navView = null;
    target.rightImgView = null;
    target.imgPopAddMenu = null;
    target.abBack = null;
    target.abTitle = null;
    target.ivPostypeMpos = null;
    target.posTypeMpos = null;
    target.ivPostypeBpos = null;
    target.posTypeBpos = null;
    target.llPosMrecord = null;
    target.llPosBrecord = null;

    // Each anonymous listener holds target, so setting the listener to null removes that reference
    // from the view tree before the saved view is released.
    viewAbRight.setOnClickListener(null);
    viewAbRight = null;
    viewImgPopAddMenu.setOnClickListener(null);
    viewImgPopAddMenu = null;
    viewAbBack.setOnClickListener(null);
    viewAbBack = null;
    viewPosTypeMpos.setOnClickListener(null);
    viewPosTypeMpos = null;
    viewPosTypeBpos.setOnClickListener(null);
    viewPosTypeBpos = null;
    viewLlPosMrecord.setOnClickListener(null);
    viewLlPosMrecord = null;
    viewLlPosBrecord.setOnClickListener(null);
    viewLlPosBrecord = null;
  }
}
