/*
 * Binds daimianshiBean interviews into item_qiuzhiduan_daimianshi_layout rows for the job-seeker
 * side: enterprise, experience, salary, position, round avatar, user name and interview time. A
 * status label in text0 is set from getStatus. The rows have no click handling here.
 */
package com.calmevan.ngdj.myadapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.daimianshiBean;
import com.calmevan.ngdj.util.GlideUtils;

import java.util.List;

public class qiuzhidaimianshiAdapter extends BaseQuickAdapter<daimianshiBean, BaseViewHolder> {

    public qiuzhidaimianshiAdapter(List<daimianshiBean> data) {
        super(R.layout.item_qiuzhiduan_daimianshi_layout, data);


    }

    @Override
    protected void convert(BaseViewHolder holder, daimianshiBean item) {

        holder.setText(R.id.text1, item.getEnterpriseName());
        holder.setText(R.id.text2, item.getExperiencesValue());
        holder.setText(R.id.text3, item.getSalaryRequirements());
        holder.setText(R.id.text4, item.getPositionName());
        ImageView img = holder.getView(R.id.img);
        // Loads the head image round into img through GlideUtils, which is also given
        // ic_list_empty.
        GlideUtils.loaderCircle(item.getHeadImg(),img,R.drawable.ic_list_empty);
        holder.setText(R.id.text5,item.getUserName());
        // Prefixes the raw interview time value with "面试时间：".
        holder.setText(R.id.text6,"面试时间："+ item.getInterviewTime());
        TextView text0 = holder.getView(R.id.text0);
        // Only status 1 (waiting, dark grey #333333) and 6 (expired, red #E64E41) set text0. Any
        // other value leaves its text and colour as they were, which can be the layout default or
        // what a recycled row showed before.
        if (item.getStatus() == 1) {
            text0.setText("等待面试");
            text0.setTextColor(Color.parseColor("#333333"));
        } else if (item.getStatus() == 6) {
            text0.setText("已失效");
            text0.setTextColor(Color.parseColor("#E64E41"));
        }
    }

}
