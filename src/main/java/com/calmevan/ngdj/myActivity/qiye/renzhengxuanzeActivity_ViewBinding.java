/*
 * Links a renzhengxuanzeActivity to its views and takes those links apart again. The constructor
 * looks up the title bar and the three rows in a source view and stores them in the activity's
 * fields. It gives each row a debouncing listener that calls the activity's clickView. It also
 * keeps each row in its own field, so unbind can later clear that row's listener after the
 * activity's fields are nulled. A binder can be unbound only once.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class renzhengxuanzeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, and that null marks the binder as spent.
   */
  private renzhengxuanzeActivity target;

  /**
   * Keeps each clickable row so that unbind can remove its listener without looking the view up
   * again.
   */
  private View line1ClickView;
  private View line2ClickView;
  private View line3ClickView;

  public renzhengxuanzeActivity_ViewBinding(renzhengxuanzeActivity target) {
    // Uses the window's decor view as the search root, so the rows must already be in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public renzhengxuanzeActivity_ViewBinding(final renzhengxuanzeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // findRequiredView fails with the given description if line1 is missing, so a layout without
    // any of these ids breaks binding at once.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1ClickView = view;
    // DebouncingOnClickListener screens out rapid repeat taps before doClick runs, which adds to
    // the isNotLegal check inside clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "field 'line3' and method 'clickView'");
    target.line3 = Utils.castView(view, R.id.line3, "field 'line3'", LinearLayout.class);
    line3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    renzhengxuanzeActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of failing quietly on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;

    // Clears each listener so the row views no longer hold the anonymous listener, which in turn
    // holds the activity.
    line1ClickView.setOnClickListener(null);
    line1ClickView = null;
    line2ClickView.setOnClickListener(null);
    line2ClickView = null;
    line3ClickView.setOnClickListener(null);
    line3ClickView = null;
  }
}
