/*
 * Connects xiaoxiqunfa_Activity to its layout. The constructor finds views by id under the source
 * view and stores text1, text2, text3, ed1 and but in the activity's fields. It also routes clicks
 * on text1, text2, but and back to the activity's clickView. unbind undoes this once, nulling
 * those fields and listeners, and a second call throws IllegalStateException, so the fields are
 * usable only between construction and unbind.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;

public class xiaoxiqunfa_Activity_ViewBinding implements Unbinder {
  private xiaoxiqunfa_Activity target;

  private View text1Clickable;
  private View text2Clickable;
  private View butClickable;
  private View backClickable;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
   * activity's content.
   */
  public xiaoxiqunfa_Activity_ViewBinding(xiaoxiqunfa_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public xiaoxiqunfa_Activity_ViewBinding(final xiaoxiqunfa_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // missing any of these views fails here, at binding time, instead of later in clickView.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1Clickable = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // back gets only a click listener and the activity has no field for it, so unbind only removes
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'clickView'");
    backClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    xiaoxiqunfa_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.ed1 = null;
    target.but = null;

    text1Clickable.setOnClickListener(null);
    text1Clickable = null;
    text2Clickable.setOnClickListener(null);
    text2Clickable = null;
    butClickable.setOnClickListener(null);
    butClickable = null;
    backClickable.setOnClickListener(null);
    backClickable = null;
  }
}
