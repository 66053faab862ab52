/*
 * Binds the seven view fields of xuanzezhiwei_Activity from the source view by id and sends clicks
 * on dell to its clickView through a debouncing listener. unbind clears the fields and the dell
 * listener once, and a second call throws IllegalStateException, so the activity must not use
 * these fields after unbinding.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class xuanzezhiwei_Activity_ViewBinding implements Unbinder {
  private xuanzezhiwei_Activity target;

  private View dellClickable;

  public xuanzezhiwei_Activity_ViewBinding(xuanzezhiwei_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public xuanzezhiwei_Activity_ViewBinding(final xuanzezhiwei_Activity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both requires the id and checks the view's class, so a layout
    // whose titlebar is not a TitleBar, or whose searchinput is not an android.widget.SearchView,
    // fails at binding time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.lishi_recycle = Utils.findRequiredViewAsType(source, R.id.lishi_recycle, "field 'lishi_recycle'", RecyclerView.class);
    target.searchinput = Utils.findRequiredViewAsType(source, R.id.searchinput, "field 'searchinput'", SearchView.class);
    // dell is the only clickable view here; its View is kept separately so unbind can remove the
    // listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.dell, "field 'dell' and method 'clickView'");
    target.dell = Utils.castView(view, R.id.dell, "field 'dell'", LinearLayout.class);
    dellClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.search_line = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'search_line'", LinearLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.leftrecycle = Utils.findRequiredViewAsType(source, R.id.leftrecycle, "field 'leftrecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    xuanzezhiwei_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.lishi_recycle = null;
    target.searchinput = null;
    target.dell = null;
    target.search_line = null;
    target.myrecycle = null;
    target.leftrecycle = null;

    dellClickable.setOnClickListener(null);
    dellClickable = null;
  }
}
