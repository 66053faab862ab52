/*
 * Runs one payment for the object passed to launch and reports success with RESULT_OK. Options 1
 * and 2 send a "zhifu" request whose reply goes to zhifuRe, which starts an Alipay payment on a
 * background thread or sends a WeChat Pay request. Option 3 sends "yuezhifu" with the currenyNum
 * amount, and yuezhifuRe closes the screen directly. Alipay results return to the main thread
 * through handler, and WeChat results through the EventBus subscription registered in initView and
 * removed in onDestroy.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class zhifu_Activity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.ed1)
    TextView ed1;
    /**
     * Amounts come from launch; -1 marks a missing extra and makes initView close the screen.
     */
    double money;
    double currenyNum;
    String payObjId;
    String paymentType;



    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;





    /**
     * Each option row sets type, checks only its own image and border, and refills ed1 with the
     * amount that option will pay. Option 3 shows currenyNum and hides text2; options 1 and 2 show
     * money.
     */
    @OnClick({R.id.line1, R.id.line2, R.id.line3, R.id.but})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.line1:
                type = 1;
                img1.setImageResource(R.mipmap.check_yes);
                img2.setImageResource(R.mipmap.check_no);
                img3.setImageResource(R.mipmap.check_no);
                line1.setBackgroundResource(R.drawable.bg_round_25_kuang);
                line2.setBackgroundResource(R.drawable.bg_round_25_kuang2);
                line3.setBackgroundResource(R.drawable.bg_round_25_kuang2);
                text1.setText("支付金额");
                text2.setVisibility(View.VISIBLE);
                ed1.setText(""+money);

                break;
            case R.id.line2:
                type = 2;
                img2.setImageResource(R.mipmap.check_yes);
                img1.setImageResource(R.mipmap.check_no);
                img3.setImageResource(R.mipmap.check_no);
                line2.setBackgroundResource(R.drawable.bg_round_25_kuang);
                line1.setBackgroundResource(R.drawable.bg_round_25_kuang2);
                line3.setBackgroundResource(R.drawable.bg_round_25_kuang2);
                text1.setText("支付金额");
                text2.setVisibility(View.VISIBLE);
                ed1.setText(""+money);
                break;
            case R.id.line3:
                type = 3;
                img3.setImageResource(R.mipmap.check_yes);
                img2.setImageResource(R.mipmap.check_no);
                img1.setImageResource(R.mipmap.check_no);
                line3.setBackgroundResource(R.drawable.bg_round_25_kuang);
                line2.setBackgroundResource(R.drawable.bg_round_25_kuang2);
                line1.setBackgroundResource(R.drawable.bg_round_25_kuang2);
                text1.setText("支付场币");
                text2.setVisibility(View.INVISIBLE);
                ed1.setText(""+currenyNum);
                break;

            // The amount sent follows type: money for options 1 and 2, currenyNum for option 3. ""
            // + value uses Double.toString, so money 12.5 goes out as payAmount "12.5" and 50 as
            // "50.0". payType, paymentType and payObjId are the same for all three.
            case R.id.but:
                if(type==1){

                    String paymentMethod="alipay";
                    Map<String, String> map = Utils.getmp("payMethod",paymentMethod,"payAmount",""+this.money, "payType", "2","paymentType",paymentType,"payObjId",payObjId);
                    // this.type goes along with the request; zhifuRe takes an Integer type that
                    // picks Alipay for 1 or WeChat for 2.
                    mPresenter.urldata(new zhifuBean(), "zhifu", map, "zhifuRe",this.type,true);
            }else if(type==2){

                String paymentMethod="wechat";
                    Map<String, String> map = Utils.getmp("payMethod",paymentMethod,"payAmount",""+this.money, "payType", "2","paymentType",paymentType,"payObjId",payObjId);
                    mPresenter.urldata(new zhifuBean(), "zhifu", map, "zhifuRe",this.type,true);
                }else if(type==3){
                String paymentMethod="fieldCurrency";
                    Map<String, String> map = Utils.getmp("payMethod",paymentMethod,"payAmount",""+this.currenyNum, "payType", "2","paymentType",paymentType,"payObjId",payObjId);
                // Option 3 needs no payment SDK: the reply is named for yuezhifuRe, which finishes
                // with RESULT_OK.
                mPresenter.urldata("", "yuezhifu", map, "yuezhifuRe");
             }
             break;

                }




        }


    /**
     * Thread for the current Alipay call; a new payment interrupts the previous one, and onDestroy
     * interrupts it too.
     */
    Thread thr;


    /**
     * Created on the main thread, so handleMessage runs there and may show toasts and finish the
     * activity; message 1 carries the Alipay result map.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(zhifu_Activity.this,"支付成功");
                        // RESULT_OK without data tells the caller the payment succeeded; on
                        // failure the screen stays open for another try.
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtils.showToast(zhifu_Activity.this,"支付失败");
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };

    /**
     * Both amounts must be non-negative, or initView finishes at once; payObjId and paymentType
     * are sent unchanged with each payment request.
     */
    public static void launch(Activity activity, int requestCode, double money,double currenyNum,String payObjId,String paymentType) {
        Intent mainIntent = new Intent(activity, zhifu_Activity.class);
        mainIntent.putExtra("money", money);
        mainIntent.putExtra("currenyNum", currenyNum);
        mainIntent.putExtra("payObjId", payObjId);
        mainIntent.putExtra("paymentType", paymentType);
        activity.startActivityForResult(mainIntent, requestCode);
    }



    public void yuezhifuRe(String data) {
        setResult(RESULT_OK);
        ToastUtils.showToast(this, "支付成功");
        finish();

    }


    /**
     * Type 1 with an empty form does nothing, so no payment starts and no message is shown; any
     * type other than 1 or 2 is ignored.
     */
    public void zhifuRe(zhifuBean bean,Integer type) {
          if(type==1){
              String form = bean.getForm();
              ///支付宝
              if(!TextUtils.isEmpty(form)){
                  if (this.thr != null) {
                      this.thr.interrupt();
                  }
                  // payV2 blocks until the Alipay flow ends, so it runs off the main thread and
                  // hands its result map to handler as message 1.
                  this.thr = new Thread(() -> {
                      PayTask alipay = new PayTask(this);
                      Map<String, String> result = alipay.payV2(form, true);
                      Message msg = new Message();
                      msg.what = 1;
                      msg.obj = result;
                      this.handler.sendMessage(msg);
                  });
                  this.thr.start();
              }
          }else if(type==2){

              // Fills the WeChat Pay request from the server reply; the package value is the fixed
              // string WeChat Pay's app payment uses.
              PayReq request = new PayReq();
              request.appId = bean.getAppid();
              request.partnerId = bean.getPartnerid();
              request.prepayId= bean.getPrepayid();
              request.packageValue = "Sign=WXPay";
              request.nonceStr= bean.getNoncestr();
              request.timeStamp= bean.getTimestamp();
              request.sign= bean.getSign();
              IWXAPI api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
              api.registerApp("YOUR_WECHAT_APP_ID");
              // sendReq only hands the request over; getweixinreq handles the
              // WXPayEntryActivity.respdo event that carries the outcome.
              api.sendReq(request);

          }
    }

    /**
     * Selected option: 1 and 2 pay money through Alipay and WeChat, and 3 pays currenyNum through
     * "yuezhifu". initView starts it at 1 to match ed1 showing money.
     */
    int type;

    /**
     * Runs on the main thread; only a successful response closes the screen, and a failed one is
     * ignored so the user can choose again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getweixinreq(WXPayEntryActivity.respdo respdo) {
        if(respdo.isSuccess()){
            ToastUtils.showToast(this, "支付成功");
            setResult(RESULT_OK);
            finish();
        }
    }
    //onDestroy中反注册，与initView中的注册对应
    @Override
    protected void onDestroy() {
        // Unregistering here ends WeChat result delivery to this instance; the isRegistered check
        // covers a screen destroyed before initView registered.
        super.onDestroy();
        if(this.thr!=null){
            this.thr.interrupt();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }


    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initData() {


    }


    @Override
    public int getLayoutId() {
        return R.layout.zhifu_layout;
    }

    @Override
    public void initView() {
        // Registers before the amount check, so the early finish below still reaches onDestroy's
        // unregister.
        EventBus.getDefault().register(this);
        type = 1;
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        money = getIntent().getDoubleExtra("money",-1);
        currenyNum = getIntent().getDoubleExtra("currenyNum",-1);
        payObjId = getIntent().getStringExtra("payObjId");
        paymentType = getIntent().getStringExtra("paymentType");
        // A missing money or currenyNum extra reads as -1, so a screen opened without launch
        // closes at once.
        if(money<0||currenyNum<0){
            finish();
            return;
        }
        ed1.setText(""+money);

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
}
