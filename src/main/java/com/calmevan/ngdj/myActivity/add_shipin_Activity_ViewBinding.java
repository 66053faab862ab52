/*
 * Binds the views of an add_shipin_Activity layout into the activity's fields and sends clicks on
 * img1, img1_closed and but1 to its clickView method, following ButterKnife's Unbinder contract.
 * Every lookup is a required one, so the constructor must run after the layout has been set.
 * unbind reverses the work: it clears the activity's fields, detaches the three listeners, and may
 * be called only once.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class add_shipin_Activity_ViewBinding implements Unbinder {
  private add_shipin_Activity target;

  /**
   * The click views are held here only so unbind can remove their listeners after the activity's
   * own fields have been cleared.
   */
  private View img1View;

  private View img1ClosedView;

  private View but1View;

  @UiThread
  public add_shipin_Activity_ViewBinding(add_shipin_Activity target) {
    // When no source view is given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public add_shipin_Activity_ViewBinding(final add_shipin_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'clickView'");
    target.img1_closed = Utils.castView(view, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
    img1ClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    add_shipin_Activity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // acting on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img1 = null;
    target.img1_closed = null;
    target.but1 = null;
    target.text1 = null;

    img1View.setOnClickListener(null);
    img1View = null;
    img1ClosedView.setOnClickListener(null);
    img1ClosedView = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
