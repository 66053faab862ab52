/*
 * Puts the form's title bar, the six text views and the list into zhiweizhiding_Activity's fields.
 * Clicks on text1 to text4 and on the but view all go to clickView, which tells them apart by view
 * id. Each clickable view is also kept in its own field so unbind can remove its listener. The
 * one-argument constructor searches the window's decor view, and a second unbind call throws.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class zhiweizhiding_Activity_ViewBinding implements Unbinder {
  private zhiweizhiding_Activity target;

  /**
   * One field per clickable view. text5, text6, titlebar and myrecycle have no listener, so they
   * get none.
   */
  private View view7f0903a5;

  private View view7f0903ab;

  private View view7f0903af;

  private View view7f0903b3;

  private View view7f0900ba;

  public zhiweizhiding_Activity_ViewBinding(zhiweizhiding_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public zhiweizhiding_Activity_ViewBinding(final zhiweizhiding_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // One lookup serves both the activity field and the listener. findRequiredView and castView
    // throw, quoting this description, if the view is missing or not a TextView.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    view7f0903a5 = view;
    // The listeners on all five views call the same clickView, so adding a clickable id also needs
    // a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    view7f0903af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'clickView'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // but is only a click source and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.but, "method 'clickView'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    zhiweizhiding_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail the check above.
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.myrecycle = null;

    // Removing each listener drops the reference that its anonymous class holds to the activity.
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}
