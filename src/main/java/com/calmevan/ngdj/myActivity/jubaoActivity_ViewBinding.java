/*
 * Connects jubaoActivity to its layout. The constructor looks up titlebar, text1, ed1 and but1 by
 * id and writes them into the activity's fields. It routes but1 clicks to clickView through a
 * DebouncingOnClickListener, which filters rapid repeat taps. The button view is also kept here so
 * that unbind can remove its listener after nulling every bound field.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;

public class jubaoActivity_ViewBinding implements Unbinder {
    private jubaoActivity target;

    private View but1View;

    public jubaoActivity_ViewBinding(jubaoActivity target) {
        // With no explicit root, views are searched under the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public jubaoActivity_ViewBinding(final jubaoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the activity's
        // layout must hold all four ids.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
        target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
        but1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        jubaoActivity target = this.target;
        // The first unbind clears target, so a second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.text1 = null;
        target.ed1 = null;
        target.but1 = null;

        but1View.setOnClickListener(null);
        but1View = null;

    }
}
