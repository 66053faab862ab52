/*
 * Wires gongsixiangxi_Activity's fields to views found by id in a source view, and routes clicks
 * on img2 and text3 to clickView. unbind sets those fields back to null and removes both click
 * listeners, and it may run only once.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class gongsixiangxi_Activity_ViewBinding implements Unbinder {
  private gongsixiangxi_Activity target;

  /**
   * Holds the img2 view so unbind can still remove its listener after the activity field is set to
   * null.
   */
  private View view2131296733;

  private View view2131297199;

  public gongsixiangxi_Activity_ViewBinding(gongsixiangxi_Activity target) {
    // Uses the window's decor view as the source, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public gongsixiangxi_Activity_ViewBinding(final gongsixiangxi_Activity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type fails here, with an error naming the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'clickView'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view2131296733 = view;
    // A debouncing listener drops rapid repeat clicks before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.myrecycle2 = Utils.findRequiredViewAsType(source, R.id.myrecycle2, "field 'myrecycle2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    gongsixiangxi_Activity target = this.target;
    // A second unbind throws instead of failing on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img1 = null;
    target.img2 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.myrecycle = null;
    target.myrecycle2 = null;

    // The stored references are used here because the target's fields were already cleared above.
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
  }
}
