/*
 * Collects invoice details for one order and submits them. launch passes a fapiao_bean in the
 * "bean" extra, and initView closes the screen if it is absent. Tapping but checks the seven
 * fields in screen order and, once all are filled, sends them with the bean's order number through
 * mPresenter under "fapiaoadd". The title bar's right action opens myfapiaoxinxiActivity with
 * request code 100, and its result prefills the form.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.mybean.fapiao_bean;
import com.calmevan.ngdj.mybean.myfapiaoxinxi_Bean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.Map;

public class fapiao_add extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    EditText text1;
    @BindView(R.id.text2)
    EditText text2;
    @BindView(R.id.text3)
    EditText text3;
    @BindView(R.id.text11)
    EditText text11;
    @BindView(R.id.text12)
    EditText text12;
    @BindView(R.id.text13)
    EditText text13;
    @BindView(R.id.text14)
    EditText text14;
    @BindView(R.id.but)
    Button but;
    /**
     * Set in initView from the launch extra; clickView reads its order number when submitting.
     */
    fapiao_bean bean;

    public static void launch(Context context, fapiao_bean bean) {
        Intent intent=new Intent(context,fapiao_add.class);
        // initView reads this back with getSerializableExtra, so the bean must travel as a
        // Serializable.
        intent.putExtra("bean",bean);
        context.startActivity(intent);
    }
    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public  int getLayoutId() {
        return R.layout.fapiao_add_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        bean=((fapiao_bean)getIntent().getSerializableExtra("bean"));
        // Without an order there is nothing to invoice, so the screen closes.
        if(bean==null)
            finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.but})
    public void clickView(View view){
        // When RAUtils.isNotLegal() returns true, the click is ignored before any field is
        // checked.
        if(RAUtils.isNotLegal())
            return;
        if(view.getId()==R.id.but){
            // Only the first empty field is reported. For example, if text1 is filled but text2
            // and text3 are empty, only the taxpayer-number prompt shows. Whitespace-only input
            // counts as filled.
            if(TextUtils.isEmpty(text1.getText()))
                ToastUtils.showToast(this,"请输入用户名");
            else if(TextUtils.isEmpty(text2.getText()))
                ToastUtils.showToast(this,"请输入纳税人识别号");
            else if(TextUtils.isEmpty(text3.getText()))
                ToastUtils.showToast(this,"请输入邮箱");

            else if(TextUtils.isEmpty(text11.getText()))
                ToastUtils.showToast(this,"请输入单位名称");
            else if(TextUtils.isEmpty(text12.getText()))
                ToastUtils.showToast(this,"请输入地址");
            else if(TextUtils.isEmpty(text13.getText()))
                ToastUtils.showToast(this,"请输入开户行");
            else if(TextUtils.isEmpty(text14.getText()))
                ToastUtils.showToast(this,"请输入账号");
            else{
                // Keys and values alternate. The field mapping is not numeric: text11 is unitName,
                // text13 is bankDeposit, text12 is address and text14 is account.
                Map<String,String> map= Utils.getmp("orderNum",bean.getOrderNum(),"accountName",text1.getText().toString(),
                        "identificationNumber",text2.getText().toString(),"unitName",text11.getText().toString(),"bankDeposit",
                        text13.getText().toString(),"address",text12.getText().toString(),"account",text14.getText().toString(),
                        "mailbox",text3.getText().toString());
                // The last argument is the string "addRe", which matches the name of the success
                // handler below.
                mPresenter.urldata("", "fapiaoadd", map, "addRe");
            }
        }

    }

    public void addRe(String result){
        // The screen closes after the toast without setting a result for the caller.
        ToastUtils.showToast(this,"已提交，请等待审核");
        finish();
    }

    @Override
    protected void onRightClickListener(View rightView) {
        // Request code 100 must match the check in onActivityResult, or the chosen details are
        // ignored.
        myfapiaoxinxiActivity.launch(fapiao_add.this,100);
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        // Errors go to BaseActivity's handleThrowable, and the form stays open for another try.
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The base class's loading behaviour runs first, then the shared modal loading dialog is
        // shown on top of it.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are required, so results from other requests or a cancelled pick leave
        // the form untouched.
        if(resultCode==RESULT_OK&&requestCode==100){
            myfapiaoxinxi_Bean bean=(myfapiaoxinxi_Bean)data.getSerializableExtra("da");
            if(bean!=null){
                // Each saved detail goes back into the same EditText that clickView submits under
                // that key.
                text1.setText(bean.getAccountName());
                text11.setText(bean.getUnitName());
                text2.setText(bean.getIdentificationNumber());
                text12.setText(bean.getAddress());
                text13.setText(bean.getBankDeposit());
                text14.setText(bean.getAccount());
                text3.setText(bean.getMailbox());
            }
        }
    }

}
