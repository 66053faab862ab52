/*
 * Connects loginActivity's layout to its fields and click handler. The constructor looks up each
 * required view in the source hierarchy, assigns the typed ones to the activity's fields, and
 * attaches a DebouncingOnClickListener that forwards to clickView. Each clickable view is also
 * kept in its own field so that unbind can detach its listener. unbind clears every field set here
 * and works only once, because a second call throws IllegalStateException.
 */
package com.calmevan.ngdj.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevan.ngdj.R;

public class loginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as released.
     */
    private loginActivity target;

    /**
     * These clickable views are held only so unbind can remove their listeners; ed1, ed2 and check
     * get no listener and so have no such field.
     */
    private View view7f09024c;
    private View view7f09046e;
    private View view7f090470;
    private View view7f09045b;
    private View view7f090135;
    private View view7f09018b;
    private View view7f09046c;
    private View view7f090464;
    private View view7f090229;

    public loginActivity_ViewBinding(loginActivity target) {
        // Searches from the window's decor view, which contains the inflated layout once the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public loginActivity_ViewBinding(final loginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the description string if the id is absent, so dropping one
        // of these views from the layout breaks binding when the screen opens.
        view = Utils.findRequiredView(source, R.id.lookmm, "field 'lookmm' and method 'clickView'");
        // castView checks the view against the field's declared type, so changing a widget type in
        // the layout without updating the field fails here.
        target.lookmm = Utils.castView(view, R.id.lookmm, "field 'lookmm'", ImageView.class);
        view7f09024c = view;
        // The debouncing listener filters rapid repeat clicks and then passes the clicked view to
        // clickView, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yzmdl, "field 'yzmdl' and method 'clickView'");
        target.yzmdl = Utils.castView(view, R.id.yzmdl, "field 'yzmdl'", TextView.class);
        view7f09046e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zc, "field 'zc' and method 'clickView'");
        target.zc = Utils.castView(view, R.id.zc, "field 'zc'", Button.class);
        view7f090470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The input fields and, further down, the checkbox are bound by type only because no click
        // is registered for them.
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
        target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wjmm, "field 'wjmm' and method 'clickView'");
        target.wjmm = Utils.castView(view, R.id.wjmm, "field 'wjmm'", TextView.class);
        view7f09045b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dl, "field 'dl' and method 'clickView'");
        target.dl = Utils.castView(view, R.id.dl, "field 'dl'", Button.class);
        view7f090135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fwxy, "field 'fwxy' and method 'clickView'");
        target.fwxy = Utils.castView(view, R.id.fwxy, "field 'fwxy'", TextView.class);
        view7f09018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ysxy, "field 'ysxy' and method 'clickView'");
        target.ysxy = Utils.castView(view, R.id.ysxy, "field 'ysxy'", TextView.class);
        view7f09046c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wxdl, "field 'wxdl' and method 'clickView'");
        target.wxdl = Utils.castView(view, R.id.wxdl, "field 'wxdl'", ImageView.class);
        view7f090464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
        // R.id.line has a click handler but no field, so only its view reference is kept, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.line, "method 'clickView'");
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        loginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the clean-up makes any later unbind call hit the guard above.
        this.target = null;

        target.lookmm = null;
        target.yzmdl = null;
        target.zc = null;
        target.ed1 = null;
        target.ed2 = null;
        target.wjmm = null;
        target.dl = null;
        target.fwxy = null;
        target.ysxy = null;
        target.wxdl = null;
        target.check = null;

        // Detaching the listeners drops their captured reference to the activity.
        view7f09024c.setOnClickListener(null);
        view7f09024c = null;
        view7f09046e.setOnClickListener(null);
        view7f09046e = null;
        view7f090470.setOnClickListener(null);
        view7f090470 = null;
        view7f09045b.setOnClickListener(null);
        view7f09045b = null;
        view7f090135.setOnClickListener(null);
        view7f090135 = null;
        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
        view7f09046c.setOnClickListener(null);
        view7f09046c = null;
        view7f090464.setOnClickListener(null);
        view7f090464 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
    }
}
