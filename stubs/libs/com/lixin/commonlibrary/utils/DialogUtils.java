// Stand-in for the common library (com.lixin.commonlibrary): the loading dialog.
package com.lixin.commonlibrary.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** One loading dialog at a time; showing it again replaces the previous one. */
public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();
    private Dialog dialog;

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void showLoading(Context context) {
        hideLoading();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.setPadding(40, 40, 40, 40);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中…");
        content.addView(text);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
