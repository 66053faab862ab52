/*
 * Displays a list of strings, writing each one unchanged into the single text view of an
 * item_sousuo_layout row.
 */
package com.calmevan.ngdj.myadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;

import java.util.List;

public class sousuo_adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public sousuo_adapter(List<String> data) {
        super(R.layout.item_sousuo_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.text,item);
    }

}
