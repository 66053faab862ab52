/*
 * Connects renyuan_xiangxi_Activity's view fields to views found under a root view and sends
 * clicks on five of those views to the activity's clickView. The constructor looks up each
 * required id, casts it to the field's type and stores it on the activity; each view that gets a
 * click listener is also kept in a field of this object. unbind undoes both steps, so it must come
 * after construction and may run only once.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class renyuan_xiangxi_Activity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same activity's fields; unbind sets it to null, and that null is
   * how a second unbind is detected.
   */
  private renyuan_xiangxi_Activity target;

  /**
   * Kept only so unbind can detach this view's click listener; the four View fields below work the
   * same way.
   */
  private View img3View;

  private View img4View;

  private View text2View;

  private View but1View;

  private View yuyinView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present somewhere
   * in the activity's window.
   */
  public renyuan_xiangxi_Activity_ViewBinding(renyuan_xiangxi_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public renyuan_xiangxi_Activity_ViewBinding(final renyuan_xiangxi_Activity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    // Looked up as a plain View because it feeds two bindings, the typed field and the listener;
    // if the id is absent the required lookup fails, and the quoted text names the binding in the
    // error.
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'clickView'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
    // Each of the five listeners forwards to the same clickView, so that method has to tell the
    // views apart by id; the debouncing listener drops repeat clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'clickView'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    // yuyin gets a listener but no activity field, so only this object holds it and unbind clears
    // nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.yuyin, "method 'clickView'");
    yuyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    renyuan_xiangxi_Activity target = this.target;
    // A second unbind throws here rather than reaching the view fields, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img1 = null;
    target.img3 = null;
    target.img4 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.but1 = null;
    target.myrecycle = null;
    target.text11 = null;

    // Listeners are detached after the activity's fields are cleared; this still works because
    // this object kept its own references to the clickable views.
    img3View.setOnClickListener(null);
    img3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    but1View.setOnClickListener(null);
    but1View = null;
    yuyinView.setOnClickListener(null);
    yuyinView = null;
  }
}
