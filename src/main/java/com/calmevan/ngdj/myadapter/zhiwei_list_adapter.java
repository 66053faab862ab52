/*
 * Binds each zhiwei_Bean to an item_zhiwei_list_layout card. It shows position name, salary range,
 * explanation and education, then a line joining enterprise, financing status and num, then a
 * circular head image with the nick name and location.
 */
package com.calmevan.ngdj.myadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.util.GlideUtils;

import java.util.List;

public class zhiwei_list_adapter extends BaseQuickAdapter<zhiwei_Bean, BaseViewHolder> {
    public zhiwei_list_adapter(List<zhiwei_Bean> data) {
        super(R.layout.item_zhiwei_list_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final zhiwei_Bean item) {
        helper.setText(R.id.text1,item.getPositionName());
        helper.setText(R.id.text2,item.getMinSalary()+"-"+item.getMaxSalary());
        helper.setText(R.id.text3,item.getExplains());
        helper.setText(R.id.text4,item.getEducation());
        // The three parts are separated by two spaces, so enterprise A, status B and num 20 read
        // "A  B  20".
        helper.setText(R.id.text9,new StringBuffer().append(item.getEnterpriseName()).append("  ")
                .append(item.getFinancingStatus()).append("  ")
                .append(item.getNum()));
        ImageView img=helper.getView(R.id.img);
        GlideUtils.loaderCircle(item.getHeadImg(),img,R.drawable.ic_list_empty);
        helper.setText(R.id.text11,item.getNickName());
        // City and country names are joined with no separator between them.
        helper.setText(R.id.text12,item.getCityName()+item.getCountryName());

    }

}
