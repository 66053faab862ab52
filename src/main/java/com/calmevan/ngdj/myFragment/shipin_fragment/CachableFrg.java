package com.calmevan.ngdj.myFragment.shipin_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.calmevan.ngdj.myFragment.BaseFragment;

/**
 * Keeps its root view for the life of the instance: when the pager recreates the fragment's view,
 * the same view (with its player and pages) comes back instead of a new one, and it is not
 * initialised again.
 */
public abstract class CachableFrg extends BaseFragment {
    private View mRootView;
    private boolean mViewReused;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mViewReused = mRootView != null;
        if (mViewReused) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!mViewReused) {
            super.onViewCreated(view, savedInstanceState);
            return;
        }
        // Only what onDestroyView undid is redone: the bindings and the presenter's view.
        ButterKnife.bind(this, view);
        mPresenter.attachView(this);
    }
}
