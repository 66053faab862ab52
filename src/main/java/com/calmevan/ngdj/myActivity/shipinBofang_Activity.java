/*
 * Plays one video full screen. launch passes the url and title, and initView closes the screen
 * when the url is empty. initData hands the url to the JzvdStd player, loads a poster frame with
 * Glide and starts playback. Pausing releases every player, and a back press is offered to the
 * player first.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmevan.ngdj.R;

public class shipinBofang_Activity extends BaseActivity{

    @BindView(R.id.jz_video)
    JzvdStd jz_video;

    String url;
    String title;

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, shipinBofang_Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        if(TextUtils.isEmpty(url)){
            finish();
            return;
        }
        title = getIntent().getStringExtra("title");
    }


    @Override
    public void initData()  {
        // A null or empty title is passed to the player as "".
        jz_video.setUp(url, TextUtils.isEmpty(title) ? "" : title );
        // Glide's frame option takes microseconds, so 4000 * 1000 = 4,000,000 µs picks the frame 4
        // seconds into the video as the poster.
        RequestOptions options = new RequestOptions().frame(4000 * 1000).centerCrop();
        Glide.with(this).setDefaultRequestOptions(options).load(url).into(jz_video.posterImageView);
        jz_video.startVideo();
    }


    @Override
    public void initListener()  {

    }


    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shipin_bofang_layout;
    }


    @Override
    protected void onPause(){
        super.onPause();
        /** 释放视频播放资源 **/
        if(jz_video != null) {
            // releaseAllVideos stops every JzvdStd player, so playback does not go on after the
            // screen leaves the foreground.
            JzvdStd.releaseAllVideos();
        }
    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }


    @Override
    public void onBackPressed() {
        // JzvdStd.backPress returns true when the player consumed the press, for example to leave
        // full screen; only otherwise does the activity close.
        if (jz_video == null || !JzvdStd.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }
}
