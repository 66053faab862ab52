/*
 * Overlay holding a spinner and a text tip, both centred in a frame. A single method sets the
 * visibility of the two children and of the frame together. The view starts hidden, and
 * setNullTipsString replaces the tip text set in the constructor.
 */
package com.calmevan.ngdj.myview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shown over a list: a loading spinner or an empty-list tip. Hidden while neither applies.
 */
public class NormalLvLoadingView extends FrameLayout {
    private final ProgressBar mProgress;
    private final TextView mTips;

    public NormalLvLoadingView(Context context) {
        this(context, null);
    }

    public NormalLvLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mProgress = new ProgressBar(context);
        addView(mProgress, lp);
        mTips = new TextView(context);
        mTips.setText("暂无数据");
        mTips.setTextColor(Color.parseColor("#999999"));
        mTips.setTextSize(14);
        // Gets a copy of lp, so each child owns its own LayoutParams object while both stay
        // centred.
        addView(mTips, new LayoutParams(lp));
        // Called last, after both children exist, so the view starts GONE.
        showLvNullTips(false, false);
    }

    /** loading: show the spinner; nullTips: show the empty-list tip; both false hides the view. */
    public void showLvNullTips(boolean loading, boolean nullTips) {
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        mTips.setVisibility(nullTips ? View.VISIBLE : View.GONE);
        // With both flags true, the spinner and the tip are both visible and overlap in the
        // centre; the frame itself is GONE only when both flags are false.
        setVisibility(loading || nullTips ? View.VISIBLE : View.GONE);
    }

    public void setNullTipsString(String tips) {
        mTips.setText(tips);
    }
}
