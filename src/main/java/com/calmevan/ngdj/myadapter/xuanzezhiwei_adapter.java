/*
 * Lists zhiwei_chaxun_bean entries as item_xuanzezhiwei_layout rows. Each row shows only the
 * bean's position name, and the adapter itself attaches no click handling.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;

import java.util.List;

public class xuanzezhiwei_adapter extends BaseQuickAdapter<zhiwei_chaxun_bean, BaseViewHolder> {
    public xuanzezhiwei_adapter(List<zhiwei_chaxun_bean> data) {
        super(R.layout.item_xuanzezhiwei_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final zhiwei_chaxun_bean item) {

        helper.setText(R.id.name,item.getPositionName());
    }

}
