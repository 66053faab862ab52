/*
 * Wires the views of fabuzhiwei_Activity's layout into its fields and sends clicks on twelve views
 * to its single clickView method, then undoes all of it in unbind. The constructor looks each view
 * up by id under the given root and casts it to the field's type. For every clickable view it also
 * keeps the view in a private reference field, so unbind can detach the listener later. The
 * one-argument constructor uses the window's decor view as the root, so it only works once the
 * activity's content view is set. unbind may run once per binding; a second call throws.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class fabuzhiwei_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private fabuzhiwei_Activity target;

  /**
   * Each ViewRef field holds a clickable view so unbind can remove its listener. fabuViewRef is
   * the only one with no matching field on the activity.
   */
  private View xzzwViewRef;
  private View cityViewRef;
  private View jingyanViewRef;
  private View jiesuanViewRef;
  private View zsshijianViewRef;
  private View line1ViewRef;
  private View line2ViewRef;
  private View xueliViewRef;
  private View bofangViewRef;
  private View textyinpinViewRef;
  private View shanchuViewRef;
  private View fabuViewRef;

  public fabuzhiwei_Activity_ViewBinding(fabuzhiwei_Activity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  public fabuzhiwei_Activity_ViewBinding(final fabuzhiwei_Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first, so the same instance can be
    // both cast into the field and given a listener.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The description string only appears in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.xzzw, "field 'xzzw' and method 'clickView'");
    target.xzzw = Utils.castView(view, R.id.xzzw, "field 'xzzw'", TextView.class);
    xzzwViewRef = view;
    // ButterKnife's debouncing listeners share one enabled flag, so a second tap on any debounced
    // view is dropped until the main thread's next loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same clickView, so the activity must tell views apart by the id
        // of p0.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'clickView'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingyan, "field 'jingyan' and method 'clickView'");
    target.jingyan = Utils.castView(view, R.id.jingyan, "field 'jingyan'", TextView.class);
    jingyanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // mintext and maxtext get no listener, so no ViewRef is kept and unbind only nulls their
    // fields.
    target.mintext = Utils.findRequiredViewAsType(source, R.id.mintext, "field 'mintext'", EditText.class);
    target.maxtext = Utils.findRequiredViewAsType(source, R.id.maxtext, "field 'maxtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jiesuan, "field 'jiesuan' and method 'clickView'");
    target.jiesuan = Utils.castView(view, R.id.jiesuan, "field 'jiesuan'", TextView.class);
    jiesuanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zsshijian, "field 'zsshijian' and method 'clickView'");
    target.zsshijian = Utils.castView(view, R.id.zsshijian, "field 'zsshijian'", TextView.class);
    zsshijianViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.miaoshu = Utils.findRequiredViewAsType(source, R.id.miaoshu, "field 'miaoshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    // line1 and line2 are cast to LinearLayout; if the layout declares another type, castView
    // throws here instead of failing later.
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xueli, "field 'xueli' and method 'clickView'");
    target.xueli = Utils.castView(view, R.id.xueli, "field 'xueli'", TextView.class);
    xueliViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.zfje = Utils.findRequiredViewAsType(source, R.id.zfje, "field 'zfje'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bofang, "field 'bofang' and method 'clickView'");
    target.bofang = Utils.castView(view, R.id.bofang, "field 'bofang'", TextView.class);
    bofangViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textyinpin, "field 'textyinpin' and method 'clickView'");
    target.textyinpin = Utils.castView(view, R.id.textyinpin, "field 'textyinpin'", TextView.class);
    textyinpinViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanchu, "field 'shanchu' and method 'clickView'");
    target.shanchu = Utils.castView(view, R.id.shanchu, "field 'shanchu'", TextView.class);
    shanchuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // fabu is bound for clicks only, with no activity field, so fabuViewRef is its sole reference
    // here.
    view = Utils.findRequiredView(source, R.id.fabu, "method 'clickView'");
    fabuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so this.target can be nulled before the fields are cleared through
    // the copy.
    fabuzhiwei_Activity target = this.target;
    // A second unbind finds target null and throws, rather than calling setOnClickListener on the
    // ViewRef fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null, so it must not touch them once
    // unbind has run.
    target.titlebar = null;
    target.xzzw = null;
    target.city = null;
    target.jingyan = null;
    target.mintext = null;
    target.maxtext = null;
    target.jiesuan = null;
    target.zsshijian = null;
    target.miaoshu = null;
    target.line1 = null;
    target.line2 = null;
    target.img1 = null;
    target.img2 = null;
    target.xueli = null;
    target.zfje = null;
    target.bofang = null;
    target.textyinpin = null;
    target.shanchu = null;

    // Each listener captures the activity, so removing it breaks the chain from view to listener
    // to activity. Nulling only the fields would leave that chain in place.
    xzzwViewRef.setOnClickListener(null);
    xzzwViewRef = null;
    cityViewRef.setOnClickListener(null);
    cityViewRef = null;
    jingyanViewRef.setOnClickListener(null);
    jingyanViewRef = null;
    jiesuanViewRef.setOnClickListener(null);
    jiesuanViewRef = null;
    zsshijianViewRef.setOnClickListener(null);
    zsshijianViewRef = null;
    line1ViewRef.setOnClickListener(null);
    line1ViewRef = null;
    line2ViewRef.setOnClickListener(null);
    line2ViewRef = null;
    xueliViewRef.setOnClickListener(null);
    xueliViewRef = null;
    bofangViewRef.setOnClickListener(null);
    bofangViewRef = null;
    textyinpinViewRef.setOnClickListener(null);
    textyinpinViewRef = null;
    shanchuViewRef.setOnClickListener(null);
    shanchuViewRef = null;
    fabuViewRef.setOnClickListener(null);
    fabuViewRef = null;
  }
}
