/*
 * Binds fapiao_bean payments into item_fapiao_layout1 rows: payment type, pay time, amount and a
 * status label.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.fapiao_bean;

import java.util.List;

public class fapiao_adapter1 extends BaseQuickAdapter<fapiao_bean, BaseViewHolder> {

    public fapiao_adapter1(List<fapiao_bean> beanList) {
        super(R.layout.item_fapiao_layout1,beanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, fapiao_bean fapiao_bean) {
        holder.setText(R.id.text1,fapiao_bean.getPaymentType());
        holder.setText(R.id.text2,fapiao_bean.getPayTime());
        // Prefixed by string concatenation; an amount of 12.5 shows "￥12.5".
        holder.setText(R.id.text3,"￥"+fapiao_bean.getPayAmount());
        // isOpen 1 shows "审核中" (under review); any other value shows "开票" (issue invoice).
        if (fapiao_bean.getIsOpen()==1)
            holder.setText(R.id.name,"审核中");
        else
        holder.setText(R.id.name,"开票");
    }
}
