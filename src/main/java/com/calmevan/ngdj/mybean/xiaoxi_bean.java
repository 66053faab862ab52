/*
 * Read-only pair of centent and createTime strings; equality and hash use both fields together.
 */
package com.calmevan.ngdj.mybean;

import java.util.Objects;

public class xiaoxi_bean {
    private String centent;
    private String createTime;

    public String getCentent() {
        return centent;
    }

    public String getCreateTime() {
        return createTime;
    }

    // list screens de-duplicate pages with contains()
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof xiaoxi_bean)) return false;
        xiaoxi_bean b = (xiaoxi_bean) o;
        // Both fields must match: the same centent with a different createTime is a different
        // bean, and two beans with both fields null are equal.
        return Objects.equals(centent, b.centent)
                && Objects.equals(createTime, b.createTime);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order.
        return Objects.hash(centent, createTime);
    }
}
