/*
 * Lists yixiang_bean preferences in item_qiuzhiyixiang_layout rows as a bracketed city, a position
 * name and a salary range. The img view's tap passes the item to
 * qiuzhiyixiangAdapterInterface.ondell.
 */
package com.calmevan.ngdj.myadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myInterFace.qiuzhiyixiangAdapterInterface;
import com.calmevan.ngdj.mybean.yixiang_bean;

import java.util.List;

public class qiuzhiyixiang_adapter extends BaseQuickAdapter<yixiang_bean, BaseViewHolder> {
    qiuzhiyixiangAdapterInterface listener;

    public qiuzhiyixiang_adapter(List<yixiang_bean> data, qiuzhiyixiangAdapterInterface listener) {
        super(R.layout.item_qiuzhiyixiang_layout, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, yixiang_bean item) {
        // The city is wrapped in full-width brackets, for example "【A】".
        holder.setText(R.id.text1,"【"+item.getWorkingCityName()+"】");
        holder.setText(R.id.text2,item.getPosttionName());
        // Joined with a hyphen; min 3000 and max 5000 show "3000-5000".
        holder.setText(R.id.text3,item.getMinSalary()+"-"+item.getMaxSalary());
        // With no listener, img gets no handler from this adapter.
        if (listener !=null) {
            holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.ondell(item);
                }
            });
        }
    }
}
