/*
 * Shows the full detail of one job posting, fetched by the id passed in through launch. initView
 * reads the id. initData asks mPresenter for the detail. dataRe stores the result in datas and
 * fills the text fields, the logo and a three-column image grid. Every click goes through
 * clickView, and each action except closing needs datas to be set. The favourite toggle flips
 * between two requests, and their callbacks keep the icon, the flag and the favourite id on datas
 * in step. Audio started from the voice button is stopped when the screen is destroyed.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.audioplayer.MediaManager;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myActivity.liaotianActivity_to_qiye;
import com.calmevan.ngdj.myActivity.qiye.wodeshipin;
import com.calmevan.ngdj.myadapter.wangzhan_img_Adapter;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.util.GlideUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.Arrays;

public class zhiwei_xiangxi extends BaseActivity {
    /**
     * Posting id read from the launch extra in initView; used for the detail request and for the
     * shared page address.
     */
    String id;
    /**
     * Detail set by dataRe. It stays null until that callback runs, so every click case except
     * img0 checks it before use.
     */
    zhiwei_Bean datas;
    @BindView(R.id.img0)
    ImageView img0;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * Puts the posting id under the same "id" key that initView reads back.
     */
    public static void launch(Context context,String id){
        Intent intent = new Intent(context,zhiwei_xiangxi.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @OnClick({R.id.img0, R.id.img1, R.id.img2, R.id.img4, R.id.text8, R.id.gsxx, R.id.but, R.id.yuyin})
    public void clickView(View v) {
        // When RAUtils.isNotLegal() returns true, the click is dropped before any view id is
        // examined.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()) {
            case R.id.text8:
                if (datas != null) {
                    wodeshipin.launch(this, datas.getUserId());
                }
                break;
            case R.id.img1:
                if (datas != null) {
                    // Picks the request from the current flag. An unfavourited posting is added
                    // with type 2 and its id; a favourited one is removed by the stored
                    // collectionsId. The last string matches shoucangRe or qxshoucangRe, which
                    // update the state.
                    if (!datas.isCollections()) {
                        mPresenter.urldata("", "shoucang", Utils.getmp("type", "2", "dataId", datas.getId()), "shoucangRe");
                    } else {
                        mPresenter.urldata("", "quxiaoshoucang", Utils.getmp("id", datas.getCollectionsId()), "qxshoucangRe");
                    }
                }
                break;
            case R.id.img2:
                if (datas != null) {
                    // The share address carries the launch id, not datas.getId(), followed by the
                    // position name and a job-description line.
                    String url = "http://m.jobsite.example/resouce/#/pages/introduce/introduce?id=" + id;
                    Utils.shareWeb2(this, "", url, datas.getPositionName(), "岗位职责：" + datas.getJobDescription(), null);
                }
                break;
            case R.id.img4:
                if (datas != null) {
                    // The coordinates are joined as "latitude,longitude", for example 31.2 and
                    // 121.5 give "31.2,121.5", then passed with the company name and address.
                    Utils.openBaidu(datas.getLatitude() + "," + datas.getLongitude(), datas.getEnterpriseName(), datas.getBusinessAddress());
                }
                break;
            case R.id.but:
                if (datas != null) {
                    liaotianActivity_to_qiye.launch(this, 1, datas.getUserId(), datas.getNickName(), datas.getEnterpriseName(), datas.getId());
                }
                break;
            case R.id.gsxx:
                if (datas != null) {
                    gongsixiangxi_Activity.launch(this, datas);
                }
                break;
            case R.id.img0:
                finish();
                break;
            case R.id.yuyin:
                if (datas == null) {
                    break;
                }
                // An empty or null audio address only shows a toast; nothing is played.
                if(TextUtils.isEmpty(datas.getAudioFrequency())){
                    ToastUtils.showToast(zhiwei_xiangxi.this,"没有音频");
                }else {
                    ToastUtils.showToast(zhiwei_xiangxi.this,"开始播放");
                    MediaManager.playSound(zhiwei_xiangxi.this, datas.getAudioFrequency(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ToastUtils.showToast(zhiwei_xiangxi.this,"播放完毕");
                            // Releases the player once the clip ends, so the next tap starts from
                            // a fresh MediaManager.playSound call.
                            MediaManager.release();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View view) {
    }

    @Override
    protected void retryStart() {
    }

    public void shoucangRe(String result) {
        img1.setImageResource(R.mipmap.yishoucang);
        // The id returned by the add request is kept so that a later tap can cancel this
        // favourite.
        datas.setCollections(true);
        datas.setCollectionsId(result);
    }

    public void qxshoucangRe(String result) {
        img1.setImageResource(R.mipmap.shoucang);
        datas.setCollections(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhiwei_xiangxi_layout;
    }

    @Override
    public void initView() {
        // A missing or empty id closes the screen before the grid layout is set.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        myrecycle.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void initData() {
        // The trailing 1 matches the check in showError, so a failed detail load closes the
        // screen.
        mPresenter.urldata(new zhiwei_Bean(), "zhiweixiangxi", Utils.getmp("id", id), "dataRe", true, 1);
    }

    @Override
    public void initListener() {

    }

    public void dataRe(zhiwei_Bean bean) {
        datas = bean;
        // The icon follows the server's favourite flag, so the first tap on img1 picks the
        // matching request.
        if (datas.isCollections()) {
            img1.setImageResource(R.mipmap.yishoucang);
        } else {
            img1.setImageResource(R.mipmap.shoucang);
        }
        GlideUtils.loaderCircle(bean.getHeadImg(), img3, R.drawable.ic_list_empty);
        text1.setText(bean.getPositionName());
        // Minimum and maximum salary are joined with a dash, for example 3000 and 5000 give
        // "3000-5000".
        text2.setText(bean.getMinSalary() + "-" + bean.getMaxSalary());
        text3.setText(bean.getCityName() + bean.getCountryName());
        text4.setText(bean.getExplains());
        text5.setText(bean.getJobDescription());
        text6.setText(bean.getEnterpriseName());
        text7.setText(bean.getFinancingStatus() + "  " + bean.getNum() + "  " + bean.getIndustry());
        text9.setText(bean.getIntroduce());
        text10.setText(bean.getBusinessAddress());
        // The corporate-style field holds image entries separated by "|". For example,
        // "a.jpg|b.jpg" gives two grid cells. A lone "|" splits to an empty array because trailing
        // empty strings are dropped, so no adapter is set.
        if (!TextUtils.isEmpty(bean.getCorporateStyle())) {
            String[] strings = bean.getCorporateStyle().split("\\|");
            if (strings.length > 0)
                myrecycle.setAdapter(new wangzhan_img_Adapter(this, Arrays.asList(strings)));
        }
    }

    @Override
    public void showError(Throwable throwable, int type) {
        handleThrowable(throwable);
        // Only type 1, the detail request from initData, closes the screen; other request types
        // just report the error.
        if (type == 1) finish();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The shared loading dialog is shown on top of whatever the base class does, and
        // dismissLoading hides it the same way.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any audio started from the voice button so that it does not keep playing after the
        // screen is gone.
        MediaManager.stop();
    }
}
