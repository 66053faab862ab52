/*
 * Binds fapiao_bean payments into item_fapiao_layout2 rows with payment type, pay time and amount,
 * and no status label.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.fapiao_bean;

import java.util.List;

public class fapiao_adapter2 extends BaseQuickAdapter<fapiao_bean, BaseViewHolder> {

    public fapiao_adapter2(List<fapiao_bean> beanList) {
        super(R.layout.item_fapiao_layout2,beanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, fapiao_bean fapiao_bean) {
        holder.setText(R.id.text1,fapiao_bean.getPaymentType());
        holder.setText(R.id.text2,fapiao_bean.getPayTime());
        // The "￥" prefix is added by concatenation, so an amount of 30 shows "￥30".
        holder.setText(R.id.text3,"￥"+fapiao_bean.getPayAmount());
    }
}
