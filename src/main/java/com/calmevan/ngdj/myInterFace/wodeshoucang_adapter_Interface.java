/*
 * Single callback that hands the clicked shoucang_bean to whoever implements it.
 */
package com.calmevan.ngdj.myInterFace;

import com.calmevan.ngdj.mybean.shoucang_bean;

//收藏列表的点击事件接口
public interface wodeshoucang_adapter_Interface {

    void onshoucangClick(shoucang_bean bean);

}
