/*
 * ButterKnife binding for guli_Activity. It fills the titlebar and myrecycle fields and attaches a
 * debouncing listener on the but view that forwards clicks to clickView. unbind clears the fields,
 * detaches the listener, and throws if called twice.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class guli_Activity_ViewBinding implements Unbinder {
  private guli_Activity target;

  private View butView;

  public guli_Activity_ViewBinding(guli_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public guli_Activity_ViewBinding(final guli_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // but has no field in the activity, so it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.but, "method 'clickView'");
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    guli_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;

    // The listener is removed through the stored view because the activity holds no reference to
    // this button.
    butView.setOnClickListener(null);
    butView = null;
  }
}
