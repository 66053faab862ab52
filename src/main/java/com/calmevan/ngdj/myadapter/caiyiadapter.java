/*
 * Turns each caiyiBean into an item_caiyi_layout row that plays its video inline and shows the
 * title, a round avatar, the user name, one of two icons chosen by isGive, and a comment count.
 * The video address feeds both the JzvdStd player and a Glide poster frame. Taps on img2, pinglun
 * and gl_line go to the caiyiAdapterInterFace given at construction as dianZan, pingLun and guLi.
 * An avatar tap stops playback and opens wodeshipin for the item's user. Set the public type field
 * to 1 before rows bind to hide the avatar and name.
 */
package com.calmevan.ngdj.myadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiye.wodeshipin;
import com.calmevan.ngdj.myInterFace.caiyiAdapterInterFace;
import com.calmevan.ngdj.mybean.caiyiBean;
import com.calmevan.ngdj.util.GlideUtils;

import java.util.List;

public class caiyiadapter extends BaseQuickAdapter<caiyiBean, BaseViewHolder> {

    /**
     * Receives the row tap callbacks; when null, convert leaves img2, pinglun and gl_line without
     * click handlers.
     */
    caiyiAdapterInterFace listener;
    /**
     * Read only inside convert, so a change shows on a row only when that row is next bound; 1
     * hides avatar and name, and any other value, including the default 0, changes nothing.
     */
    public int type;
    public caiyiadapter(List<caiyiBean> data, caiyiAdapterInterFace listener) {
        super(R.layout.item_caiyi_layout, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, caiyiBean item) {
        // Recycled rows reuse the same JzvdStd, so setUp swaps in this item's address each bind;
        // the title argument is left as an empty string.
        JzvdStd jz_view = holder.getView(R.id.jz_view);
        jz_view.fullscreenButton.setVisibility(View.GONE);
        jz_view.setUp(item.getVideoAddress(), "");
        jz_view.tinyBackImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Static setting, so it applies to every JzvdStd in the app and not just this row.
        JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        // RequestOptions.frame takes microseconds, so 4000000 picks the frame 4 seconds into the
        // video, center-cropped, as the poster; setDefaultRequestOptions sets these as defaults on
        // the RequestManager for mContext.
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions().frame(4000000).centerCrop()
        ).load(item.getVideoAddress()).
                into(jz_view.posterImageView);
        // Runs on every bind, so each row starts playing as soon as it is bound.
        jz_view.startVideo();
        holder.setText(R.id.mtext,item.getVideoTitle());
        ImageView img1 = holder.getView(R.id.img1);
        GlideUtils.loaderCircle(item.getHeadImg(),img1,R.drawable.ic_list_empty);
        holder.setText(R.id.text1,item.getUserName());
        ImageView img2 = holder.getView(R.id.img2);
        // The icon is set on both branches so a recycled row never keeps the previous item's icon.
        if (item.isGive()) {
            img2.setImageResource(R.mipmap.yishoucang);
        } else {
            img2.setImageResource(R.mipmap.shoucang);
        }
        // Concatenating "" makes a String; passing the int alone would make setText treat it as a
        // resource id. Requires a non-null comment list.
        holder.setText(R.id.text2,item.getCommentResponseList().size()+"");
        // Each handler captures this bind's item, and rebinding replaces it, so a tap always
        // reports the item currently shown.
        if (listener!=null) {
            holder.getView(R.id.img2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.dianZan(item);
                }
            });
            holder.getView(R.id.pinglun).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.pingLun(item);
                }
            });
            holder.getView(R.id.gl_line).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.guLi(item);
                }
            });
        }
        // Wired even when listener is null, since it needs only mContext and the item's user id.
        holder.getView(R.id.img1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops this row's player, then lets the player library handle a back step, before
                // wodeshipin.launch opens the user's page.
                jz_view.reset();
                JzvdStd.backPress();
                wodeshipin.launch(mContext,item.getUserId());
            }
        });
        // With type 1 the avatar is hidden, so its click handler above cannot be reached.
        if (type==1) {
            img1.setVisibility(View.GONE);
            TextView text1 = holder.getView(R.id.text1);
            text1.setVisibility(View.GONE);
        }
    }
}
