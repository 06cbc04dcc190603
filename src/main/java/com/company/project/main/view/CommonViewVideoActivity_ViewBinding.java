/*
 * Looks up the video player and share icon of CommonViewVideoActivity by id and assigns them to
 * its fields, then sets both fields back to null on unbind.
 */
package com.company.project.main.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.company.project.R;

public class CommonViewVideoActivity_ViewBinding implements Unbinder {
  private CommonViewVideoActivity target;

  @UiThread
  public CommonViewVideoActivity_ViewBinding(CommonViewVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonViewVideoActivity_ViewBinding(CommonViewVideoActivity target, View source) {
    this.target = target;

    // A view missing from the layout or of the wrong type makes the lookup throw, naming the field
    // in the message.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoPlayer'", JzvdStd.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonViewVideoActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.ivShare = null;
  }
}
