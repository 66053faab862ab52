/*
 * Binds qidongyeActivity's banner and entry button from the given view hierarchy and routes
 * entry-button clicks through a debouncing listener to clickView. unbind nulls both fields and
 * removes the button's listener; calling it again throws IllegalStateException.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;
import com.youth.banner.Banner;

public class qidongyeActivity_ViewBinding implements Unbinder {
    private qidongyeActivity target;

    /**
     * Kept only so unbind can remove the entry button's click listener.
     */
    private View view7f0900ba;

    public qidongyeActivity_ViewBinding(qidongyeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public qidongyeActivity_ViewBinding(final qidongyeActivity target, View source) {
        this.target = target;

        View view;
        // The banner is bound by type alone because it has no click handler here.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
        target.but = Utils.castView(view, R.id.but, "field 'but'", TextView.class);
        view7f0900ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        qidongyeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.but = null;

        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
    }
}
