/*
 * Puts the activity's title bar, refresh layout, list and loading view into its fields, and sends
 * clicks on the fbzw view to the activity's clickView. The one-argument constructor searches the
 * window's decor view. unbind undoes all of this, and a second call throws.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.NormalLvLoadingView;

public class zhiweiguanli_Activity_ViewBinding implements Unbinder {
  private zhiweiguanli_Activity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View view7f090162;

  public zhiweiguanli_Activity_ViewBinding(zhiweiguanli_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public zhiweiguanli_Activity_ViewBinding(final zhiweiguanli_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    view = Utils.findRequiredView(source, R.id.fbzw, "method 'clickView'");
    view7f090162 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    zhiweiguanli_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.titlebar = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;

    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
