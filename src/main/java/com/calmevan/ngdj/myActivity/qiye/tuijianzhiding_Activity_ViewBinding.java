/*
 * Links a tuijianzhiding_Activity to its title bar, WebView and two buttons, and releases them on
 * unbind. The constructor finds each view under the source view and stores it in the activity's
 * field. It gives but1 and but2 debouncing listeners that call clickView. unbind nulls the four
 * fields and detaches both listeners, and it throws if the binder is used twice.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class tuijianzhiding_Activity_ViewBinding implements Unbinder {
  private tuijianzhiding_Activity target;

  /**
   * Kept so that unbind can detach the two button listeners after the activity's fields are
   * nulled.
   */
  private View but1ClickView;
  private View but2ClickView;

  public tuijianzhiding_Activity_ViewBinding(tuijianzhiding_Activity target) {
    // Binds from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public tuijianzhiding_Activity_ViewBinding(final tuijianzhiding_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The WebView is required, so a layout without it fails binding before initView configures it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1ClickView = view;
    // Repeat taps are screened out here, which stops but2 from starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    tuijianzhiding_Activity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webview = null;
    target.but1 = null;
    target.but2 = null;

    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
    but2ClickView.setOnClickListener(null);
    but2ClickView = null;
  }
}
