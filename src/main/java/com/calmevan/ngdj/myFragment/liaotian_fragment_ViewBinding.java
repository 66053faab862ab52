/*
 * Fills liaotian_fragment's titlebar and conversation_layout fields from the inflated view by id,
 * failing if either is absent or of the wrong type. unbind nulls both and clears the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.calmevan.ngdj.myFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class liaotian_fragment_ViewBinding implements Unbinder {
  private liaotian_fragment target;

  public liaotian_fragment_ViewBinding(liaotian_fragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.conversation_layout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversation_layout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    liaotian_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the guard.
    this.target = null;

    target.titlebar = null;
    target.conversation_layout = null;
  }
}
