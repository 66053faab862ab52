/*
 * Shows each zhiding_weishu_bean as an item_zhiweizhiding_layout row with its digit value and its
 * price.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.zhiding_weishu_bean;

import java.util.List;

public class zhiweizhiding_pw_adapter extends BaseQuickAdapter<zhiding_weishu_bean, BaseViewHolder> {
    public zhiweizhiding_pw_adapter(List<zhiding_weishu_bean> data) {
        super(R.layout.item_zhiweizhiding_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final zhiding_weishu_bean item) {

        helper.setText(R.id.text1,item.getDigit());
        // The price follows a fullwidth yen sign, so a price of 30 reads ￥30.
        helper.setText(R.id.text2,"￥"+item.getPrice());
    }

}
