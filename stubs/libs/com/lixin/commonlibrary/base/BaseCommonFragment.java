// Stand-in for the common library (com.lixin.commonlibrary): the base of every fragment.
package com.lixin.commonlibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(); once the view exists binds it, wires the TitleBar, attaches the
 * presenter and runs initView, initData, initListener; lazyLoad runs the first time the fragment
 * is shown.
 */
public abstract class BaseCommonFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    private boolean viewCreated;
    private boolean loaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (getTitleBar() != 0) {
            TitleBar titleBar = view.findViewById(getTitleBar());
            titleBar.setOnTitleBarListener(new TitleBarClicks(() -> requireActivity().onBackPressed(), this::onRightClickListener));
        }
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initData();
        initListener();
        viewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (viewCreated && !loaded && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        viewCreated = false;
        loaded = false;
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    protected int getTitleBar() {
        return 0;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public abstract void lazyLoad();

    protected abstract void onRightClickListener(View v);

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public boolean isAlive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public void handleThrowable(Throwable e) {
        e.printStackTrace();
    }
}
