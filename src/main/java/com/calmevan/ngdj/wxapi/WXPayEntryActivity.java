package com.calmevan.ngdj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calmevan.ngdj.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the result of a payment. The result goes out on EventBus as a
 * respdo, for the screen that started the payment, and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_ID);
        // Not a WeChat result: nothing to show.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new respdo(resp.errCode));
        }
        finish();
    }

    /**
     * A WeChat payment result: errCode 0 is paid, -1 failed, -2 cancelled by the user.
     */
    public static class respdo {
        private final int errCode;

        public respdo(int errCode) {
            this.errCode = errCode;
        }

        public boolean isSuccess() {
            return errCode == BaseResp.ErrCode.ERR_OK;
        }
    }
}
