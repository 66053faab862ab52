/*
 * Connects the profile fragment's layout views to its fields and its click handler, and undoes
 * that connection on unbind. The constructor looks up each view in the inflated source and stores
 * five display views and four clickable rows in the fragment's fields. It gives every one of the
 * fourteen clickable views a listener that forwards to clickView, and keeps each of those views in
 * a field here. unbind uses those fields to detach the listeners, then clears both the fragment's
 * fields and its own. unbind may run only once; a second call throws.
 */
package com.calmevan.ngdj.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;

public class wode_qiuzhi_fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private wode_qiuzhi_fragment target;

  /**
   * Each view field from here down holds one of the fourteen clickable views and exists only so
   * unbind can remove that view's listener.
   */
  private View view2131296810;

  private View view2131296814;

  private View view2131296815;

  private View view2131296807;

  private View view2131296782;

  private View view2131297034;

  private View view2131296698;

  private View view2131296651;

  private View view2131297388;

  private View view2131297118;

  private View view2131297256;

  private View view2131296608;

  private View view2131297116;

  private View view2131296842;

  public wode_qiuzhi_fragment_ViewBinding(final wode_qiuzhi_fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, using the quoted text in its
    // message. castView then checks that the view is a LinearLayout before it is stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    view2131296810 = view;
    // The debouncing listener drops a further click that comes in while an earlier one is still
    // being handled, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "field 'line_1' and method 'clickView'");
    target.line_1 = Utils.castView(view, R.id.line_1, "field 'line_1'", LinearLayout.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "field 'line_2' and method 'clickView'");
    target.line_2 = Utils.castView(view, R.id.line_2, "field 'line_2'", LinearLayout.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These five views are only displayed, so each is looked up and cast in one step and gets no
    // listener.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.myid = Utils.findRequiredViewAsType(source, R.id.myid, "field 'myid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lianxiwomen, "field 'lianxiwomen' and method 'clickView'");
    target.lianxiwomen = Utils.castView(view, R.id.lianxiwomen, "field 'lianxiwomen'", LinearLayout.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // From here on, the views are clickable but have no field on the fragment, so only this
    // binding holds a reference to them.
    view = Utils.findRequiredView(source, R.id.jianli_line, "method 'clickView'");
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiuzhiyixiang, "method 'clickView'");
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanyu, "method 'clickView'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwxy, "method 'clickView'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "method 'clickView'");
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipin_line, "method 'clickView'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguang, "method 'clickView'");
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui, "method 'clickView'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfen, "method 'clickView'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "method 'clickView'");
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any other work. A second unbind
    // therefore hits the null check and throws instead of clearing again.
    wode_qiuzhi_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old layout; only a new
    // binding sets them again.
    target.line1 = null;
    target.line_1 = null;
    target.line_2 = null;
    target.img = null;
    target.name = null;
    target.num1 = null;
    target.num2 = null;
    target.myid = null;
    target.lianxiwomen = null;

    // Removing each listener stops clicks on the old views from reaching clickView, and the stored
    // view is nulled right after so this binding lets go of it too.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
  }
}
