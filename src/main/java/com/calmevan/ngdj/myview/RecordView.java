/*
 * Custom view that draws a ring, an arc growing clockwise from the top as time passes, a filled
 * disc sized by the last volume and, in model 1, the whole seconds left. start runs a
 * CountDownTimer that updates mLeftMillis every 50 ms and calls invalidate; onDraw derives the arc
 * and the label from mLeftMillis and mCountdownTime. Both cancel and a natural finish clear mTimer
 * and the volume, but only a finish sets the time left to zero and calls the listener.
 */
package com.calmevan.ngdj.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Recording indicator: a ring that fills as the countdown runs, an inner disc that grows with the
 * volume and (model 1) the seconds left in the middle. When the countdown runs out the listener
 * is called.
 */
public class RecordView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mVolumePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mDensity;
    private int mCountdownTime = 10;
    /**
     * Relies on mCountdownTime being initialised first, so it starts at 10 * 1000 = 10000 ms: a
     * full countdown with an empty arc.
     */
    private long mLeftMillis = mCountdownTime * 1000L;
    private int mModel;
    private int mVolume;
    private CountDownTimer mTimer;
    private OnCountDownListener mListener;

    public interface OnCountDownListener {
        void onCountDown();
    }

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4 * mDensity);
        mRingPaint.setColor(Color.parseColor("#E5E5E5"));
        // Copies style, stroke width and colour from the ring paint, so it must come after the
        // ring setup; the colour and a round cap are then overridden.
        mProgressPaint.set(mRingPaint);
        mProgressPaint.setColor(Color.parseColor("#3A8DFF"));
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mVolumePaint.setColor(Color.parseColor("#333A8DFF"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Length of a recording, in seconds; also resets the ring. */
    public void setCountdownTime(int seconds) {
        mCountdownTime = seconds;
        // Does not stop a running timer, whose next tick overwrites mLeftMillis; seconds must be
        // above zero, because onDraw divides by the total.
        mLeftMillis = seconds * 1000L;
        invalidate();
    }

    /** 1 shows the seconds left in the middle. */
    public void setModel(int model) {
        mModel = model;
        invalidate();
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
    }

    /** Current volume, 0..100. */
    public void setVolume(int volume) {
        // Not clamped; onDraw maps 0 to a disc of 0.4 times the ring radius and 100 to 0.9 times.
        mVolume = volume;
        invalidate();
    }

    public void start() {
        // Cancels any running timer first, so two timers never update the same view.
        cancel();
        // Uses long arithmetic so large second counts cannot overflow int; ticks every 50 ms,
        // which gives about 20 redraws a second.
        mTimer = new CountDownTimer(mCountdownTime * 1000L, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                mLeftMillis = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                // Cleared so that a later cancel does not act on the finished timer.
                mTimer = null;
                // Zero time left makes onDraw sweep the full 360 degrees.
                mLeftMillis = 0;
                mVolume = 0;
                invalidate();
                // Called after the state is reset, so the listener sees a full ring and zero
                // volume and can call start again.
                if (mListener != null) mListener.onCountDown();
            }
        }.start();
    }

    /** Stops the countdown without calling the listener and resets the ring. */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Back to the full time, so the arc is empty again.
        mLeftMillis = mCountdownTime * 1000L;
        mVolume = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (150 * mDensity);
        // Defaults to 150 dp, for example 300 px at density 2; resolveSize keeps that unless the
        // parent's spec forces a different size or caps it lower.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracts the stroke width so the stroked ring stays inside the view: a 300 px square
        // with an 8 px stroke gives r = 150 - 8 = 142.
        float r = Math.min(cx, cy) - mRingPaint.getStrokeWidth();
        // Drawn before the ring so the ring stays on top; at volume 50 the radius is r * 0.65.
        canvas.drawCircle(cx, cy, r * (0.4f + 0.5f * mVolume / 100f), mVolumePaint);
        canvas.drawCircle(cx, cy, r, mRingPaint);
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        long total = mCountdownTime * 1000L;
        // The sweep starts at -90 degrees, the top, and is 360 times the elapsed fraction: with a
        // total of 10000 and 2500 ms left it sweeps 270 degrees.
        canvas.drawArc(mOval, -90, 360f * (total - mLeftMillis) / total, false, mProgressPaint);
        if (mModel == 1) {
            mTextPaint.setTextSize(r * 0.5f);
            // ascent is negative and descent is positive, so shifting by half their sum centres
            // the text vertically on cy.
            float y = cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            // Rounds up to whole seconds: 2500 ms shows 3s, 1 ms shows 1s, and only 0 shows 0s.
            canvas.drawText((mLeftMillis + 999) / 1000 + "s", cx, y, mTextPaint);
        }
    }
}
