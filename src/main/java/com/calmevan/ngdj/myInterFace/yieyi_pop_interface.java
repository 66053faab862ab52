/*
 * Parameterless callback, so implementers react to onTongyiClick without any item data.
 */
package com.calmevan.ngdj.myInterFace;

//同意协议按钮的点击接口

public interface yieyi_pop_interface {

    void onTongyiClick();

}
