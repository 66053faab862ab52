/*
 * ButterKnife binding for genghuanshoujiActivity. The constructor finds each required view under
 * the source view, casts it and stores it in the activity's fields. It gives both buttons a
 * debouncing click listener that forwards to clickView. unbind undoes this in reverse: it clears
 * the fields, detaches the listeners, and refuses to run twice.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class genghuanshoujiActivity_ViewBinding implements Unbinder {
  private genghuanshoujiActivity target;

  /**
   * The button views are kept only so unbind can remove their listeners.
   */
  private View but1View;
  private View but2View;

  public genghuanshoujiActivity_ViewBinding(genghuanshoujiActivity target) {
    // With no explicit root, the window's decor view is searched, so it covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public genghuanshoujiActivity_ViewBinding(final genghuanshoujiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type, so a layout change
    // that drops a view fails at bind time rather than later.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach clickView.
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
    genghuanshoujiActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.phone = null;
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
