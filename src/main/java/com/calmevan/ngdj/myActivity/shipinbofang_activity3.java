/*
 * Plays a vertically paged list of videos passed in through launch, moving one shared VideoView
 * into whichever page is selected. initView reads the list and builds the pager and player.
 * initData registers for EventBus events and calls initStart, which plays page 0 and then jumps to
 * the requested position. Page changes call startPlay and pause or resume PreloadManager.
 * onVideoEvent writes comment counts and the give flag back to the current page's views and bean.
 * isPrepared and isStart keep the lifecycle methods from touching the player before it exists or
 * before playback has begun.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myInterFace.wodecaiyiAdapterInterface;
import com.calmevan.ngdj.myadapter.Tiktok3Adapter;
import com.calmevan.ngdj.mybean.eventBean;
import com.calmevan.ngdj.mybean.wodeshipin_Bean;
import com.calmevan.ngdj.myview.TikTokController;
import com.calmevan.ngdj.myview.VerticalViewPager;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cache.PreloadManager;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class shipinbofang_activity3 extends BaseActivity implements wodecaiyiAdapterInterface {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    private ArrayList<wodeshipin_Bean> datalist;
    /**
     * Set true only after initView has built the player and the preload manager; while it is
     * false, onPause, onResume and onDestroy leave mVideoView alone.
     */
    private boolean isPrepared;
    private PreloadManager mPreloadManager;
    /**
     * Data index of the page now playing; it changes only when startPlay finds an attached page
     * holding that index.
     */
    private int mCurPos;
    private TikTokController mController;
    /**
     * Index the caller asked to open on, read from the "pos" extra, with 0 as the default.
     */
    int pos;
    Tiktok3Adapter mTikTokAdapter;
    /**
     * Becomes true in initStart, so onResume restarts playback only after a URL has been set on
     * the player.
     */
    private boolean isStart = false;
    VideoView mVideoView;
    /**
     * The list travels as a Serializable extra, so its wodeshipin_Bean elements must be
     * serializable when the intent is delivered.
     */
    public static void launch(Context context, ArrayList<wodeshipin_Bean> list, int pos) {
        Intent intent = new Intent(context, shipinbofang_activity3.class);
        intent.putExtra("datalist", list);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override

    public void initView() {
        datalist = (ArrayList<wodeshipin_Bean>) getIntent().getSerializableExtra("datalist");
        // Without a list there is nothing to show; returning early leaves isPrepared false, and
        // the lifecycle methods rely on that.
        if (datalist == null) {
            finish();
            return;
        }
        pos = getIntent().getIntExtra("pos", 0);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
        isPrepared = true;
    }

    private void initVideoView() {
        mVideoView = new VideoView<>(this);
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(11);
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }


    private void initViewPager() {
        // Up to 10 pages on each side stay attached, and startPlay only searches attached
        // children, so the target page is more likely to be found there.
        mViewPager.setOffscreenPageLimit(10);
        mTikTokAdapter = new Tiktok3Adapter(datalist, this);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // mCurItem is the page where the drag began. mIsReverseScroll records whether the
            // scroll heads to a lower index: dragging back from page 5 reports position 4, and
            // since 4 < 5 it becomes true.
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the page that is already playing does nothing, so its video is not
                // restarted.
                if (position == mCurPos) {
                    return;
                }
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading around mCurPos, in the scroll direction, resumes only once scrolling
                // settles, and is paused while dragging or settling.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    private void initStart() {
        isStart = true;
        mViewPager.setCurrentItem(0);
        // Posting waits until the pager has laid out its pages, which startPlay needs to find
        // them. startPlay(0) sets mCurPos to 0, then setCurrentItem(pos) fires onPageSelected; for
        // example, pos 3 leads to startPlay(3), while pos 0 is stopped by the mCurPos check.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(0);
                mViewPager.setCurrentItem(pos);
            }
        });
    }

    /**
     * @param position 每一页对一个索引，对应播放第几个视频
     */
    private void startPlay(int position) {
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            // Each page's tag holds its ViewHolder, whose mPosition is the data index, so the
            // pager's child order does not have to match the data order.
            Tiktok3Adapter.ViewHolder viewHolder = (Tiktok3Adapter.ViewHolder) itemView.getTag();
            int index = viewHolder.mPosition;
            if (index == position) {
                // The single player is released and detached from its previous page before it is
                // added to the new one, because a View can have only one parent.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                wodeshipin_Bean videoBean = datalist.get(position);

                //这里是在给视频添加地址
                String playUrl = mPreloadManager.getPlayUrl(videoBean.getVideoAddress());
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);

                //通过这个方法添加控制菜单
                mController.addControlComponent(viewHolder.mTikTokView, true);
                // Index 0 puts the player first in the container's drawing order, so the page's
                // other children draw on top of it.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPrepared && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPrepared && !mVideoView.isPlaying() && isStart) {
            mVideoView.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(eventBean event) {
        // Looks for the attached page showing mCurPos; if several match, the last one wins, and if
        // none is attached the event is dropped.
        View itemView = null;
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View view = mViewPager.getChildAt(i);
            if (((Tiktok3Adapter.ViewHolder) view.getTag()).mPosition == mCurPos) {
                itemView = view;
            }
        }
        if (itemView == null) return;
        if (itemView.getTag() == null) return;
        Tiktok3Adapter.ViewHolder viewHolder = (Tiktok3Adapter.ViewHolder) itemView.getTag();
        if (viewHolder == null) return;
        // Type 1 carries a new comment count, which is shown in text2 and stored on the bean at
        // mCurPos.
        if (event.getType() == 1) {
            viewHolder.text2.setText("" + event.getNum());
            mTikTokAdapter.getVideoBeans().get(mCurPos).setCommentSize(event.getNum());
        } else if (event.getType() == 3) {
            if (mTikTokAdapter.getVideoBeans().get(mCurPos).isGive()) {
                mTikTokAdapter.getVideoBeans().get(mCurPos).setGive(false);
                viewHolder.img2.setImageResource(R.mipmap.shoucang);
            } else {
                mTikTokAdapter.getVideoBeans().get(mCurPos).setGive(true);
                viewHolder.img2.setImageResource(R.mipmap.yishoucang);
            }

        }

    }


    @Override
    public void initData() {
        // Registering here lets the event that dzRe posts reach onVideoEvent in this same
        // activity.
        EventBus.getDefault().register(this);
        if (datalist.size() > 0 && !isStart) {
            initStart();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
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
    public void dianZan(wodeshipin_Bean bean) {
        Map<String, String> map = Utils.getmp("id", bean.getId());
        // The string "dzRe" matches the public method below, which takes the result string and the
        // bean passed here.
        mPresenter.urldata("", "shipin_dianzan", map, "dzRe", bean, true);
    }

    public void dzRe(String result, wodeshipin_Bean bean) {
        // Posts type 3, which onVideoEvent handles on the main thread by toggling the current
        // video's give flag and icon.
        EventBus.getDefault().post(new eventBean(3, bean, 0));
    }

    @Override
    public void pingLun(wodeshipin_Bean bean) {
        caiyi_pinglun_Activity.launch(this, bean.getId());
    }

    @Override
    public void guLi(wodeshipin_Bean bean) {
        guli_Activity.launch(this, bean.getId(), bean.getUserId());
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.shipinbofang_layout3;
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isRegistered guards the unregister call, and release runs only when isPrepared shows the
        // player was created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (isPrepared) {
            mVideoView.release();
        }
    }


}
