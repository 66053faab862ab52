// Stand-in for the common library (com.lixin.commonlibrary): the base of every screen.
package com.lixin.commonlibrary.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.JActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds the views, wires the TitleBar whose id getTitleBar() gives (left
 * finishes, right calls onRightClickListener), attaches the presenter, then runs initView,
 * initData and initListener in that order.
 */
public abstract class BaseCommonMvpActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JActivityManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (getTitleBar() != 0) {
            TitleBar titleBar = findViewById(getTitleBar());
            titleBar.setOnTitleBarListener(new TitleBarClicks(this::finish, this::onRightClickListener));
        }
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        JActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    protected abstract int getTitleBar();

    protected abstract void retryStart();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    protected abstract void onRightClickListener(View v);

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /** A transparent status bar; dark icons when the page under it is light. */
    protected void setStatusBar(boolean darkIcons) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
