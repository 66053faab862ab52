/*
 * Binds webviewActivity's titlebar and webview into its fields, and findRequiredViewAsType throws
 * if either view is missing or of another type. unbind clears both fields.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class webviewActivity_ViewBinding implements Unbinder {
  private webviewActivity target;

  public webviewActivity_ViewBinding(webviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public webviewActivity_ViewBinding(webviewActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    webviewActivity target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webview = null;
  }
}
