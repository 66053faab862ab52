/*
 * Connects qiuzhiyixiang_Activity to its layout. The titlebar and myrecycle fields are filled from
 * the source view. Clicks on add_line go to clickView through a DebouncingOnClickListener, which
 * ignores further clicks until the current one has been handled. unbind reverses this and may run
 * only once.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class qiuzhiyixiang_Activity_ViewBinding implements Unbinder {
  private qiuzhiyixiang_Activity target;

  /**
   * Keeps the add_line view so unbind can detach its click listener; the activity has no field for
   * add_line.
   */
  private View view7f090061;

  public qiuzhiyixiang_Activity_ViewBinding(qiuzhiyixiang_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public qiuzhiyixiang_Activity_ViewBinding(final qiuzhiyixiang_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_line, "method 'clickView'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    qiuzhiyixiang_Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;

    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
