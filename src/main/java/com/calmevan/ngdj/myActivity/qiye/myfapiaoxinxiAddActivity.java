/*
 * Form screen for adding an invoice record. Clicking the button checks seven EditText fields for
 * emptiness in a fixed order, packs them into a key/value map and sends it through the presenter
 * under "wodefapiaoxinxi". When the presenter calls back addRe, the screen confirms, returns
 * RESULT_OK and closes, so the opener started with launch learns that a record was added. Loading
 * and error hooks go to the shared dialog and to BaseActivity's handleThrowable.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.app.Activity;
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
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.Map;

//我的发票新增
public class myfapiaoxinxiAddActivity extends BaseActivity  {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
  @BindView(R.id.but)
    Button but;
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
    /**
     * The screen is started for a result, so the caller's onActivityResult receives reqcode and,
     * after a save, RESULT_OK.
     */
    public static void launch(Activity context, int reqcode) {
        context.startActivityForResult(new Intent(context, myfapiaoxinxiAddActivity.class),reqcode);
    }



    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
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
        return R.layout.myfapiaoxinxi_add_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    //新增发票
    @OnClick(R.id.but)
    public void clickView(View view) {
        // When RAUtils.isNotLegal() is true, the method returns before any check, so that click
        // shows no toast and sends no request.
        if (RAUtils.isNotLegal()) {
            return;
        }
        if(view.getId()==R.id.but) {
            // The checks stop at the first empty field: with text1 and text3 both empty, only the
            // user-name prompt appears.
            if(TextUtils.isEmpty(text1.getText())){ToastUtils.showToast(this,"请输入用户名");return;}
            if(TextUtils.isEmpty(text2.getText())){ToastUtils.showToast(this,"请输入纳税人识别号");return;}
            if(TextUtils.isEmpty(text3.getText())){ToastUtils.showToast(this,"请输入邮箱");return;}
            if(TextUtils.isEmpty(text11.getText())){ToastUtils.showToast(this,"请输入单位名称");return;}
            if(TextUtils.isEmpty(text12.getText())){ToastUtils.showToast(this,"请输入地址");return;}
            if(TextUtils.isEmpty(text13.getText())){ToastUtils.showToast(this,"请输入开户行");return;}
            if(TextUtils.isEmpty(text14.getText())){ToastUtils.showToast(this,"请输入账号");return;}
            // Keys and values alternate. text12 goes under "address" and text13 under
            // "bankDeposit", matching the address and bank prompts above rather than the field
            // order.
            Map<String,String> map=Utils.getmp("accountName", text1.getText().toString()
                    , "identificationNumber", text2.getText().toString(),
                    "unitName", text11.getText().toString(),
                    "bankDeposit", text13.getText().toString(),
                    "address", text12.getText().toString(),
                    "account", text14.getText().toString(),"mailbox", text3.getText().toString());
            // The last argument is the name of the addRe method below, which takes the String
            // result.
            mPresenter.urldata("","wodefapiaoxinxi",map,"addRe");
        }
    }

    public void addRe(String result) {
        ToastUtils.showToast(this,"已保存");
        // This is set before finish so that the result reaches the caller.
        setResult(RESULT_OK);
        finish();
    }
}
