/*
 * BaseQuickAdapter inflates item_caiyi_pinglun_layout for each row and calls convert to bind one
 * caiyi_pl_Bean into it. convert loads a circular avatar from the bean's image address and sets
 * the user name and the comment content.
 */
package com.calmevan.ngdj.myadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.caiyi_pl_Bean;
import com.calmevan.ngdj.util.GlideUtils;

import java.util.List;

public class caiyi_pinglun_adapter extends BaseQuickAdapter<caiyi_pl_Bean, BaseViewHolder> {

    public caiyi_pinglun_adapter(List<caiyi_pl_Bean> data) {
        super(R.layout.item_caiyi_pinglun_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, caiyi_pl_Bean bean) {

        ImageView iv = helper.getView(R.id.headImg);//头像
        GlideUtils.loaderCircle(bean.getHeadImg(), iv, R.drawable.ic_list_empty);
        helper.setText(R.id.nicheng, bean.getUserName());//昵称
        helper.setText(R.id.neirong, bean.getContent());//内容

    }
}
