/*
 * Assigns the title bar, list and empty-tip view of qiuzhidaimianshiActivity by id. unbind sets
 * them back to null and may be called only once.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.NormalLvLoadingView;

public class qiuzhidaimianshiActivity_ViewBinding implements Unbinder {
  private qiuzhidaimianshiActivity target;

  public qiuzhidaimianshiActivity_ViewBinding(qiuzhidaimianshiActivity target) {
    // Looks the views up under the window's decor view, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public qiuzhidaimianshiActivity_ViewBinding(qiuzhidaimianshiActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    qiuzhidaimianshiActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
