/*
 * Shows each sdjianli_bean as a row: the user name with the position name in brackets, then a line
 * of province, city, experience and salary requirement. Taps on the row's dell view are forwarded
 * to the jianli_dell_interface given at construction.
 */
package com.calmevan.ngdj.myadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myInterFace.jianli_dell_interface;
import com.calmevan.ngdj.mybean.sdjianli_bean;

import java.util.List;

public class shoudaodejianli_Adapter extends BaseQuickAdapter<sdjianli_bean, BaseViewHolder> {
    jianli_dell_interface mListener;
    public shoudaodejianli_Adapter(List<sdjianli_bean> data,jianli_dell_interface listener) {
        super(R.layout.item_shoudaodejianli_layout, data);
        mListener=listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final sdjianli_bean item) {
        helper.setText(R.id.text1,item.getUserName()+" ["+item.getPositionName()+"]");
        helper.setText(R.id.text2,item.getProvinceName()+item.getCityName()+" "+item.getExperiencesValue()+" "+item.getSalaryRequirements());
        // With a null listener the dell view gets no click handler, so tapping it does nothing
        // from this adapter.
        if(mListener!=null){
            helper.getView(R.id.dell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The handler is re-set on every bind, so it passes the bean currently shown
                    // in this row.
                    mListener.onDell(item);
                }
            });
        }

    }

}
