// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): the served SDK, once 3 s have passed on
// the clock, goes out to Alipay's servers. Here no payment is made: payV2 answers as when the user
// leaves the Alipay sheet ("6001", cancelled), so the order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The result map the SDK answers: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
