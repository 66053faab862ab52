/*
 * Connects zhiweixiangxi2_Activity to its layout: the constructor finds each view by id, stores it
 * in the matching activity field, and routes clicks on ten views to clickView through debouncing
 * listeners. The clickable views are also kept here so unbind can detach their listeners. unbind
 * clears the activity's view fields and listeners and can succeed only once; a second call throws.
 */
package com.calmevan.ngdj.myActivity;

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

public class zhiweixiangxi2_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private zhiweixiangxi2_Activity target;

  /**
   * Each field keeps a clickable view only so unbind can remove its listener later.
   */
  private View cityClick;
  private View jingyanClick;
  private View jiesuanClick;
  private View line1Click;
  private View line2Click;
  private View xueliClick;
  private View bofangClick;
  private View textyinpinClick;
  private View shanchuClick;
  private View fabuClick;

  /**
   * Searches from the window's decor view, so it must run after the activity's layout is set or
   * the required lookups fail.
   */
  public zhiweixiangxi2_Activity_ViewBinding(zhiweixiangxi2_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type stops binding with an
   * exception whose message uses the field description passed in.
   */
  public zhiweixiangxi2_Activity_ViewBinding(final zhiweixiangxi2_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.xzzw = Utils.findRequiredViewAsType(source, R.id.xzzw, "field 'xzzw'", TextView.class);
    View view;
    // Views that need both a field and a click handler are found once, cast to the field type,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'clickView'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityClick = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it accepted, so a
    // quick double tap runs clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same clickView, which chooses its branch from the view id.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingyan, "field 'jingyan' and method 'clickView'");
    target.jingyan = Utils.castView(view, R.id.jingyan, "field 'jingyan'", TextView.class);
    jingyanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mintext = Utils.findRequiredViewAsType(source, R.id.mintext, "field 'mintext'", EditText.class);
    target.maxtext = Utils.findRequiredViewAsType(source, R.id.maxtext, "field 'maxtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jiesuan, "field 'jiesuan' and method 'clickView'");
    target.jiesuan = Utils.castView(view, R.id.jiesuan, "field 'jiesuan'", TextView.class);
    jiesuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.zsshijian = Utils.findRequiredViewAsType(source, R.id.zsshijian, "field 'zsshijian'", TextView.class);
    target.miaoshu = Utils.findRequiredViewAsType(source, R.id.miaoshu, "field 'miaoshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2Click = view;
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
    xueliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bofang, "field 'bofang' and method 'clickView'");
    target.bofang = Utils.castView(view, R.id.bofang, "field 'bofang'", TextView.class);
    bofangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textyinpin, "field 'textyinpin' and method 'clickView'");
    target.textyinpin = Utils.castView(view, R.id.textyinpin, "field 'textyinpin'", TextView.class);
    textyinpinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanchu, "field 'shanchu' and method 'clickView'");
    target.shanchu = Utils.castView(view, R.id.shanchu, "field 'shanchu'", TextView.class);
    shanchuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // fabu is looked up only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.fabu, "method 'clickView'");
    fabuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared before the view fields are reset.
    zhiweixiangxi2_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so code running later in the activity
    // must not touch them.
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
    target.bofang = null;
    target.textyinpin = null;
    target.shanchu = null;

    // Listeners are removed too, since each one holds the activity and would keep it reachable
    // through the views.
    cityClick.setOnClickListener(null);
    cityClick = null;
    jingyanClick.setOnClickListener(null);
    jingyanClick = null;
    jiesuanClick.setOnClickListener(null);
    jiesuanClick = null;
    line1Click.setOnClickListener(null);
    line1Click = null;
    line2Click.setOnClickListener(null);
    line2Click = null;
    xueliClick.setOnClickListener(null);
    xueliClick = null;
    bofangClick.setOnClickListener(null);
    bofangClick = null;
    textyinpinClick.setOnClickListener(null);
    textyinpinClick = null;
    shanchuClick.setOnClickListener(null);
    shanchuClick = null;
    fabuClick.setOnClickListener(null);
    fabuClick = null;
  }
}
