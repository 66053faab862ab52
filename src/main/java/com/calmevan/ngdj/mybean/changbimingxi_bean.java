/*
 * One entry of a currency flow list: a description, a type code, a price and a creation time, all
 * read-only.
 */
package com.calmevan.ngdj.mybean;

import java.util.Objects;

public class changbimingxi_bean {
    private String flow;
    private int flowType;
    private String price;
    private String createTime;

    public String getFlow() {
        return flow;
    }

    public int getFlowType() {
        return flowType;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    // list screens de-duplicate pages with contains()
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof changbimingxi_bean)) return false;
        changbimingxi_bean b = (changbimingxi_bean) o;
        // With no id field, equality compares all four values, so two entries match only if every
        // field matches; a field that is null on both sides counts as equal.
        return Objects.equals(flow, b.flow)
                && flowType == b.flowType
                && Objects.equals(price, b.price)
                && Objects.equals(createTime, b.createTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(flow, flowType, price, createTime);
    }
}
