/*
 * Wires the views of a wodeshipin layout into its fields, routes clicks on the button to
 * clickView, and clears all of it again on unbind. The one-argument constructor binds against the
 * activity's window decor view. Each lookup throws if the id is missing or has the wrong type, and
 * the error message names the field.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class wodeshipin_ViewBinding implements Unbinder {
  private wodeshipin target;

  private View butView;

  @UiThread
  public wodeshipin_ViewBinding(wodeshipin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wodeshipin_ViewBinding(final wodeshipin target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
    // The button is looked up as a plain View first so the same reference can be kept in butView,
    // where unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, which also
    // limits repeated checkGt requests.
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
    wodeshipin target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tab_layout = null;
    target.frag_page = null;
    target.name = null;
    target.img = null;
    target.zan = null;
    target.but = null;

    // Detaching the listener stops the anonymous class from keeping the activity reachable through
    // the button.
    butView.setOnClickListener(null);
    butView = null;
  }
}
