/*
 * Links a tuiguang_activity to its views and releases them on unbind. The constructor fills the
 * title bar, balance text, withdraw button, top section, invite code text and QR image fields from
 * the source view. It gives but1, fuzhi, but2 and but3 debouncing listeners that all call
 * clickView. fuzhi, but2 and but3 are found only to receive clicks and have no activity field, so
 * they exist only in this binder's click-view fields. unbind nulls the activity's fields first,
 * then detaches the four listeners, and throws if it is called again.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class tuiguang_activity_ViewBinding implements Unbinder {
  private tuiguang_activity target;

  /**
   * The four views whose listeners unbind must remove; but1 is also stored in the activity's own
   * field.
   */
  private View but1ClickView;
  private View fuzhiClickView;
  private View but2ClickView;
  private View but3ClickView;

  public tuiguang_activity_ViewBinding(tuiguang_activity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public tuiguang_activity_ViewBinding(final tuiguang_activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // A missing but1 fails binding with this description, which names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // top_line, yqm and img are found by type alone, with no listener, because clickView does not
    // handle them.
    target.top_line = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'top_line'", LinearLayout.class);
    target.yqm = Utils.findRequiredViewAsType(source, R.id.yqm, "field 'yqm'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The description names only the method, since fuzhi is bound for clicks and has no matching
    // field.
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'clickView'");
    fuzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "method 'clickView'");
    but2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but3, "method 'clickView'");
    but3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    tuiguang_activity target = this.target;
    // A second unbind throws IllegalStateException; after the first call the target reference is
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.but1 = null;
    target.top_line = null;
    target.yqm = null;
    target.img = null;

    // Removing listeners releases the anonymous listener objects that hold the activity.
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
    fuzhiClickView.setOnClickListener(null);
    fuzhiClickView = null;
    but2ClickView.setOnClickListener(null);
    but2ClickView = null;
    but3ClickView.setOnClickListener(null);
    but3ClickView = null;
  }
}
