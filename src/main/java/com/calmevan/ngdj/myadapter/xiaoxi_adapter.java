/*
 * Fills each item_xiaoxi_layout row from an xiaoxi_bean, putting its content in one text view and
 * its creation time, unformatted, in another.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.xiaoxi_bean;

import java.util.List;

public class xiaoxi_adapter extends BaseQuickAdapter<xiaoxi_bean, BaseViewHolder> {
    public xiaoxi_adapter(List<xiaoxi_bean> data) {
        super(R.layout.item_xiaoxi_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final xiaoxi_bean item) {

        helper.setText(R.id.text,item.getCentent());
        helper.setText(R.id.time,item.getCreateTime());
    }

}
