/*
 * Connects liaotianActivity_to_qiye to its layout by looking up titlebar, chat_layout, line1 and
 * line2 by id and writing them into the activity's fields. line1 and line2 each get a
 * DebouncingOnClickListener that forwards to the single clickView, which tells the two apart by
 * view id. The raw views are also held here, so unbind can detach both listeners after clearing
 * the activity's fields.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class liaotianActivity_to_qiye_ViewBinding implements Unbinder {
    private liaotianActivity_to_qiye target;

    private View line1View;
    private View line2View;

    public liaotianActivity_to_qiye_ViewBinding(liaotianActivity_to_qiye target) {
        // Searches under the decor view, which holds the bound ids only once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public liaotianActivity_to_qiye_ViewBinding(final liaotianActivity_to_qiye target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain each of these ids.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.chat_layout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chat_layout'", ChatLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
        target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
        line1View = view;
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
    }

    @Override
    public void unbind() {
        liaotianActivity_to_qiye target = this.target;
        // target is cleared on the first call, so calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.chat_layout = null;
        target.line1 = null;
        target.line2 = null;

        line1View.setOnClickListener(null);
        line1View = null;
        line2View.setOnClickListener(null);
        line2View = null;

    }
}
