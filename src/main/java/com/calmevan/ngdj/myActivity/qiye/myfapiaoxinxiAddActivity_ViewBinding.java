/*
 * Binds the add-invoice screen's title bar, save button and seven EditText fields, and routes
 * clicks on the button to clickView through a debouncing listener. unbind clears every field and
 * detaches the listener. It may run only once and throws IllegalStateException on a second call.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class myfapiaoxinxiAddActivity_ViewBinding implements Unbinder {
  private myfapiaoxinxiAddActivity target;

  /**
   * Kept so that unbind can remove the click listener after target.but has been set to null.
   */
  private View viewBut;

  public myfapiaoxinxiAddActivity_ViewBinding(myfapiaoxinxiAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public myfapiaoxinxiAddActivity_ViewBinding(final myfapiaoxinxiAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Found as a plain View and cast afterwards, because the same view both fills target.but and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    viewBut = view;
    // The debouncing listener filters rapid repeated taps before clickView is called, which limits
    // duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", EditText.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", EditText.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", EditText.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", EditText.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", EditText.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", EditText.class);
    target.text14 = Utils.findRequiredViewAsType(source, R.id.text14, "field 'text14'", EditText.class);
  }

  @Override
  public void unbind() {
    myfapiaoxinxiAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.but = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text11 = null;
    target.text12 = null;
    target.text13 = null;
    target.text14 = null;

    // Dropping the listener means the view no longer holds the anonymous class that captured the
    // activity.
    viewBut.setOnClickListener(null);
    viewBut = null;
  }
}
