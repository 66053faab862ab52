/*
 * Builds a paid mass message: the user picks one of their positions, picks a send tier, types the
 * content and submits. Tapping text1 or text2 requests a list, and its handler opens a popup under
 * that view. Choosing an entry stores it in zhiwei or jiage and writes its label. The submit
 * button checks content, position and tier in that order and then sends them. qunfaRe takes the
 * returned payment object id and opens zhifu_Activity with request code 100, and a RESULT_OK for
 * that code confirms the send and closes the screen.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.mybean.myzhiweiListBean;
import com.calmevan.ngdj.mybean.qunfajiageBean;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息群发
 */
public class xiaoxiqunfa_Activity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, xiaoxiqunfa_Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaoxiqunfa_layout;
    }

    @Override
    protected void retryStart() {

    }


    /**
     * No title bar id is given here; the layout's back view is handled in clickView instead.
     */
    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        // Draws the layout under a translucent status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(false);
    }

    @Override
    public void initData() {

    }

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;

    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.but)
    Button but;


    /**
     * The position chosen in the popup; it stays null until one is picked and is required before
     * sending.
     */
    zhiwei_Bean zhiwei;


    /**
     * The chosen tier; its id is sent with the message, and its price and coin count go to the
     * payment screen.
     */
    qunfajiageBean jiage;


    @Override
    protected void onRightClickListener(View view) {

    }

    @OnClick({R.id.but, R.id.text1,
            R.id.text2,
            R.id.back
    })
    public void clickView(View view) {

        // Returns early, ignoring the click entirely, whenever RAUtils.isNotLegal() is true.
        if (RAUtils.isNotLegal()){
            return;
        }

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text1:
                // Asks for page 1 with size 1000, so the popup is built from a single page of up
                // to a thousand positions.
                mPresenter.urldata(new myzhiweiListBean(), "myzhiweilist",
                        Utils.getmp("page", "1", "size", "1000"), "showZhiweiList", false);
                break;

            case R.id.text2:
                // Sends no parameters; the reply list is handed to jiageRe.
                mPresenter.urldata(new ArrayList<qunfajiageBean>(), "qunfajiage",
                        null, "jiageRe");
                break;

            case R.id.but:
                // The checks run in this order, so each tap reports only the first missing input.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入群发内容");
                    return;
                }
                if (zhiwei == null) {
                    ToastUtils.showToast(this, "请选择职位");
                    return;
                }
                if (jiage == null) {
                    ToastUtils.showToast(this, "请选择发送人数");
                    return;
                }

                // The tier goes under the key id and the position under positionId.
                Map<String, String> map = Utils.getmp("positionId",zhiwei.getId(),
                        "id",jiage.getId(),
                        "content",ed1.getText().toString());

                // An empty string is given as the result type, matching the String parameter of
                // qunfaRe.
                mPresenter.urldata("","qunfaxinxi",map,"qunfaRe");
                break;

        }

    }

    public void qunfaRe(String payObjId) {

        // jiage cannot be null here, since the send request only goes out after that check;
        // request code 100 is the one onActivityResult waits for.
        zhifu_Activity.launch(this,100,jiage.getPrice(),jiage.getCurrenyNum(),payObjId,"mass_messaging");

    }


    public void showZhiweiList(myzhiweiListBean bean) {
        // An empty reply stops here with a hint to add a position first.
        if (bean.getData().size() <= 0) {
            ToastUtils.showToast(this, "无职位信息，请先添加职位");
            return;
        }

        List<zhiwei_Bean> list = new ArrayList<>();
        for (zhiwei_Bean item : bean.getData()) {
            // Only positions with status 2 are offered; if none qualify, the popup opens with an
            // empty list.
            if (item.getStatus() == 2) {
                list.add(item);
            }
        }

        Utils.showPopupWindow(this, text1, list, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A null entry leaves the earlier choice untouched, but the popup is closed either
                // way. The popup is read back from text1's tag to close it, so it must be stored
                // there when it is shown.
                zhiwei_Bean itemAtPosition = (zhiwei_Bean) parent.getItemAtPosition(position);
                if (itemAtPosition != null) {
                    zhiwei = itemAtPosition;
                    text1.setText(itemAtPosition.toString());
                }

                ((PopupWindow) text1.getTag()).dismiss();

            }
        }, null);
    }


    public void jiageRe(ArrayList<qunfajiageBean> list) {

        Utils.showPopupWindow(this, text2, list, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                       qunfajiageBean itemAtPosition = (qunfajiageBean) parent.getItemAtPosition(position);
                        if (itemAtPosition != null) {
                            jiage = itemAtPosition;
                            text2.setText(itemAtPosition.toString());
                            // Shows the tier's cost as ￥ price / coin count 币; for example, a
                            // price of 9.9 and 100 coins give ￥9.9 / 100币.
                            text3.setText("￥" + itemAtPosition.getPrice() + " / " + itemAtPosition.getCurrenyNum() + "币");
                        }

                        ((PopupWindow) text2.getTag()).dismiss();

                    }
                }, null);

    }


    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payment screen with code 100 shows 已发送 and closes; any
        // other result leaves the form as it was.
        if (resultCode==RESULT_OK){
            if (requestCode==100){
                ToastUtils.showToast(this,"已发送");
                finish();
            }
        }
    }
}
