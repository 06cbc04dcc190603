/*
 * Connects MeFragment to its inflated layout. The constructor looks up each required view and
 * stores four of them in the fragment's fields. It gives the header image, account text, logout
 * button and QR icon click listeners that all forward to the fragment's single onClick. The four
 * clickable views are also kept here so unbind can detach their listeners and drop every
 * reference, and unbind may be called only once.
 */
package com.company.project.tabfour.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.project.R;

public class MeFragment_ViewBinding implements Unbinder
{
  private MeFragment target;
  private View ivUserHeaderView;
  private View tvAccountView;
  private View btLogoutView;
  private View ivQrCodeView;
  
  /**
   * Each lookup below throws, with its description string in the message, if the id is missing
   * from source, so a layout change shows up at binding time.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source)
  {
    this.target = target;
    
    View view1 = Utils.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader' and method 'onClick'");
    target.ivUserHeader = Utils.castView(view1, R.id.ivUserHeader, "field 'ivUserHeader'", ImageView.class);
    ivUserHeaderView = view1;
    // DebouncingOnClickListener suppresses repeated taps that come in quick succession before
    // forwarding to onClick.
    view1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.tvAccount, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view2, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    tvAccountView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btLogout and ivQrCode have no fields in the fragment, so only a click listener is attached,
    // and the view is kept for unbind.
    View view3 = Utils.findRequiredView(source, R.id.btLogout, "method 'onClick'");
    btLogoutView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.ivQrCode, "method 'onClick'");
    ivQrCodeView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }
  
  /**
   * Clears target first so a second call throws, then nulls the fragment's view fields and removes
   * each click listener so the views no longer reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    MeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.ivUserHeader = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.recyclerView = null;
    
    ivUserHeaderView.setOnClickListener(null);
    ivUserHeaderView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
  }
}
