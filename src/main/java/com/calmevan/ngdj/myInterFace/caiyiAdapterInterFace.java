/*
 * Callbacks that Tiktok2Adapter invokes with the tapped caiyiBean, one per tappable control.
 */
package com.calmevan.ngdj.myInterFace;

import com.calmevan.ngdj.mybean.caiyiBean;

public interface caiyiAdapterInterFace {

    void dianZan(caiyiBean bean);

    void pingLun(caiyiBean bean);

    void guLi(caiyiBean bean);


}
