/*
 * Finds each field's view in the activity's layout and assigns it to the field, failing if a
 * required view is absent. It routes clicks on text5, add_jy, but1, yinpin and wzimg to the
 * activity's clickView through debouncing listeners. The constructor must run before any field is
 * used. unbind then clears the fields and detaches the listeners, and it may be called only once.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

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

/**
 * Holds the target activity and the five clicked views so that unbind can undo exactly what the
 * constructor set up.
 */
public class wodejianli_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is what makes a second unbind call throw.
   */
  private wodejianli_Activity target;

  /**
   * Kept only so that unbind can remove the click listener from each view.
   */
  private View text5ClickView;
  private View addJyClickView;
  private View butClickView;
  private View yinpinClickView;
  private View wzimgClickView;

  /**
   * Looks views up under the window's decor view, which holds the whole activity layout.
   */
  public wodejianli_Activity_ViewBinding(wodejianli_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public wodejianli_Activity_ViewBinding(final wodejianli_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", EditText.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", EditText.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", EditText.class);
    // One lookup serves both the field and its click handler, so the cast and the listener refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.text5, "field 'text5' and method 'clickView'");
    target.text5 = Utils.castView(view, R.id.text5, "field 'text5'", TextView.class);
    text5ClickView = view;
    // The debouncing listener drops a click that arrives before the previous one's frame has
    // finished, then forwards the view to clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_jy, "field 'add_jy' and method 'clickView'");
    target.add_jy = Utils.castView(view, R.id.add_jy, "field 'add_jy'", TextView.class);
    addJyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    butClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinpin, "field 'yinpin' and method 'clickView'");
    target.yinpin = Utils.castView(view, R.id.yinpin, "field 'yinpin'", TextView.class);
    yinpinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wzimg, "field 'wzimg' and method 'clickView'");
    target.wzimg = Utils.castView(view, R.id.wzimg, "field 'wzimg'", ImageView.class);
    wzimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    wodejianli_Activity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.ed5 = null;
    target.line = null;
    target.add_jy = null;
    target.ed1 = null;
    target.but1 = null;
    target.yinpin = null;
    target.wzimg = null;

    // Detaching the listeners stops the views from holding references back to the activity after
    // unbind.
    text5ClickView.setOnClickListener(null);
    text5ClickView = null;
    addJyClickView.setOnClickListener(null);
    addJyClickView = null;
    butClickView.setOnClickListener(null);
    butClickView = null;
    yinpinClickView.setOnClickListener(null);
    yinpinClickView = null;
    wzimgClickView.setOnClickListener(null);
    wzimgClickView = null;
  }
}
