/*
 * ButterKnife binding for gerenxinxiActivity. The constructor resolves every required view under
 * the source view into the activity's fields. It gives line1, img and but a debouncing click
 * listener that forwards to the shared clickView. ed1, phone, id and titlebar get no listener.
 * unbind clears all seven fields, detaches the three listeners, and throws if called a second
 * time.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class gerenxinxiActivity_ViewBinding implements Unbinder {
  private gerenxinxiActivity target;

  /**
   * These three views are held only so unbind can remove the listeners attached to them.
   */
  private View line1View;
  private View imgView;
  private View butView;

  public gerenxinxiActivity_ViewBinding(gerenxinxiActivity target) {
    // The decor view is used as the search root when the activity itself is bound.
    this(target, target.getWindow().getDecorView());
  }

  public gerenxinxiActivity_ViewBinding(final gerenxinxiActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // A view that is both a field and a click target is looked up once with findRequiredView, then
    // cast separately, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'clickView'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Fields with no click handler use the single-step typed lookup.
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // phone and id are display-only, filled in initView.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
  }

  @Override
  public void unbind() {
    gerenxinxiActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.line1 = null;
    target.img = null;
    target.ed1 = null;
    target.but = null;
    target.phone = null;
    target.id = null;

    line1View.setOnClickListener(null);
    line1View = null;
    imgView.setOnClickListener(null);
    imgView = null;
    butView.setOnClickListener(null);
    butView = null;
  }
}
