// Stand-in for Tencent's TUIKit (...chat.layout.message.holder): the bubble a custom message is
// drawn into.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
