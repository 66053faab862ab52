/*
 * Binds each wodeshipin_Bean to an item_wodecaiyi_layout cell. A still frame taken from the video
 * address fills the cover image, and the like count and state text fill two labels.
 */
package com.calmevan.ngdj.myadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.wodeshipin_Bean;

import java.util.List;

public class wodeshipinAdapter extends BaseQuickAdapter<wodeshipin_Bean, BaseViewHolder> {
    public wodeshipinAdapter(List<wodeshipin_Bean> data) {
        super(R.layout.item_wodecaiyi_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final wodeshipin_Bean item) {
        ImageView fiv=helper.getView(R.id.fiv);
        // Glide's frame() takes microseconds, so 4000000 requests the frame at the 4-second mark,
        // center-cropped to fill the view.
        RequestOptions options = new RequestOptions().frame(4000000).centerCrop();

            Glide.with(mContext).setDefaultRequestOptions(options).load(item.getVideoAddress()).into(fiv);
        // Prepending an empty string turns the like count into text before it is set on the view.
        helper.setText(R.id.num,""+item.getNumberOfLikes());
        helper.setText(R.id.tv_duration,item.getstate());

    }

}
