/*
 * Shows one person's profile for the userId given to launch: initView reads the id, initData
 * requests the details, and xiangxiRe fills the views and stores the data in datas. Buttons then
 * act on datas: private chat after a server check, toggling a saved state, sharing, opening the
 * person's videos and playing a voice clip. Until the details arrive datas is null, and every
 * action checks for that first. A failed detail load closes the screen through showError, and
 * audio is stopped in onDestroy.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.audioplayer.MediaManager;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myActivity.liaotianActivity_to_qiye;
import com.calmevan.ngdj.myadapter.renyuan_xiangxi_adapter;
import com.calmevan.ngdj.mybean.renyuanXiangxiBean;
import com.calmevan.ngdj.util.GlideUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.Map;

public class renyuan_xiangxi_Activity extends BaseActivity {

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text11)
    TextView text11;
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
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.text2)
    TextView text2;

    /**
     * yuyin has no bound field; it only receives clicks.
     */
    @OnClick({R.id.yuyin, R.id.but1, R.id.img3, R.id.img4, R.id.text2})
    public void clickView(View view) {

        if (RAUtils.isNotLegal()) {
            return;
        }

        switch (view.getId()) {
            case R.id.but1:// 私聊
                if (datas != null) {
                    // Asks the server whether the chat may start; checkRe opens the chat only on
                    // true.
                    mPresenter.urldata(false, "checkGt", Utils.getmp("toUserId", datas.getUserId()), "checkRe");
                }
                break;
            case R.id.img3:// 收藏 or 取消
                if (datas != null) {
                    // The saved flag picks the request: not saved sends type "1" with the profile
                    // id, saved cancels by the collectionId stored earlier.
                    if (!datas.isCollection()) {
                        Map<String, String> map = Utils.getmp("type", "1", "dataId", datas.getId());
                        mPresenter.urldata("", "shoucang", map, "shoucangRe");
                    } else {
                        Map<String, String> map = Utils.getmp("id", datas.getCollectionId());
                        mPresenter.urldata("", "quxiaoshoucang", map, "qxshoucangRe");
                    }
                }
                break;
            case R.id.img4:// 分享
                if (datas != null) {
                    // The shared link carries the userId from the intent, with the person's name
                    // as title and their introduction as text.
                    Utils.shareWeb2(this, "", "http://m.shop.example/resouce/#/?userId=" + userId, datas.getUserName(), "个人简介：" + datas.getIntroduction(), null);
                }
                break;
            case R.id.text2:// 该用户的所有视频

                if (datas != null) {
                    wodeshipin.launch(this,datas.getUserId());
                }

                break;
            case R.id.yuyin:// 语音
                if (datas != null) {
                    if (TextUtils.isEmpty(datas.getAudioFrequency())) {
                        ToastUtils.showToast(this, "没有音频");
                    } else {
                        ToastUtils.showToast(this, "开始播放");
                        // Audio is played from the profile's audio value; on completion the player
                        // is released, and onDestroy stops it if the screen closes first.
                        MediaManager.playSound(this, datas.getAudioFrequency(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ToastUtils.showToast(renyuan_xiangxi_Activity.this, "播放完毕");
                                MediaManager.release();
                            }
                        });
                    }
                }
                break;
        }

    }

    /**
     * Only a true result opens the chat, passing this person's user id, name and position id.
     */
    public void checkRe(Boolean result) {
        if (result) {
            //跳转至私聊界面
            liaotianActivity_to_qiye.launch(this, 2,
                    datas.getUserId(),
                    datas.getUserName(),
                    null,
                    datas.getPositionId());
        }
    }

    /**
     * Stores the returned collectionId so a later cancel at img3 can send it.
     */
    public void shoucangRe(String collectionId) {
        img3.setImageResource(R.mipmap.yishoucang);
        datas.setCollection(true);
        datas.setCollectionId(collectionId);
        ToastUtils.showToast(this, "已收藏");
    }

    /**
     * Only the flag is reset; the next img3 click will send a new save request.
     */
    public void qxshoucangRe(String result) {
        img3.setImageResource(R.mipmap.shoucang);
        datas.setCollection(false);
        ToastUtils.showToast(this, "已取消");
    }

    String userId;

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // Without a userId the screen closes, as no details could be requested.
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            finish();
        }
    }

    @Override
    public void initData() {
        // Tag 1 marks this request, so showError closes the screen when it fails.
        mPresenter.urldata(new renyuanXiangxiBean(), "renyuanxiangxi", Utils.getmp("userId", userId), "xiangxiRe", true, 1);
    }

    renyuanXiangxiBean datas;

    /**
     * Stores the response first so every click handler can use it after this returns.
     */
    public void xiangxiRe(renyuanXiangxiBean c) {
        datas = c;
        GlideUtils.loaderCircle(c.getHeadImg(), img1, R.drawable.ic_list_empty);
        text1.setText(c.getUserName());
        text3.setText("期望薪资:" + c.getDalary());
        text4.setText(c.getAge());
        text5.setText(c.getExperience());
        text6.setText(c.getPositionName());
        text7.setText(c.getIntroduction());
        text8.setText(c.getAddress());

        // Work experience entries are shown as a vertical list.
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        myrecycle.setAdapter(new renyuan_xiangxi_adapter(c.getEmExperienceList()));

        // The icon follows the server's saved flag for this person.
        if (c.isCollection()) {
            img3.setImageResource(R.mipmap.yishoucang);
        } else {
            img3.setImageResource(R.mipmap.shoucang);
        }

        // The work city is shown in brackets, e.g. "Beijing" becomes "(Beijing)"; an empty city
        // shows nothing.
        text11.setText(TextUtils.isEmpty(c.getWorkCityName()) ? "" : "(" + c.getWorkCityName() + ")");

    }

    @Override
    public void showError(Throwable e, int tag) {
        handleThrowable(e);
        // Only the detail request (tag 1) closes the screen; other failures just report the error.
        if (tag == 1) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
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
        // Stops playback so audio does not continue after the screen is gone.
        MediaManager.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.renyuan_xiangxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {
    }

    @Override
    protected void retryStart() {

    }

    /**
     * The extra "userId" is the key initView reads.
     */
    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, renyuan_xiangxi_Activity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
