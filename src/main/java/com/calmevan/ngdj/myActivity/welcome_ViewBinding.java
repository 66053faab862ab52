/*
 * Binds img1 from the layout into welcome's field and clears it on unbind; the one-argument
 * constructor searches the window's decor view.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;

public class welcome_ViewBinding implements Unbinder {
  private welcome target;

  public welcome_ViewBinding(welcome target) {
    this(target, target.getWindow().getDecorView());
  }

  public welcome_ViewBinding(welcome target, View source) {
    this.target = target;

    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
  }

  @Override
  public void unbind() {
    welcome target = this.target;
    // Unbinding a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
  }
}
