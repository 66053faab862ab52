/*
 * Copies three views from MainActivity's layout into its fields and clears them again in unbind.
 * Each lookup is required, so a missing id throws while binding, and a second unbind throws
 * because the target is already null.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.calmevan.ngdj.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mFlChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'mFlChange'", FrameLayout.class);
    // The field is a plain View, so no type cast is requested here.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlChange = null;
    target.mView = null;
    target.mTabLayout = null;
  }
}
