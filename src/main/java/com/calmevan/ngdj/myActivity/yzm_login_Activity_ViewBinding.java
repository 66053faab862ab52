/*
 * Binds the seven views of yzm_login_Activity from its layout and sends clicks on the five
 * clickable ones to clickView through debouncing listeners. Each clickable view is also kept in
 * its own field, so unbind can remove the listener it set. unbind clears the activity's fields
 * first and then those listeners, and it may run only once.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;

public class yzm_login_Activity_ViewBinding implements Unbinder {
  private yzm_login_Activity target;

  /**
   * Held only so unbind can detach the listener, because the activity's own field is cleared
   * before that.
   */
  private View viewMmdl;

  private View viewFwxy;

  private View viewYsxy;

  private View viewBut1;

  private View viewBut2;

  public yzm_login_Activity_ViewBinding(yzm_login_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public yzm_login_Activity_ViewBinding(final yzm_login_Activity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.mmdl, "field 'mmdl' and method 'clickView'");
    target.mmdl = Utils.castView(view, R.id.mmdl, "field 'mmdl'", TextView.class);
    viewMmdl = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not send two code requests or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwxy, "field 'fwxy' and method 'clickView'");
    target.fwxy = Utils.castView(view, R.id.fwxy, "field 'fwxy'", TextView.class);
    viewFwxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "field 'ysxy' and method 'clickView'");
    target.ysxy = Utils.castView(view, R.id.ysxy, "field 'ysxy'", TextView.class);
    viewYsxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    // The two input fields get no listener, so no extra view field is saved for them.
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    viewBut1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    viewBut2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    yzm_login_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that a second call fails at the check above.
    this.target = null;

    target.mmdl = null;
    target.fwxy = null;
    target.ysxy = null;
    target.ed1 = null;
    target.ed2 = null;
    target.but1 = null;
    target.but2 = null;

    // Removing the listeners drops the activity reference the anonymous listeners hold through the
    // captured target.
    viewMmdl.setOnClickListener(null);
    viewMmdl = null;
    viewFwxy.setOnClickListener(null);
    viewFwxy = null;
    viewYsxy.setOnClickListener(null);
    viewYsxy = null;
    viewBut1.setOnClickListener(null);
    viewBut1 = null;
    viewBut2.setOnClickListener(null);
    viewBut2 = null;
  }
}
