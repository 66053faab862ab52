/*
 * Connects renzhengActivity's view fields to views found under a root view and routes clicks on
 * nine of them to clickView. The constructor looks up each id, casts it to its field type and sets
 * it on the activity; it also keeps every clickable view in a field of this object. unbind nulls
 * the activity fields, then detaches and drops those listeners, and it may run only once after
 * construction.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class renzhengActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private renzhengActivity target;

  /**
   * This and the eight View fields below exist only so unbind can remove the listeners it
   * attached; line1 and titlebar get no listener, so they have no such field.
   */
  private View img1View;

  private View img2View;

  private View img3View;

  private View img4View;

  private View img1ClosedView;

  private View img2ClosedView;

  private View img3ClosedView;

  private View img4ClosedView;

  private View but1View;

  public renzhengActivity_ViewBinding(renzhengActivity target) {
    // Searches from the window's decor view, so every bound id must be present in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public renzhengActivity_ViewBinding(final renzhengActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Fetched as a plain View because it backs both the typed img1 field and the listener; if the
    // id is absent the required lookup fails, and the quoted text names both bindings in the
    // error.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    // Each photo, close icon and the button share this forwarding to clickView, which switches on
    // the view id; the debouncing listener drops repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'clickView'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'clickView'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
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
    // The close icons are bound the same way as the photos; clickView relies on these bindings to
    // reset a slot.
    view = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'clickView'");
    target.img1_closed = Utils.castView(view, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
    img1ClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_closed, "field 'img2_closed' and method 'clickView'");
    target.img2_closed = Utils.castView(view, R.id.img2_closed, "field 'img2_closed'", ImageView.class);
    img2ClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3_closed, "field 'img3_closed' and method 'clickView'");
    target.img3_closed = Utils.castView(view, R.id.img3_closed, "field 'img3_closed'", ImageView.class);
    img3ClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4_closed, "field 'img4_closed' and method 'clickView'");
    target.img4_closed = Utils.castView(view, R.id.img4_closed, "field 'img4_closed'", ImageView.class);
    img4ClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound for type 1, where initView hides it; it takes no click listener.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    renzhengActivity target = this.target;
    // Throws on a second call instead of reaching the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img1_closed = null;
    target.img2_closed = null;
    target.img3_closed = null;
    target.img4_closed = null;
    target.line1 = null;
    target.but1 = null;

    // Runs after the activity's fields are cleared; it relies on the references kept in this
    // object, which stay set until each line below nulls them.
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    img1ClosedView.setOnClickListener(null);
    img1ClosedView = null;
    img2ClosedView.setOnClickListener(null);
    img2ClosedView = null;
    img3ClosedView.setOnClickListener(null);
    img3ClosedView = null;
    img4ClosedView.setOnClickListener(null);
    img4ClosedView = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
