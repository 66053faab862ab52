/*
 * Lists liwuBean gift options as "N场币" rows and marks the one whose adapter position equals nowPos
 * with a light grey background.
 */
package com.calmevan.ngdj.myadapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.liwuBean;

import java.util.List;

public class guli_adapter extends BaseQuickAdapter<liwuBean, BaseViewHolder> {

    public guli_adapter(List<liwuBean> beanList) {
        super(R.layout.item_guli_layout,beanList);
    }

    /**
     * Adapter position of the marked row; -1 matches no row. Callers set it and then notify,
     * because convert only reads it while binding.
     */
    public int nowPos = -1;
    @Override
    protected void convert(BaseViewHolder holder, liwuBean liwuBean) {
        holder.setText(R.id.text,liwuBean.getGiftCurrency()+"场币");
        // For example, nowPos 2 turns the third row #f5f5f5 and the others white; both branches
        // set a colour so recycled rows reset.
        if (holder.getAdapterPosition()==nowPos) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
    }
}
