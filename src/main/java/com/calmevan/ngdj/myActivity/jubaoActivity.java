/*
 * Shows a screen where the user types text about a named chat partner and submits it. launch
 * passes the partner name as the "chatName" extra. initView reads the name back, closes the screen
 * at once if it is null or empty, and otherwise shows it in text1. Tapping but1 goes through
 * clickView, which rejects empty input with a toast. Otherwise it shows the loading dialog, waits
 * 3000 ms on the main looper, hides the dialog, shows a toast and finishes. showLoading and
 * dismissLoading pair the base class behaviour with the DialogUtils singleton dialog.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;

public class jubaoActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.but1)
    Button but1;
    /**
     * Set only in initView from the intent extra and used there only to fill text1.
     */
    String chatName;

    public static void launch(Context c, String chatName) {
        Intent intent = new Intent(c, jubaoActivity.class);
        intent.putExtra("chatName", chatName);
        c.startActivity(intent);
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Must be read before the check below, which ends the activity when launch was given a
        // null or empty name.
        chatName = getIntent().getStringExtra("chatName");
        if (TextUtils.isEmpty(chatName)) {
            finish();
            return;
        }
        text1.setText(chatName);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.but1})
    public void clickView(View v) {
        // Returns without doing anything whenever RAUtils.isNotLegal() reports true, before the
        // input is even looked at.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()) {
            case R.id.but1:
                // Only emptiness is checked: whitespace-only text passes, because
                // TextUtils.isEmpty looks at length alone.
                if (TextUtils.isEmpty(ed1.getText().toString())) {
                    ToastUtils.showToast(this, "请输入举报内容");
                    return;
                }
                showLoading();
                // The Handler is bound to the main looper, so the runnable runs on the UI thread
                // where the dialog and finish() may be touched; 3000 is the delay in milliseconds.
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(jubaoActivity.this, "提交成功！");
                        finish();
                    }
                }, 3000);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        // Calls the base class first and then opens the DialogUtils loading dialog; dismissLoading
        // undoes both in the same order.
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.jubao_layout;
    }
}
