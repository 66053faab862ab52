/*
 * Callbacks that Tiktok3Adapter invokes with the tapped wodeshipin_Bean, for its icon, comment
 * area and gl_line.
 */
package com.calmevan.ngdj.myInterFace;

import com.calmevan.ngdj.mybean.wodeshipin_Bean;

public interface wodecaiyiAdapterInterface {

    void dianZan(wodeshipin_Bean bean);

    void pingLun(wodeshipin_Bean bean);

    void guLi(wodeshipin_Bean bean);

}
