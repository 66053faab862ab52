/*
 * Connects changbitixian_Activity to its layout. The constructor looks up each annotated view in
 * the source view, stores it in the matching activity field, and hooks the but button to clickView
 * through a DebouncingOnClickListener. unbind reverses this by clearing the fields and the
 * listener. It may run only once, since a second call finds target null and throws.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class changbitixian_Activity_ViewBinding implements Unbinder {
  private changbitixian_Activity target;

  private View butView;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set when
   * this runs.
   */
  public changbitixian_Activity_ViewBinding(changbitixian_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public changbitixian_Activity_ViewBinding(final changbitixian_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but, "method 'clickView'");
    // butView is kept only so unbind can detach this listener later.
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    changbitixian_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what makes a repeated unbind detectable by the check
    // above.
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.text2 = null;

    butView.setOnClickListener(null);
    butView = null;
  }
}
