/*
 * Finds the title bar and the video RecyclerView in shipinbofang_activity2's layout and stores
 * them in the activity's fields. A view that is missing or of the wrong type fails at lookup.
 * unbind sets both fields back to null and throws if called again after the target was cleared.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class shipinbofang_activity2_ViewBinding implements Unbinder {
  private shipinbofang_activity2 target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be in place first.
   */
  public shipinbofang_activity2_ViewBinding(shipinbofang_activity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public shipinbofang_activity2_ViewBinding(shipinbofang_activity2 target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    shipinbofang_activity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
  }
}
