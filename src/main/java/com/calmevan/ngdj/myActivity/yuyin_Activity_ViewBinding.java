/*
 * Looks up the four views of yuyin_Activity in its layout and stores them in the activity's
 * fields, then clears those fields again on unbind.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.RecordView;

public class yuyin_Activity_ViewBinding implements Unbinder {
  private yuyin_Activity target;

  public yuyin_Activity_ViewBinding(yuyin_Activity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public yuyin_Activity_ViewBinding(yuyin_Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mRecordView = Utils.findRequiredViewAsType(source, R.id.recordview, "field 'mRecordView'", RecordView.class);
    target.but = Utils.findRequiredViewAsType(source, R.id.but, "field 'but'", Button.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    yuyin_Activity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRecordView = null;
    target.but = null;
    target.bg = null;
  }
}
