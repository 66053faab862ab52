/*
 * Binds fankui_Activity's title bar, picture grid, text field and send button from its layout, and
 * sends button clicks to clickView through a debouncing listener. Every lookup is required, so it
 * must run after the layout is set. unbind nulls those four fields, detaches the listener and can
 * be called only once.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class fankui_Activity_ViewBinding implements Unbinder {
  private fankui_Activity target;

  /**
   * Held so unbind can detach the button's listener.
   */
  private View butView;

  @UiThread
  public fankui_Activity_ViewBinding(fankui_Activity target) {
    // Falls back to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public fankui_Activity_ViewBinding(final fankui_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.my_recycle = Utils.findRequiredViewAsType(source, R.id.my_recycle, "field 'my_recycle'", RecyclerView.class);
    target.con = Utils.findRequiredViewAsType(source, R.id.con, "field 'con'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butView = view;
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
    fankui_Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.my_recycle = null;
    target.con = null;
    target.but = null;

    butView.setOnClickListener(null);
    butView = null;
  }
}
