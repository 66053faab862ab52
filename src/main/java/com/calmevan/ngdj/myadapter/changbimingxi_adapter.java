/*
 * Fills each item_changbimingxi_layout row from a changbimingxi_bean with its flow text, a price
 * carrying a sign and its creation time.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.changbimingxi_bean;

import java.util.List;

public class changbimingxi_adapter extends BaseQuickAdapter<changbimingxi_bean, BaseViewHolder> {


    public changbimingxi_adapter(List<changbimingxi_bean> beanList) {
        super(R.layout.item_changbimingxi_layout,beanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, changbimingxi_bean changbimingxi_bean) {
        holder.setText(R.id.text1,changbimingxi_bean.getFlow());
        String fuhao;
        // flowType 1 gives "+", and every other value gives "-"; for example, price 50 with
        // flowType 2 shows "-50".
        if (changbimingxi_bean.getFlowType()==1) {
            fuhao ="+";
        }else {
            fuhao ="-";
        }
        holder.setText(R.id.text2,fuhao+changbimingxi_bean.getPrice());
        holder.setText(R.id.text3,changbimingxi_bean.getCreateTime());
    }
}
