/*
 * Single callback that passes the clicked zhiwei_Bean item to the listener.
 */
package com.calmevan.ngdj.myInterFace;

import com.calmevan.ngdj.mybean.zhiwei_Bean;

public interface zhiweiAdapterInterFace {

    void onItemClick(zhiwei_Bean bean);

}
