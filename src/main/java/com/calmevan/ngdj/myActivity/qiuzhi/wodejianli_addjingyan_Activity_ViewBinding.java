/*
 * Assigns the title bar, the two date fields, both edit texts and the submit button from the
 * activity's layout to its fields. It routes clicks on text1, text2 and but1 to clickView through
 * debouncing listeners. unbind nulls the fields, detaches the three listeners, and throws if
 * called a second time.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class wodejianli_addjingyan_Activity_ViewBinding implements Unbinder {
  private wodejianli_addjingyan_Activity target;

  /**
   * Kept so that unbind can remove each listener from the same view it was set on.
   */
  private View text1ClickView;
  private View text2ClickView;
  private View butClickView;

  public wodejianli_addjingyan_Activity_ViewBinding(wodejianli_addjingyan_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids fails here instead of leaving a
   * null field.
   */
  public wodejianli_addjingyan_Activity_ViewBinding(final wodejianli_addjingyan_Activity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1ClickView = view;
    // Rapid repeated clicks are collapsed before reaching clickView, so a double tap does not open
    // two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    butClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    wodejianli_addjingyan_Activity target = this.target;
    // The target reference doubles as the bound flag, and it is cleared before any field so a
    // repeated call is caught first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.but1 = null;

    text1ClickView.setOnClickListener(null);
    text1ClickView = null;
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;
    butClickView.setOnClickListener(null);
    butClickView = null;
  }
}
