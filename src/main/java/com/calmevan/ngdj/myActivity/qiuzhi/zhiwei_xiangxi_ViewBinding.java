/*
 * Connects zhiwei_xiangxi to its layout. The constructor looks up each view by id in the source
 * view, casts it, and stores it in the activity's field. Every clickable view gets a listener that
 * forwards to clickView. The views with click listeners are also kept here, so that unbind can
 * detach those listeners and clear all fields. A second unbind call throws.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;

public class zhiwei_xiangxi_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so it also records whether unbind has
   * already run.
   */
  private zhiwei_xiangxi target;

  /**
   * References to the clickable views, kept only so that unbind can remove their listeners. gsxx,
   * but and yuyin have no field on the activity, so these are the only references to them.
   */
  private View img0View;
  private View img1View;
  private View img2View;
  private View img4View;
  private View text8View;
  private View gsxxView;
  private View butView;
  private View yuyinView;

  public zhiwei_xiangxi_ViewBinding(zhiwei_xiangxi target) {
    // With no source given, the window's decor view is searched, which holds the whole layout set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public zhiwei_xiangxi_ViewBinding(final zhiwei_xiangxi target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img0, "field 'img0' and method 'clickView'");
    // castView throws if the found view is not an ImageView, so a layout change of view type fails
    // here rather than at first use.
    target.img0 = Utils.castView(view, R.id.img0, "field 'img0'", ImageView.class);
    img0View = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then hands the view to clickView,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'clickView'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // img3 only shows the company logo and has no click handler, so it is bound by type alone.
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'clickView'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text8, "field 'text8' and method 'clickView'");
    target.text8 = Utils.castView(view, R.id.text8, "field 'text8'", TextView.class);
    text8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // Bound only for its click. clickView tells it apart from the other views by its id.
    view = Utils.findRequiredView(source, R.id.gsxx, "method 'clickView'");
    gsxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but, "method 'clickView'");
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyin, "method 'clickView'");
    yuyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    zhiwei_xiangxi target = this.target;
    // Guards against a second call, which would otherwise hit the listener views already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails at the check above even if a later step throws.
    this.target = null;

    target.img0 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.myrecycle = null;

    // Removing each listener drops the anonymous listener's hold on target, and the view reference
    // is then released.
    img0View.setOnClickListener(null);
    img0View = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    text8View.setOnClickListener(null);
    text8View = null;
    gsxxView.setOnClickListener(null);
    gsxxView = null;
    butView.setOnClickListener(null);
    butView = null;
    yuyinView.setOnClickListener(null);
    yuyinView = null;
  }
}
