package com.calmevan.ngdj.myview;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 60 s countdown on the "get code" button: disabled and showing the seconds left, then its text
 * and click come back.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final Button mButton;
    private final CharSequence mText;

    public CountDownTimerUtils(Button button) {
        super(60000, 1000);
        mButton = button;
        mText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText(mText);
        mButton.setEnabled(true);
    }
}
