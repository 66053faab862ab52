/*
 * Binds caiyi_f2_fragment's loading view and vertical pager from the inflated layout in the
 * constructor and clears them in unbind. findRequiredViewAsType throws, naming the field, when a
 * view is missing or of the wrong type. A second unbind throws because target is already null.
 */
package com.calmevan.ngdj.myFragment.shipin_fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.myview.VerticalViewPager;

public class caiyi_f2_fragment_ViewBinding implements Unbinder {
  private caiyi_f2_fragment target;

  public caiyi_f2_fragment_ViewBinding(caiyi_f2_fragment target, View source) {
    this.target = target;

    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    caiyi_f2_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLay = null;
    target.mViewPager = null;
  }
}
