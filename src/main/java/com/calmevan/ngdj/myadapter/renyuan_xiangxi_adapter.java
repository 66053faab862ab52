/*
 * Renders each renyuanJianliBean as an item_renyuan_xiangxi_layout row showing the corporate name,
 * a from–to time span and the description.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.renyuanJianliBean;

import java.util.List;

public class renyuan_xiangxi_adapter extends BaseQuickAdapter<renyuanJianliBean, BaseViewHolder> {
    public renyuan_xiangxi_adapter(List<renyuanJianliBean> data) {
        super(R.layout.item_renyuan_xiangxi_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final renyuanJianliBean item) {
        helper.setText(R.id.text1,item.getCorporateName());
        // Only the text before the first space of each time is kept, dropping any trailing part,
        // and the two are joined with 至; a value with no space is kept whole.
        helper.setText(R.id.text2,item.getFromTime().split(" ")[0]+"至"+item.getToTime().split(" ")[0]);
        helper.setText(R.id.text3,item.getDescription());
    }

}
