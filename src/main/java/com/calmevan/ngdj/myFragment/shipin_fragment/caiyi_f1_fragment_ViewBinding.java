/*
 * Binds the pager and loading layout to the fragment's fields by id; ButterKnife's
 * findRequiredViewAsType throws if either view is missing or of another type. unbind nulls both
 * fields, and a second call throws IllegalStateException because target was already cleared.
 */
package com.calmevan.ngdj.myFragment.shipin_fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.myview.VerticalViewPager;

public class caiyi_f1_fragment_ViewBinding implements Unbinder {
  private caiyi_f1_fragment target;

  public caiyi_f1_fragment_ViewBinding(caiyi_f1_fragment target, View source) {
    this.target = target;

    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    caiyi_f1_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLay = null;
    target.mViewPager = null;
  }
}
