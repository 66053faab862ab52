/*
 * Connects the fragment's ButterKnife fields to views in its layout and routes taps on the six
 * clickable views to clickView. The constructor looks each view up by id, casts it to the field's
 * type and sets the field. For the clickable ones it also keeps the view so unbind can remove its
 * listener. unbind clears every field and listener once and cannot be run a second time.
 */
package com.calmevan.ngdj.myFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.NormalLvLoadingView;

public class renyuan_list_Fragment_ViewBinding implements Unbinder {
  private renyuan_list_Fragment target;

  /**
   * Kept only so unbind can detach the click listeners; the fragment's own fields are nulled
   * separately.
   */
  private View fbzwView;
  private View text1View;
  private View text2View;
  private View text3View;
  private View text4View;
  private View zwLineView;

  public renyuan_list_Fragment_ViewBinding(final renyuan_list_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field when the layout lacks the id, so every id
    // bound here must exist in the view passed as source.
    view = Utils.findRequiredView(source, R.id.fbzw, "field 'fbzw' and method 'clickView'");
    target.fbzw = Utils.castView(view, R.id.fbzw, "field 'fbzw'", LinearLayout.class);
    fbzwView = view;
    // DebouncingOnClickListener drops taps that follow each other too quickly, then hands the view
    // to clickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and need no kept reference.
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    target.text0 = Utils.findRequiredViewAsType(source, R.id.text0, "field 'text0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'clickView'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    text4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zw_line, "field 'zw_line' and method 'clickView'");
    target.zw_line = Utils.castView(view, R.id.zw_line, "field 'zw_line'", LinearLayout.class);
    zwLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    renyuan_list_Fragment target = this.target;
    // A second unbind throws instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer holds the fragment.
    this.target = null;

    target.fbzw = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
    target.text0 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.zw_line = null;

    // Listeners are removed from the kept views so taps no longer reach the fragment after unbind.
    fbzwView.setOnClickListener(null);
    fbzwView = null;
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    text3View.setOnClickListener(null);
    text3View = null;
    text4View.setOnClickListener(null);
    text4View = null;
    zwLineView.setOnClickListener(null);
    zwLineView = null;
  }
}
