/*
 * Connects qiuzhiyixiang_tianjia_Activity to its layout. titlebar, text1 to text3, ed1 and ed2 are
 * simply looked up by id and type. line1, line2, line3 and but are each looked up once, stored
 * both as typed fields and in view7f fields, and given a DebouncingOnClickListener that forwards
 * to clickView, so one method handles all four clicks by view id. unbind clears the target's
 * fields, removes those listeners, and may run only once.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class qiuzhiyixiang_tianjia_Activity_ViewBinding implements Unbinder {
  private qiuzhiyixiang_tianjia_Activity target;

  /**
   * Each of these four fields holds a clickable view, so unbind can remove its listener after the
   * activity's own field has been set to null.
   */
  private View view7f09022a;

  private View view7f09022b;

  private View view7f09022c;

  private View view7f0900ba;

  public qiuzhiyixiang_tianjia_Activity_ViewBinding(qiuzhiyixiang_tianjia_Activity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public qiuzhiyixiang_tianjia_Activity_ViewBinding(final qiuzhiyixiang_tianjia_Activity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout. The text passed in names the field and method the view was bound for.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    view7f09022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "field 'line3' and method 'clickView'");
    target.line3 = Utils.castView(view, R.id.line3, "field 'line3'", LinearLayout.class);
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These views are only read or written by the activity, so they get no listener.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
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
    qiuzhiyixiang_tianjia_Activity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.but = null;

    // Listeners are removed through the stored views because the target's fields were cleared just
    // above.
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}
