/*
 * Collects one work-experience entry and returns it to whichever activity started this one for a
 * result. Each of two date pickers writes the formatted date into both the text and the tag of its
 * field, and an untagged field means no date was picked. Submit checks the company name, the
 * description, the start date and the end date in that order. It then fills a
 * wodejianli_jingyan_Bean with those values and returns it with RESULT_OK under the key "da"
 * before closing. Leaving any other way sends no bean back.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.mybean.wodejianli_jingyan_Bean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.Date;

public class wodejianli_addjingyan_Activity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.but1)
    Button but1;

    /**
     * The request code is echoed back to the caller's onActivityResult; the résumé screen passes
     * 101 and reads the bean from the "da" extra.
     */
    public static void launch(Activity activity, int code) {
        Intent intent = new Intent(activity, wodejianli_addjingyan_Activity.class);
        activity.startActivityForResult(intent, code);
    }

    @OnClick({R.id.text1, R.id.text2, R.id.but1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.text1:
                // Closes the soft keyboard before the date picker opens over the form.
                KeyboardUtils.hideSoftInput(this);
                Utils.ShowTimePicker(wodejianli_addjingyan_Activity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date,View v) {
                        text1.setText(Utils.getDay2(date));
                        // The tag gets the same formatted date as the text, and submit reads the
                        // tag, so a date must be picked here before the entry can be saved.
                        text1.setTag(Utils.getDay2(date));
                    }
                });
                break;
            case R.id.text2:
                KeyboardUtils.hideSoftInput(this);
                Utils.ShowTimePicker(wodejianli_addjingyan_Activity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date,View v) {
                        text2.setText(Utils.getDay2(date));
                        text2.setTag(Utils.getDay2(date));
                    }
                });
                break;
            case R.id.but1:
                // Only the first missing value gets a toast, and the form stays open until all
                // four are filled.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入主要工作内容");
                    return;
                }
                // A tag check instead of a text check means a date shown but never picked through
                // the picker still counts as missing.
                if (text1.getTag() == null) {
                    ToastUtils.showToast(this, "请选择开始时间");
                    return;
                }
                if (text2.getTag() == null) {
                    ToastUtils.showToast(this, "请选择结束时间");
                    return;
                }
                // The two date strings are stored as shown, and the résumé screen joins them with
                // a hyphen when it builds the row.
                wodejianli_jingyan_Bean bean = new wodejianli_jingyan_Bean();
                bean.setFromTimeStr(text1.getTag().toString());
                bean.setToTimeStr(text2.getTag().toString());
                bean.setCorporateName(ed1.getText().toString());
                bean.setDescription(ed2.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("da", bean);
                // Must come before finish so the caller receives RESULT_OK and the bean.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    /**
     * Errors are not shown on this screen, since it makes no requests of its own.
     */
    @Override
    public void showError(Throwable e, int what) {

    }

    @Override
    protected void onRightClickListener(View rightView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.wodejianli_addjingyan_layout;
    }
}
