/*
 * Binds each huiyuanquanyi_priceBean into an item_huiyuanquanyi_layout row with a single text
 * view.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.huiyuanquanyi_priceBean;

import java.util.List;

public class huiyuanquanyiAdapter extends BaseQuickAdapter<huiyuanquanyi_priceBean, BaseViewHolder> {

    public huiyuanquanyiAdapter(List<huiyuanquanyi_priceBean> data) {
        super(R.layout.item_huiyuanquanyi_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, huiyuanquanyi_priceBean item) {
        // The row shows only getPriceMessage; any formatting comes from the bean.
        holder.setText(R.id.text1,item.getPriceMessage());
    }
}
