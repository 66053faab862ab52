/*
 * Connects changbiActivity's layout to its fields and click handler. The constructor looks up each
 * required view by id, stores back and the three text views in the activity, and makes back,
 * mingxi, tixian and but1 forward clicks to clickView. Those four clickable views are also kept
 * here so that unbind can detach their listeners and drop every reference.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;

public class changbiActivity_ViewBinding implements Unbinder {
  private changbiActivity target;

  private View backView;

  private View mingxiView;

  private View tixianView;

  private View but1View;

  @UiThread
  public changbiActivity_ViewBinding(changbiActivity target) {
    // The root is the window's decor view, so ids are searched across the whole window and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public changbiActivity_ViewBinding(final changbiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id; castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'clickView'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // returns to its queue, so a double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Each text view is required and type-checked in the same way; a missing id or a wrong class
    // throws here instead of later.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mingxi, "method 'clickView'");
    mingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'clickView'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    changbiActivity target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    // The anonymous listeners hold the activity, so they are removed before the view references
    // are dropped.
    backView.setOnClickListener(null);
    backView = null;
    mingxiView.setOnClickListener(null);
    mingxiView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
