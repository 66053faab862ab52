/*
 * Binds the views of qiyexinxiActivity to its fields and routes clicks on text2, text3, text4 and
 * but1 to clickView, then undoes all of it in unbind. Every view is looked up by id and is
 * required, so a layout missing one of them makes binding fail with a message naming the field.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class qiyexinxiActivity_ViewBinding implements Unbinder {
  private qiyexinxiActivity target;

  private View text2ClickView;
  private View text3ClickView;
  private View text4ClickView;
  private View but1ClickView;

  @UiThread
  public qiyexinxiActivity_ViewBinding(qiyexinxiActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public qiyexinxiActivity_ViewBinding(final qiyexinxiActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Looks up the view once, then casts it for the field; the message names both the field and
    // the click method so a missing view is easy to trace.
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    // Kept so unbind can remove this listener later.
    text2ClickView = view;
    // The debouncing listener filters quick repeated clicks before forwarding the view to
    // clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'clickView'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    text4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.my_recycle = Utils.findRequiredViewAsType(source, R.id.my_recycle, "field 'my_recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed0 = Utils.findRequiredViewAsType(source, R.id.ed0, "field 'ed0'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    qiyexinxiActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.titlebar = null;
    target.text2 = null;
    target.text3 = null;
    target.ed1 = null;
    target.text4 = null;
    target.my_recycle = null;
    target.but1 = null;
    target.ed0 = null;

    // Removes the listeners so the views no longer hold the activity through them.
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;
    text3ClickView.setOnClickListener(null);
    text3ClickView = null;
    text4ClickView.setOnClickListener(null);
    text4ClickView = null;
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
  }
}
