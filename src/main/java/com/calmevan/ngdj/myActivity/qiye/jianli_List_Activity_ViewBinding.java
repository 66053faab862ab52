/*
 * Connects jianli_List_Activity's title bar, refresh layout, list and empty-state view to their
 * layout ids, and clears them again in unbind. The lookups must succeed before initView uses these
 * fields.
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

public class jianli_List_Activity_ViewBinding implements Unbinder {
  private jianli_List_Activity target;

  public jianli_List_Activity_ViewBinding(jianli_List_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public jianli_List_Activity_ViewBinding(jianli_List_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    jianli_List_Activity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
