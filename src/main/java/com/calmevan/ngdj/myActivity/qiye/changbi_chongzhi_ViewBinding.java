/*
 * Binds changbi_chongzhi's views. The title bar, the two method rows, the two check images, the
 * amount field, the balance text and the pay button are looked up by id and stored in the
 * activity's fields. line1, line2 and but also get listeners that forward to clickView, and this
 * class keeps them so unbind can remove those listeners. unbind clears every field it set and may
 * run only once.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class changbi_chongzhi_ViewBinding implements Unbinder {
  private changbi_chongzhi target;

  private View line1View;

  private View line2View;

  private View butView;

  @UiThread
  public changbi_chongzhi_ViewBinding(changbi_chongzhi target) {
    // The window's decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public changbi_chongzhi_ViewBinding(final changbi_chongzhi target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view class throws with the quoted field
    // name.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // findRequiredView throws with this description if the id is absent; castView then requires a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1View = view;
    // The listener is debounced, so a click that arrives before the main thread has finished the
    // previous one is dropped. This keeps a double tap on but from sending two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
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
    changbi_chongzhi target = this.target;
    // A second call fails instead of clearing already cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.line1 = null;
    target.line2 = null;
    target.img1 = null;
    target.img2 = null;
    target.ed1 = null;
    target.text1 = null;
    target.but = null;

    // The listeners hold target, so they are detached before the view references are released.
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    butView.setOnClickListener(null);
    butView = null;
  }
}
