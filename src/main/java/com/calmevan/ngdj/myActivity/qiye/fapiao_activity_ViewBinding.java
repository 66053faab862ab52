/*
 * Binds fapiao_activity's title bar, segmented tab bar and fragment container by id. unbind nulls
 * them and refuses a second call. No click listeners are attached, so there is nothing else to
 * clear.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class fapiao_activity_ViewBinding implements Unbinder {
  private fapiao_activity target;

  public fapiao_activity_ViewBinding(fapiao_activity target) {
    // The decor view only holds these ids after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public fapiao_activity_ViewBinding(fapiao_activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.mytablayout, "field 'tab_layout'", SegmentTabLayout.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    fapiao_activity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tab_layout = null;
    target.frag_page = null;
  }
}
