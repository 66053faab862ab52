/*
 * Binds each renyuanBean to one item_renyuan_layout row. Four text views get the user name,
 * experience, position name and salary range, and the head image is loaded as a circle with
 * ic_list_empty as its placeholder.
 */
package com.calmevan.ngdj.myadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.renyuanBean;
import com.calmevan.ngdj.util.GlideUtils;

import java.util.List;

public class renyuan_list_adapter extends BaseQuickAdapter<renyuanBean, BaseViewHolder> {
    public renyuan_list_adapter(List<renyuanBean> data) {
        super(R.layout.item_renyuan_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final renyuanBean item) {
        helper.setText(R.id.text1,item.getUserName());
        helper.setText(R.id.text2,item.getExperience());
        helper.setText(R.id.text3,item.getPosttionName());
        // Minimum and maximum salary are joined by a hyphen, so values 3000 and 5000 show as
        // 3000-5000.
        helper.setText(R.id.text4,item.getMinSalary()+"-"+item.getMaxSalary());
        ImageView img=helper.getView(R.id.img);
        GlideUtils.loaderCircle(item.getHeadImg(),img,R.drawable.ic_list_empty);

    }

}
