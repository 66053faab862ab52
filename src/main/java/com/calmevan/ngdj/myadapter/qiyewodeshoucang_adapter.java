/*
 * Binds shoucang_bean items into item_qiye_wideshoucang_layout rows for the enterprise's saved
 * list. Each row shows a round head image, the user name, experience, salary and position. When a
 * listener is given, a tap on the line view hands the item to onshoucangClick.
 */
package com.calmevan.ngdj.myadapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myInterFace.wodeshoucang_adapter_Interface;
import com.calmevan.ngdj.mybean.shoucang_bean;
import com.calmevan.ngdj.util.GlideUtils;

import java.util.List;

/**
 * 企业-我的收藏adapter
 */
public class qiyewodeshoucang_adapter extends BaseQuickAdapter<shoucang_bean, BaseViewHolder> {

    /**
     * Optional; with null the rows are displayed but their line view gets no tap handler from this
     * adapter.
     */
    wodeshoucang_adapter_Interface listener;

    public qiyewodeshoucang_adapter(List<shoucang_bean> data, wodeshoucang_adapter_Interface listener) {
        super(R.layout.item_qiye_wideshoucang_layout, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, shoucang_bean item) {
        ImageView img1 = holder.getView(R.id.img1);
        GlideUtils.loaderCircle(item.getHeadImg(),img1,R.drawable.ic_list_empty);
        // Shows getUserName here, where the job-seeker saved list shows getEnterpriseName from the
        // same bean type.
        holder.setText(R.id.text1,item.getUserName());
        holder.setText(R.id.text2,item.getExperiencesValue());
        holder.setText(R.id.text3,item.getSalaryRequirements());
        holder.setText(R.id.text4,item.getPositionName());
        // The handler closes over this bind's item, and rebinding a recycled row replaces it.
        if (listener !=null) {
            holder.getView(R.id.line).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onshoucangClick(item);
                }
            });
        }
    }
}
