/*
 * One payment record: order number, open flag, payment type, pay time, amount and open time. It is
 * Serializable, so the whole object can be put into an Intent extra or a Bundle.
 */
package com.calmevan.ngdj.mybean;

import java.io.Serializable;
import java.util.Objects;

public class fapiao_bean implements Serializable {
    private String orderNum;
    private int isOpen;
    private String paymentType;
    private String payTime;
    private String payAmount;
    private String openTime;

    public String getOrderNum() {
        return orderNum;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getOpenTime() {
        return openTime;
    }

    // list screens de-duplicate pages with contains()
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof fapiao_bean)) return false;
        fapiao_bean b = (fapiao_bean) o;
        // Equality and hash use only orderNum, so the same order still matches the entry already
        // held after its isOpen or openTime changes.
        return Objects.equals(orderNum, b.orderNum);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderNum);
    }
}
