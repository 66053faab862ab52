/*
 * Shows a screen with three choice rows, and tapping a row opens renzhengActivity with the number
 * 1, 2 or 3 for that row. The paired binding class fills the row and title bar fields and routes
 * every row click to clickView. The base class receives the layout and title bar ids from
 * getLayoutId and getTitleBar.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.util.RAUtils;

public class renzhengxuanzeActivity extends BaseActivity{

    /**
     * Starts the screen with no extras, because this activity reads nothing from its intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, renzhengxuanzeActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @OnClick({R.id.line1, R.id.line2, R.id.line3})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() returns true, the tap is dropped and nothing opens.
        if (RAUtils.isNotLegal()) {
            return;
        }
        // Each row passes a fixed number, so line2 always opens renzhengActivity with 2. An id
        // that is not listed matches no case and does nothing.
        switch (view.getId()) {
            case R.id.line1: renzhengActivity.launch(this, 1);break;
            case R.id.line2: renzhengActivity.launch(this, 2);break;
            case R.id.line3: renzhengActivity.launch(this, 3);break;
        }
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        // Draws the title text with a simulated bold on its Paint, since the view's typeface is
        // left as it is.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.renzheng_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }
}
