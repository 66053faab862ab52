/*
 * Binds each myfapiaoxinxi_Bean into an item_myfapiao_xinxi row showing the unit name and the
 * identification number.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.myfapiaoxinxi_Bean;

import java.util.List;

public class myfapiao_xinxi_adapter extends BaseQuickAdapter<myfapiaoxinxi_Bean, BaseViewHolder> {

    public myfapiao_xinxi_adapter(List<myfapiaoxinxi_Bean> data) {
        super(R.layout.item_myfapiao_xinxi, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, myfapiaoxinxi_Bean item) {
        holder.setText(R.id.text1,item.getUnitName());
        // Written as returned, with no formatting applied.
        holder.setText(R.id.text2,item.getIdentificationNumber());
    }
}
