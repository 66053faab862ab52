/*
 * Finds the titlebar, refresh layout, RecyclerView and loading view of an xiaoxi_list_Activity and
 * stores them in its fields. Binding fails with the field's name if an id is absent or of the
 * wrong type. No click handlers are bound here, and unbind only sets the four fields back to null.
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

public class xiaoxi_list_Activity_ViewBinding implements Unbinder {
  private xiaoxi_list_Activity target;

  @UiThread
  public xiaoxi_list_Activity_ViewBinding(xiaoxi_list_Activity target) {
    // Binds against the activity's window decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public xiaoxi_list_Activity_ViewBinding(xiaoxi_list_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    xiaoxi_list_Activity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
