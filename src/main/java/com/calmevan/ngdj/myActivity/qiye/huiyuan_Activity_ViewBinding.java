/*
 * Connects huiyuan_Activity's fields to the views in its layout and sends clicks on but and line
 * to clickView. The constructor looks up every view by id and assigns it to the activity, so the
 * activity's fields are usable only after construction. unbind reverses this by clearing every
 * field and both click listeners, and it may run only once.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class huiyuan_Activity_ViewBinding implements Unbinder {
  private huiyuan_Activity target;

  /**
   * Kept so unbind can detach the click listeners after the activity fields are cleared.
   */
  private View butClickView;

  private View lineClickView;

  public huiyuan_Activity_ViewBinding(huiyuan_Activity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public huiyuan_Activity_ViewBinding(final huiyuan_Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout. The quoted text names
    // the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.recycle1 = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recycle1'", RecyclerView.class);
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    target.recycle3 = Utils.findRequiredViewAsType(source, R.id.recycle3, "field 'recycle3'", RecyclerView.class);
    // The view is fetched untyped first, so one reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the first one has been
    // handled, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line, "field 'line' and method 'clickView'");
    target.line = Utils.castView(view, R.id.line, "field 'line'", LinearLayout.class);
    lineClickView = view;
    // Same as but: clicks on line also reach clickView, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text0 = Utils.findRequiredViewAsType(source, R.id.text0, "field 'text0'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.text21 = Utils.findRequiredViewAsType(source, R.id.text21, "field 'text21'", TextView.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'text22'", TextView.class);
    target.text23 = Utils.findRequiredViewAsType(source, R.id.text23, "field 'text23'", TextView.class);
    target.text31 = Utils.findRequiredViewAsType(source, R.id.text31, "field 'text31'", TextView.class);
    target.text32 = Utils.findRequiredViewAsType(source, R.id.text32, "field 'text32'", TextView.class);
    target.text33 = Utils.findRequiredViewAsType(source, R.id.text33, "field 'text33'", TextView.class);
  }

  @Override
  public void unbind() {
    huiyuan_Activity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails fast.
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.recycle1 = null;
    target.recycle2 = null;
    target.recycle3 = null;
    target.but = null;
    target.text = null;
    target.line = null;
    target.text0 = null;
    target.text11 = null;
    target.text12 = null;
    target.text13 = null;
    target.text21 = null;
    target.text22 = null;
    target.text23 = null;
    target.text31 = null;
    target.text32 = null;
    target.text33 = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // click callbacks.
    butClickView.setOnClickListener(null);
    butClickView = null;
    lineClickView.setOnClickListener(null);
    lineClickView = null;
  }
}
