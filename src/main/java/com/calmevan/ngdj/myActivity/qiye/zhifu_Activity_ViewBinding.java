/*
 * Binds the views of zhifu_Activity by id from a root view into the activity's fields. It also
 * routes taps on line1, line2, line3 and but to the activity's clickView method. The constructor
 * that takes only the activity uses the window's decor view as that root. unbind undoes the whole
 * binding once: it clears every field and click listener, and a second call throws
 * IllegalStateException.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class zhifu_Activity_ViewBinding implements Unbinder {
  private zhifu_Activity target;

  /**
   * The four clicked views are kept so unbind can detach their listeners after the activity's own
   * fields have been nulled.
   */
  private View line1ClickView;
  private View line2ClickView;
  private View line3ClickView;
  private View butClickView;

  public zhifu_Activity_ViewBinding(zhifu_Activity target) {
    // Passing the decor view as the root makes every lookup search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public zhifu_Activity_ViewBinding(final zhifu_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has a different type, so a layout change shows up as soon as the activity is bound.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // One lookup serves both the LinearLayout field and the click wiring, and the description
    // names both so a failure message mentions each.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1ClickView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // first, so a double tap on a row reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "field 'line3' and method 'clickView'");
    target.line3 = Utils.castView(view, R.id.line3, "field 'line3'", LinearLayout.class);
    line3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // img1 to img3, ed1, text1 and text2 are bound as fields only; taps on them are not routed to
    // clickView.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  public void unbind() {
    zhifu_Activity target = this.target;
    // target doubles as the bound flag, so unbinding twice fails loudly instead of touching views
    // that are no longer attached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.ed1 = null;
    target.but = null;
    target.text1 = null;
    target.text2 = null;

    // Removing the listeners breaks the view-to-activity reference that each anonymous listener
    // holds through the captured target.
    line1ClickView.setOnClickListener(null);
    line1ClickView = null;
    line2ClickView.setOnClickListener(null);
    line2ClickView = null;
    line3ClickView.setOnClickListener(null);
    line3ClickView = null;
    butClickView.setOnClickListener(null);
    butClickView = null;
  }
}
