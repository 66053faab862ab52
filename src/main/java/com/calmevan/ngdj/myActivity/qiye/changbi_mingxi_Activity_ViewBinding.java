/*
 * Looks up changbi_mingxi_Activity's title bar, refresh layout, recycler and loading view by id
 * and stores them in its fields; it sets up no click handlers. Each lookup throws and names the
 * field if the id is missing or the type is wrong. unbind nulls the four fields and refuses a
 * second call.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.NormalLvLoadingView;

public class changbi_mingxi_Activity_ViewBinding implements Unbinder {
  private changbi_mingxi_Activity target;

  @UiThread
  public changbi_mingxi_Activity_ViewBinding(changbi_mingxi_Activity target) {
    // The search root is the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public changbi_mingxi_Activity_ViewBinding(changbi_mingxi_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    changbi_mingxi_Activity target = this.target;
    // Throwing on a second call keeps unbind to a single run per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
