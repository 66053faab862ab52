// Stand-in for the common library (com.lixin.commonlibrary): how the base screens answer TitleBar clicks.
package com.lixin.commonlibrary.base;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;

/** The left part goes back; the right part goes to the screen's onRightClickListener. */
class TitleBarClicks implements OnTitleBarListener {
    private final Runnable back;
    private final View.OnClickListener right;

    TitleBarClicks(Runnable back, View.OnClickListener right) {
        this.back = back;
        this.right = right;
    }

    @Override
    public void onLeftClick(View v) {
        back.run();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
        right.onClick(v);
    }
}
