/*
 * Single callback that receives the sdjianli_bean an onDell action applies to.
 */
package com.calmevan.ngdj.myInterFace;

import com.calmevan.ngdj.mybean.sdjianli_bean;

public interface jianli_dell_interface {

   void onDell(sdjianli_bean bean);

}
