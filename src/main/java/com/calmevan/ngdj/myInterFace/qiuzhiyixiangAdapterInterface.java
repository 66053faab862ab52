/*
 * Single callback that receives the yixiang_bean an ondell action applies to.
 */
package com.calmevan.ngdj.myInterFace;

import com.calmevan.ngdj.mybean.yixiang_bean;

public interface qiuzhiyixiangAdapterInterface {

    void ondell(yixiang_bean bean);

}
