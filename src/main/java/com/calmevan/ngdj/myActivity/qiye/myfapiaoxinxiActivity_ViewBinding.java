/*
 * Binds the title bar and RecyclerView fields of a myfapiaoxinxiActivity to the views with those
 * ids, and clears them again in unbind. The one-argument constructor searches the activity
 * window's decor view. A missing or wrongly typed view makes findRequiredViewAsType fail at
 * construction.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class myfapiaoxinxiActivity_ViewBinding implements Unbinder {
  private myfapiaoxinxiActivity target;

  public myfapiaoxinxiActivity_ViewBinding(myfapiaoxinxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public myfapiaoxinxiActivity_ViewBinding(myfapiaoxinxiActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    myfapiaoxinxiActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
  }
}
