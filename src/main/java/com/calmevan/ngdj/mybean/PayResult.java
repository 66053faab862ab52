/*
 * Copies the resultStatus and result entries out of the raw map once, at construction; a key
 * missing from the map leaves its field null.
 */
package com.calmevan.ngdj.mybean;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 returns.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
