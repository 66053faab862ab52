/*
 * Lets the user enter an amount and choose Alipay or WeChat, asks the server for payment data, and
 * hands that data to the matching SDK. clickView records the choice in type and validates the
 * amount. It then sends the zhifu request with type attached, so zhifuRe knows which path to take.
 * The Alipay path runs PayTask on a worker thread and returns its result to handler on the main
 * thread. The WeChat path sends a PayReq and learns the outcome from an EventBus event in
 * getweixinreq. Success on either path sets RESULT_OK and finishes, which makes changbiActivity
 * reload its balances.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.mybean.PayResult;
import com.calmevan.ngdj.mybean.zhifuBean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class changbi_chongzhi extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.but)
    Button but;

    /**
     * num is shown by initView as the current balance, and requestCode returns in the caller's
     * onActivityResult.
     */
    public static void launch(Activity activity, int requestCode,int num) {
        Intent intent = new Intent(activity, changbi_chongzhi.class);
        intent.putExtra("num",num);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Payment method: 1 is Alipay and 2 is WeChat. initView sets it to 1, and only taps on line1
     * or line2 change it.
     */
    int type;

    @OnClick({R.id.line1, R.id.line2, R.id.but})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line1:
                type = 1;
                img1.setImageResource(R.mipmap.check_yes);
                img2.setImageResource(R.mipmap.check_no);
                // The chosen row gets bg_round_25_kuang and the other gets bg_round_25_kuang2, so
                // only one row looks selected at a time.
                line1.setBackgroundResource(R.drawable.bg_round_25_kuang);
                line2.setBackgroundResource(R.drawable.bg_round_25_kuang2);
                break;
            case R.id.line2:
                type = 2;
                img2.setImageResource(R.mipmap.check_yes);
                img1.setImageResource(R.mipmap.check_no);
                line2.setBackgroundResource(R.drawable.bg_round_25_kuang);
                line1.setBackgroundResource(R.drawable.bg_round_25_kuang2);
                break;
            case R.id.but:
                // An empty field stops here, before parseInt, which would throw on an empty
                // string.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请填写充值金额");
                    return;
                }
                // >= 1
                if (Integer.parseInt(ed1.getText().toString()) <= 0) {
                    ToastUtils.showToast(this, "充值金额不能小于1元");
                    return;
                }
                String typeString = "";
                switch (type) {
                    case 1:
                        typeString = "alipay";
                        break;
                    case 2:
                        typeString = "wechat";
                        break;
                    // Any type other than 1 or 2 returns without a request or a message.
                    default:
                        return;
                }
                // Arguments alternate between key and value. payType is always "1", and the amount
                // is sent exactly as typed.
                Map<String, String> map = Utils.getmp(
                        "payMethod", typeString,
                        "payAmount", ed1.getText().toString(),
                        "payType", "1"
                );
                // type travels with the request and comes back as zhifuRe's second argument, which
                // picks the payment path.
                mPresenter.urldata(new zhifuBean(), "zhifu", map,
                        "zhifuRe", type, true);
                break;
        }
    }

    /**
     * Worker thread for the latest Alipay call. A new call and onDestroy both interrupt it.
     */
    Thread thr;
    public void zhifuRe(zhifuBean bean, Integer type) {
        if (type == 1) {
            String s = bean.getForm();
            // An empty form means there is no Alipay order data, so nothing starts and no message
            // is shown.
            if (!TextUtils.isEmpty(s)) {
                if (thr != null) {
                    thr.interrupt();
                }
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread.
                // The true argument asks the SDK to show its own loading indicator.
                thr = new Thread(() -> {
                    //订单信息
                    Map<String, String> resultMap = new PayTask(changbi_chongzhi.this).payV2(s, true);
                    // The result map is posted with what = 1 because the toast, setResult and
                    // finish must run on the main thread.
                    Message message = new Message();
                    message.what = 1;
                    message.obj = resultMap;
                    handler.sendMessage(message);
                });
                thr.start();
            }
        }else if (type == 2) {
            // Each field is copied from the server response; packageValue is the fixed value the
            // WeChat SDK uses for app payments.
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            request.sign = bean.getSign();

            // The app id is registered before sendReq. The outcome does not come back here; it
            // arrives later through getweixinreq.
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            msgApi.registerApp("YOUR_WX_APP_ID");
            msgApi.sendReq(request);
        }
    }



    /**
     * 接收支付宝返回的数据
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only what == 1, the Alipay result posted from thr, is handled; any other message is
            // ignored.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast(changbi_chongzhi.this, "支付成功");
                        // RESULT_OK makes changbiActivity reload its figures. On failure the
                        // screen stays open so the user can try again.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToast(changbi_chongzhi.this, "支付失败");
                    }
                    break;
                }
            }
        }
    };

    public int getLayoutId() {
        return R.layout.changbi_chongzhi;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getweixinreq(WXPayEntryActivity.respdo resp) {
        // Only success is acted on. A failed or cancelled WeChat payment leaves this screen open
        // without a message.
        if (resp.isSuccess()) {
            ToastUtils.showToast(changbi_chongzhi.this, "支付成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        // Without this registration getweixinreq would never receive the WeChat result; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        int num = getIntent().getIntExtra("num",-1);
        // launch always puts num, and -1 is only the fallback. Zero or less hides the balance line
        // instead of showing 0.
        if (num>0){
            text1.setText("当前场币:"+num);
        }else {
            text1.setVisibility(View.GONE);
        }
        // Alipay is preselected, so the pay button works without tapping a row first.
        type = 1;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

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
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts any pending Alipay thread. The EventBus registration is then dropped so
        // EventBus keeps no reference to the destroyed activity.
        if (thr!=null){
            thr.interrupt();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
