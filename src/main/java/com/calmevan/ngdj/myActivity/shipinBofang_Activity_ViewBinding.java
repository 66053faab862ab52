/*
 * Finds the jz_video player in shipinBofang_Activity's layout and stores it in the activity's
 * field; unbind sets the field back to null and throws if called a second time.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.calmevan.ngdj.R;

public class shipinBofang_Activity_ViewBinding implements Unbinder {
  private shipinBofang_Activity target;

  public shipinBofang_Activity_ViewBinding(shipinBofang_Activity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public shipinBofang_Activity_ViewBinding(shipinBofang_Activity target, View source) {
    this.target = target;

    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    shipinBofang_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
  }
}
