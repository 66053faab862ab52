/*
 * Fills qiye_wodeshipin_fragment1's myrecycle and mLoadingLay fields from the inflated view by id,
 * failing if either is absent or of the wrong type. unbind nulls both and clears the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.calmevan.ngdj.myFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.NormalLvLoadingView;

public class qiye_wodeshipin_fragment1_ViewBinding implements Unbinder {
  private qiye_wodeshipin_fragment1 target;

  public qiye_wodeshipin_fragment1_ViewBinding(qiye_wodeshipin_fragment1 target, View source) {
    this.target = target;

    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    qiye_wodeshipin_fragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call hit the guard.
    this.target = null;

    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
