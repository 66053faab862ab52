/*
 * Connects wode_fragment to its inflated layout in the way ButterKnife does. The constructor looks
 * up each required view by id, stores the ones the fragment keeps as fields, and gives every
 * clickable view a listener that forwards to target.clickView. It also remembers each clickable
 * view in its own field so that unbind can later remove those listeners and null out the
 * fragment's fields. The fragment must be bound before any of its view fields are used, and unbind
 * may run only once.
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

public class wode_fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private wode_fragment target;

  private View line1ClickView;
  private View line_1ClickView;
  private View line_2ClickView;
  private View line_3ClickView;
  private View line_4ClickView;
  private View renzheng_lineClickView;
  private View qiye_lineClickView;
  private View lianxiwomenClickView;
  private View zhiweizhidingClickView;
  private View guanyuClickView;
  private View zhiweiguanliClickView;
  private View qfxxClickView;
  private View shipin_lineClickView;
  private View tuiguangClickView;
  private View fapiaoClickView;
  private View huiyuanClickView;
  private View fankuiClickView;
  private View shenfenClickView;
  private View login_outClickView;
  private View fwxyClickView;
  private View ysxyClickView;

  public wode_fragment_ViewBinding(wode_fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is missing from the layout. The
    // description string is used in that message to name the field or method that needed the view.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    // castView checks that the view really is a LinearLayout before it is stored in the fragment's
    // field, and fails with the same kind of descriptive error if it is not.
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1ClickView = view;
    // Each listener is a ButterKnife DebouncingOnClickListener, which drops rapid repeated clicks
    // before they reach clickView. This keeps a double tap from launching the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The next seven ids, through lianxiwomen, follow the same three steps: store the view in a
    // fragment field, remember it for unbind, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.line_1, "field 'line_1' and method 'clickView'");
    target.line_1 = Utils.castView(view, R.id.line_1, "field 'line_1'", LinearLayout.class);
    line_1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "field 'line_2' and method 'clickView'");
    target.line_2 = Utils.castView(view, R.id.line_2, "field 'line_2'", LinearLayout.class);
    line_2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_3, "field 'line_3' and method 'clickView'");
    target.line_3 = Utils.castView(view, R.id.line_3, "field 'line_3'", LinearLayout.class);
    line_3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_4, "field 'line_4' and method 'clickView'");
    target.line_4 = Utils.castView(view, R.id.line_4, "field 'line_4'", LinearLayout.class);
    line_4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renzheng_line, "field 'renzheng_line' and method 'clickView'");
    target.renzheng_line = Utils.castView(view, R.id.renzheng_line, "field 'renzheng_line'", LinearLayout.class);
    renzheng_lineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These views are only displayed and never clicked, so they are looked up and cast in one call
    // and no click field is kept for them.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.myid = Utils.findRequiredViewAsType(source, R.id.myid, "field 'myid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiye_line, "field 'qiye_line' and method 'clickView'");
    target.qiye_line = Utils.castView(view, R.id.qiye_line, "field 'qiye_line'", LinearLayout.class);
    qiye_lineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lianxiwomen, "field 'lianxiwomen' and method 'clickView'");
    target.lianxiwomen = Utils.castView(view, R.id.lianxiwomen, "field 'lianxiwomen'", LinearLayout.class);
    lianxiwomenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // From here on the views are clickable but have no field in the fragment. Only the listener is
    // attached, and the view is remembered so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.zhiweizhiding, "method 'clickView'");
    zhiweizhidingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanyu, "method 'clickView'");
    guanyuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiweiguanli, "method 'clickView'");
    zhiweiguanliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qfxx, "method 'clickView'");
    qfxxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipin_line, "method 'clickView'");
    shipin_lineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguang, "method 'clickView'");
    tuiguangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fapiao, "method 'clickView'");
    fapiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huiyuan, "method 'clickView'");
    huiyuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui, "method 'clickView'");
    fankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfen, "method 'clickView'");
    shenfenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "method 'clickView'");
    login_outClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwxy, "method 'clickView'");
    fwxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "method 'clickView'");
    ysxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and detaches every listener this binding added. This
   * lets the old view hierarchy and the fragment be collected after the fragment's view is
   * destroyed.
   */
  @Override
  public void unbind() {
    wode_fragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other cleanup. If a later step throws, a retry still fails at
    // the check above rather than running the cleanup again.
    this.target = null;

    // Nulls all 17 fields that the constructor assigned, so code running after unbind hits a null
    // view rather than one from a destroyed layout.
    target.line1 = null;
    target.line_1 = null;
    target.line_2 = null;
    target.line_3 = null;
    target.line_4 = null;
    target.renzheng_line = null;
    target.img = null;
    target.name = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.myid = null;
    target.qiye_line = null;
    target.renzheng = null;
    target.vip = null;
    target.lianxiwomen = null;

    // Each anonymous listener holds a reference to target. Setting the listener to null breaks
    // that link, and nulling the stored view drops this binding's own reference. All 21 remembered
    // views are handled this way.
    line1ClickView.setOnClickListener(null);
    line1ClickView = null;
    line_1ClickView.setOnClickListener(null);
    line_1ClickView = null;
    line_2ClickView.setOnClickListener(null);
    line_2ClickView = null;
    line_3ClickView.setOnClickListener(null);
    line_3ClickView = null;
    line_4ClickView.setOnClickListener(null);
    line_4ClickView = null;
    renzheng_lineClickView.setOnClickListener(null);
    renzheng_lineClickView = null;
    qiye_lineClickView.setOnClickListener(null);
    qiye_lineClickView = null;
    lianxiwomenClickView.setOnClickListener(null);
    lianxiwomenClickView = null;
    zhiweizhidingClickView.setOnClickListener(null);
    zhiweizhidingClickView = null;
    guanyuClickView.setOnClickListener(null);
    guanyuClickView = null;
    zhiweiguanliClickView.setOnClickListener(null);
    zhiweiguanliClickView = null;
    qfxxClickView.setOnClickListener(null);
    qfxxClickView = null;
    shipin_lineClickView.setOnClickListener(null);
    shipin_lineClickView = null;
    tuiguangClickView.setOnClickListener(null);
    tuiguangClickView = null;
    fapiaoClickView.setOnClickListener(null);
    fapiaoClickView = null;
    huiyuanClickView.setOnClickListener(null);
    huiyuanClickView = null;
    fankuiClickView.setOnClickListener(null);
    fankuiClickView = null;
    shenfenClickView.setOnClickListener(null);
    shenfenClickView = null;
    login_outClickView.setOnClickListener(null);
    login_outClickView = null;
    fwxyClickView.setOnClickListener(null);
    fwxyClickView = null;
    ysxyClickView.setOnClickListener(null);
    ysxyClickView = null;
  }
}
