/*
 * Binds the title bar, refresh layout, RecyclerView and empty-state view of qiyeshoucangActivity
 * to the views with the matching ids. The one-argument constructor searches the window's decor
 * view, and a missing or wrongly typed view fails at construction.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.NormalLvLoadingView;

public class qiyeshoucangActivity_ViewBinding implements Unbinder {
  private qiyeshoucangActivity target;

  public qiyeshoucangActivity_ViewBinding(qiyeshoucangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public qiyeshoucangActivity_ViewBinding(qiyeshoucangActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // mSwiperefreshlayout is bound to the refresh_lay id, not to an id of the same name.
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    qiyeshoucangActivity target = this.target;
    // The reference is cleared before the four fields, so unbind works once and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
