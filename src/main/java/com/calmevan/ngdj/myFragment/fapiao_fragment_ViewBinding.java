/*
 * Connects fapiao_fragment to its inflated views and disconnects it again. The constructor finds
 * each required view by id in source and stores it in the matching target field. It also gives
 * text1, text2 and select a debouncing click listener that forwards to target.clickView. unbind
 * reverses this by clearing the target fields and detaching the three listeners, and it may run
 * only once per binding.
 */
package com.calmevan.ngdj.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.NormalLvLoadingView;

public class fapiao_fragment_ViewBinding implements Unbinder {
  private fapiao_fragment target;

  /**
   * The three click views are kept here because unbind must still reach them to remove their
   * listeners after the target fields are cleared.
   */
  private View text1ClickView;

  private View text2ClickView;

  private View selectClickView;

  public fapiao_fragment_ViewBinding(final fapiao_fragment target, View source) {
    this.target = target;

    View view;
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    // One lookup serves both the field cast and the listener; the quoted text names the field and
    // method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1ClickView = view;
    // All three listeners call the same clickView, so that method has to tell the views apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'clickView'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", ImageView.class);
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    fapiao_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind call fails at the guard above.
    this.target = null;

    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
    target.text1 = null;
    target.text2 = null;
    target.select = null;

    text1ClickView.setOnClickListener(null);
    text1ClickView = null;
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
  }
}
