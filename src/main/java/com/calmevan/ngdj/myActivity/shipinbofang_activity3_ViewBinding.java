/*
 * Binds the activity's titlebar and vvp views into its fields and clears them again on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.VerticalViewPager;

public class shipinbofang_activity3_ViewBinding implements Unbinder {
  private shipinbofang_activity3 target;

  public shipinbofang_activity3_ViewBinding(shipinbofang_activity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public shipinbofang_activity3_ViewBinding(shipinbofang_activity3 target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    shipinbofang_activity3 target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mViewPager = null;
  }
}
