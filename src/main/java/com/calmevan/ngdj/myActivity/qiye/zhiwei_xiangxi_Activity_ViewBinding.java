/*
 * Connects zhiwei_xiangxi_Activity to its layout. It looks up the title bar, five text views,
 * three buttons and the laba icon by id and stores them in the activity's fields. The three
 * buttons and the icon send taps to the activity's single clickView method, which uses the view id
 * to choose the action. unbind can run only once: it clears the fields, detaches the four
 * listeners and fails if called again.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class zhiwei_xiangxi_Activity_ViewBinding implements Unbinder {
  private zhiwei_xiangxi_Activity target;

  /**
   * These references exist only so unbind can detach the listeners it installed.
   */
  private View but1ClickView;
  private View but2ClickView;
  private View but3ClickView;
  private View labaClickView;

  public zhiwei_xiangxi_Activity_ViewBinding(zhiwei_xiangxi_Activity target) {
    // The one-argument form searches the activity's decor view, which holds its entire content.
    this(target, target.getWindow().getDecorView());
  }

  public zhiwei_xiangxi_Activity_ViewBinding(final zhiwei_xiangxi_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or holds another
    // view type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    // The id is found once and used for both the typed field and the listener; the description
    // string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1ClickView = view;
    // The debouncing wrapper lets only one click through until the main thread has handled it, so
    // a double tap cannot open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but3, "field 'but3' and method 'clickView'");
    target.but3 = Utils.castView(view, R.id.but3, "field 'but3'", Button.class);
    but3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // laba is cast to ImageView, and a tap on it starts audio playback in clickView.
    view = Utils.findRequiredView(source, R.id.laba, "field 'laba' and method 'clickView'");
    target.laba = Utils.castView(view, R.id.laba, "field 'laba'", ImageView.class);
    labaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    zhiwei_xiangxi_Activity target = this.target;
    // A null target means unbind already ran, so the second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.but1 = null;
    target.but2 = null;
    target.but3 = null;
    target.laba = null;

    // Clearing the listeners drops their captured reference to the activity, and it happens after
    // the field nulling because these views are held separately here.
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
    but2ClickView.setOnClickListener(null);
    but2ClickView = null;
    but3ClickView.setOnClickListener(null);
    but3ClickView = null;
    labaClickView.setOnClickListener(null);
    labaClickView = null;
  }
}
