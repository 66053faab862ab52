/*
 * One price line holding a single message text.
 */
package com.calmevan.ngdj.mybean;

public class huiyuanquanyi_priceBean {
    private String priceMessage;

    public String getPriceMessage() {
        return priceMessage;
    }
}
