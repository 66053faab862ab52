/*
 * Binds fapiao_bean records into item_fapiao_layout3 rows with payment type, the open time and the
 * amount.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.fapiao_bean;

import java.util.List;

public class fapiao_adapter3 extends BaseQuickAdapter<fapiao_bean, BaseViewHolder> {

    public fapiao_adapter3(List<fapiao_bean> beanList) {
        super(R.layout.item_fapiao_layout3,beanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, fapiao_bean fapiao_bean) {
        holder.setText(R.id.text1,fapiao_bean.getPaymentType());
        // Shows getOpenTime here, where the other fapiao adapters show getPayTime.
        holder.setText(R.id.text2,fapiao_bean.getOpenTime());
        holder.setText(R.id.text3,"￥"+fapiao_bean.getPayAmount());
    }
}
