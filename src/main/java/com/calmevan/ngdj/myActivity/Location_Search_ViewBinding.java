/*
 * Binds the views of the Location_Search screen into its fields and connects two of them to its
 * onViewClick handler. The constructor must run once the layout is in place, because each lookup
 * is a required one and fails when its id is missing. unbind reverses the work. It drops the
 * target first, then nulls each bound field, then detaches the two click listeners. It may be
 * called only once.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class Location_Search_ViewBinding implements Unbinder {
  private Location_Search target;

  /**
   * Kept so unbind can remove the listener installed on this view; the other click view field has
   * the same role.
   */
  private View sousuoClickView;

  private View shengshiClickView;

  public Location_Search_ViewBinding(Location_Search target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public Location_Search_ViewBinding(final Location_Search target, View source) {
    this.target = target;

    View view;
    target.mymapview = Utils.findRequiredViewAsType(source, R.id.mymapview, "field 'mymapview'", MapView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.jd = Utils.findRequiredViewAsType(source, R.id.jd, "field 'jd'", TextView.class);
    target.wd = Utils.findRequiredViewAsType(source, R.id.wd, "field 'wd'", TextView.class);
    target.sousuo_key = Utils.findRequiredViewAsType(source, R.id.sousuo_key, "field 'sousuo_key'", EditText.class);
    // One view serves as both the bound field and the click source, which is why the description
    // names both the field and onViewClick for error messages.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onViewClick'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", TextView.class);
    sousuoClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shengshi, "field 'shengshi' and method 'onViewClick'");
    target.shengshi = Utils.castView(view, R.id.shengshi, "field 'shengshi'", TextView.class);
    shengshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Location_Search target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mymapview = null;
    target.titlebar = null;
    target.address = null;
    target.jd = null;
    target.wd = null;
    target.sousuo_key = null;
    target.sousuo = null;
    target.shengshi = null;

    // Detaching the listeners drops the anonymous classes' hold on the target, so the views no
    // longer reach it after unbind.
    sousuoClickView.setOnClickListener(null);
    sousuoClickView = null;
    shengshiClickView.setOnClickListener(null);
    shengshiClickView = null;
  }
}
