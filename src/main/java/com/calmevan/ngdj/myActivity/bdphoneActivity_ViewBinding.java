/*
 * Binds bdphoneActivity's title bar, two text fields and two buttons from its layout, and sends
 * clicks on but1 and but2 to clickView through debouncing listeners. Every lookup is required, so
 * the constructor must run after the layout is in place. unbind clears the five fields and both
 * listeners, and it may run only once.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class bdphoneActivity_ViewBinding implements Unbinder {
  private bdphoneActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields have been nulled.
   */
  private View but1View;

  private View but2View;

  @UiThread
  public bdphoneActivity_ViewBinding(bdphoneActivity target) {
    // Searches the whole window through its decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public bdphoneActivity_ViewBinding(final bdphoneActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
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
  @CallSuper
  public void unbind() {
    bdphoneActivity target = this.target;
    // target is cleared before the views, so a repeated unbind throws rather than acting on
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.but1 = null;
    target.but2 = null;

    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
  }
}
