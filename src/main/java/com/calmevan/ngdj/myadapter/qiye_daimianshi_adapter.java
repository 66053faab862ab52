/*
 * Binds daimianshiBean interviews into item_qiye_daimianshi_layout rows for the enterprise side.
 * Each row shows the candidate name, a combined position, experience and salary line, the
 * interview time, a round avatar and a status label. It uses the same bean and status rules as
 * qiuzhidaimianshiAdapter but a different layout and fields.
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

public class qiye_daimianshi_adapter extends BaseQuickAdapter<daimianshiBean, BaseViewHolder> {

    public qiye_daimianshi_adapter(List<daimianshiBean> data) {
        super(R.layout.item_qiye_daimianshi_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, daimianshiBean item) {
        helper.setText(R.id.text1, item.getUserName());
        // Joined with single spaces; for example, "X", "1-3年" and "5000" become "X 1-3年 5000".
        helper.setText(R.id.text2, item.getPositionName() + " "
                + item.getExperiencesValue() + " "
                + item.getSalaryRequirements());
        helper.setText(R.id.text3, "面试时间:" + item.getInterviewTime());
        ImageView imageView = helper.getView(R.id.img1);
        GlideUtils.loaderCircle(item.getHeadImg(), imageView, R.drawable.ic_list_empty);
        TextView text0 = helper.getView(R.id.text0);
        // Status 1 sets "等待面试" (waiting) in #333333 and status 6 sets "已失效" (expired) in #E64E41.
        // Any other status leaves text0 unchanged from the layout or a previously bound item.
        if (item.getStatus() == 1) {
            text0.setText("等待面试");
            text0.setTextColor(Color.parseColor("#333333"));
        } else if (item.getStatus() == 6) {
            text0.setText("已失效");
            text0.setTextColor(Color.parseColor("#E64E41"));
        }
    }
}
