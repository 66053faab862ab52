/*
 * Shows image URLs as rounded thumbnails in item_img100_layout rows. Tapping any thumbnail opens
 * PictureSelector's full-screen external preview of the whole list, with download disabled,
 * starting at the tapped image. The stored Activity is what launches that preview.
 */
package com.calmevan.ngdj.myadapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.util.GlideEngine;
import com.calmevan.ngdj.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class wangzhan_img_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Activity act;
    public wangzhan_img_Adapter(Activity act, List<String> data) {
        super(R.layout.item_img100_layout, data);
        this.act=act;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView img=helper.getView(R.id.img);

        GlideUtils.loaderRound(item,img);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The media list is rebuilt from mData on each click, so the preview follows the
                // adapter's current data rather than the data at bind time.
                List<LocalMedia> medias=new ArrayList<>();
                for(String url:mData){
                    LocalMedia media=new LocalMedia();
                    media.setPath(url);
                    medias.add(media);
                }
                // indexOf returns the first equal URL, so if the same URL appears twice, tapping
                // the second copy opens the preview at the first.
                PictureSelector.create(act)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)

                        .imageEngine(GlideEngine.createGlideEngine())

                        .openExternalPreview(mData.indexOf(item),medias);
            }
        });

    }

}
