/*
 * Binds caiyi_fragment's pager, title bar and two header texts from the inflated layout, and
 * routes clicks on text1, text2 and add_line to clickView through DebouncingOnClickListener, which
 * ignores further clicks until the main thread has handled the first. Each of the three clicked
 * views is kept in a field so unbind can remove its listener. A missing or mistyped view makes the
 * constructor throw.
 */
package com.calmevan.ngdj.myFragment.shipin_fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class caiyi_fragment_ViewBinding implements Unbinder {
  private caiyi_fragment target;

  private View text1View;

  private View text2View;

  private View addLineView;

  public caiyi_fragment_ViewBinding(final caiyi_fragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The lookup message names both the field and clickView, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // add_line is used only for its click, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.add_line, "method 'clickView'");
    addLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields and removes all three listeners so the views no longer call into
   * the fragment; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    caiyi_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;

    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    addLineView.setOnClickListener(null);
    addLineView = null;
  }
}
