/*
 * Binds caiyi_pinglun_Activity's title bar, list, input field and send button from its layout, and
 * sends clicks on the button to clickView through a debouncing listener. All four lookups are
 * required, so the layout must be set first. unbind nulls those fields, removes the listener and
 * refuses a second call.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class caiyi_pinglun_Activity_ViewBinding implements Unbinder {
  private caiyi_pinglun_Activity target;

  /**
   * Held only so unbind can remove the button's listener.
   */
  private View butView;

  @UiThread
  public caiyi_pinglun_Activity_ViewBinding(caiyi_pinglun_Activity target) {
    // Without a source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public caiyi_pinglun_Activity_ViewBinding(final caiyi_pinglun_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.con = Utils.findRequiredViewAsType(source, R.id.con, "field 'con'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    caiyi_pinglun_Activity target = this.target;
    // Nulling target before anything else is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
    target.con = null;
    target.but = null;

    butView.setOnClickListener(null);
    butView = null;
  }
}
