/*
 * Connects zhmmActivity's Butter Knife fields to views found under a source view and routes clicks
 * on but1 and but2 to clickView through DebouncingOnClickListener. The one-argument constructor
 * searches the window's decor view. unbind reverses the work: it clears every bound field and
 * removes both click listeners, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class zhmmActivity_ViewBinding implements Unbinder {
  private zhmmActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View but1View;

  private View but2View;

  public zhmmActivity_ViewBinding(zhmmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public zhmmActivity_ViewBinding(final zhmmActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", TextView.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", TextView.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", TextView.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", TextView.class);
    // Fails with this description if the layout lacks but1; the one lookup serves both the field
    // and the click listener.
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
  }

  @Override
  public void unbind() {
    zhmmActivity target = this.target;
    // Nulling target straight after this check makes a repeat unbind fail here rather than clear
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.but1 = null;
    target.but2 = null;

    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
  }
}
