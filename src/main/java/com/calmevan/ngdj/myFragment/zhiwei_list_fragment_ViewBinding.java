/*
 * Binds zhiwei_list_fragment's tab strip and view pager to its fields and routes clicks on the add
 * and selectzw views to clickView; unbind clears both fields, detaches both listeners and throws
 * if called twice.
 */
package com.calmevan.ngdj.myFragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calmevan.ngdj.R;

public class zhiwei_list_fragment_ViewBinding implements Unbinder {
  private zhiwei_list_fragment target;

  private View addView;
  private View selectzwView;

  public zhiwei_list_fragment_ViewBinding(final zhiwei_list_fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the layout lacks the id or the view has another type.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    // add and selectzw have no field in the fragment: only their click listeners are bound, and
    // the view references are kept solely so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.add, "method 'clickView'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectzw, "method 'clickView'");
    selectzwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    zhiwei_list_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.frag_page = null;

    addView.setOnClickListener(null);
    addView = null;
    selectzwView.setOnClickListener(null);
    selectzwView = null;
  }
}
