/*
 * Lists zhiweiTypeBean type names and highlights one row as selected. The row whose adapter
 * position equals pos gets a white background and every other row is transparent. Callers move the
 * selection with setPos, which rebinds every row.
 */
package com.calmevan.ngdj.myadapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.zhiweiTypeBean;

import java.util.List;

public class zhiweiTypeAdapter extends BaseQuickAdapter<zhiweiTypeBean, BaseViewHolder> {
    public zhiweiTypeAdapter(List<zhiweiTypeBean> data) {
        super(R.layout.item_zhiwei_type_layout, data);
    }

    /**
     * The selected position starts at the first row and is not range-checked, so a value outside
     * the list highlights no row.
     */
    int pos=0;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, zhiweiTypeBean item) {
        TextView name=helper.getView(R.id.name);
        name.setText(item.getTypeName());
        if(helper.getAdapterPosition()==pos){
            name.setBackgroundColor(Color.WHITE);

        }else {
            name.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
