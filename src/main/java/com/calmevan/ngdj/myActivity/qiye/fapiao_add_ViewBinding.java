/*
 * Binds fapiao_add's title bar, submit button and seven text fields by id, and routes clicks on
 * the button to clickView. The button is also kept in butViewRef, so unbind can remove its
 * listener after nulling the activity's fields. The one-argument constructor roots the lookup at
 * the window's decor view, so the content view must already be set. unbind throws on a second
 * call.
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

public class fapiao_add_ViewBinding implements Unbinder {
  private fapiao_add target;

  /**
   * Held only so unbind can detach the click listener that captures the activity.
   */
  private View butViewRef;

  public fapiao_add_ViewBinding(fapiao_add target) {
    this(target, target.getWindow().getDecorView());
  }

  public fapiao_add_ViewBinding(final fapiao_add target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Looked up untyped first so the same view can be both cast into target.but and given the
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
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
    fapiao_add target = this.target;
    // A null target means unbind already ran; throwing here also keeps the code from reaching
    // butViewRef, which was nulled by that first call.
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

    // The listener captures the activity, so it is removed here to drop the button's reference
    // back to it.
    butViewRef.setOnClickListener(null);
    butViewRef = null;
  }
}
