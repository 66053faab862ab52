/*
 * Binds zhuceActivity's Butter Knife fields to views found under a source view and sends clicks on
 * but1, but2, fwxy, ysxy and line to the single clickView method, each through its own
 * DebouncingOnClickListener. Every lookup is a required one, so a layout missing any of these ids
 * fails during construction with the quoted description. The one-argument constructor searches the
 * window's decor view. unbind clears every field and then removes all five listeners; it throws
 * IllegalStateException if called again.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class zhuceActivity_ViewBinding implements Unbinder {
  private zhuceActivity target;

  /**
   * The five saved View fields exist so unbind can detach listeners, including lineView, which has
   * no matching field in the activity.
   */
  private View but1View;

  private View but2View;

  private View fwxyView;

  private View ysxyView;

  private View lineView;

  public zhuceActivity_ViewBinding(zhuceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public zhuceActivity_ViewBinding(final zhuceActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The edit fields are looked up as EditText, the type declared in zhuceActivity; lookup order
    // does not matter since each lookup is independent.
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fwxy, "field 'fwxy' and method 'clickView'");
    target.fwxy = Utils.castView(view, R.id.fwxy, "field 'fwxy'", TextView.class);
    fwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "field 'ysxy' and method 'clickView'");
    target.ysxy = Utils.castView(view, R.id.ysxy, "field 'ysxy'", TextView.class);
    ysxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // line is bound for its click only: the view is looked up but never cast or stored in the
    // activity, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.line, "method 'clickView'");
    lineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    zhuceActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.but1 = null;
    target.but2 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.ed5 = null;
    target.fwxy = null;
    target.ysxy = null;
    target.check = null;

    // Listeners are removed after the fields are cleared, and each saved view is then nulled so
    // the binding holds no views.
    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
    fwxyView.setOnClickListener(null);
    fwxyView = null;
    ysxyView.setOnClickListener(null);
    ysxyView = null;
    lineView.setOnClickListener(null);
    lineView = null;
  }
}
