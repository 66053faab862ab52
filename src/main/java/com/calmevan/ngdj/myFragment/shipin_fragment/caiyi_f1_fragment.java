/*
 * Shows a vertically paged feed of videos that shares one VideoView among the pages, moving it
 * into whichever page is selected. It also keeps each item's comment count and like state in step
 * with EventBus events. initView builds the pager and player and sets isPrepared. initData resets
 * to page 1 and requests data through mPresenter; shipinRe appends unseen items and starts
 * playback on the first non-empty result. Selecting a page calls startPlay and, near the end of
 * the list, requests the next page or wraps back to page 1. Visibility hints, onPause and onResume
 * pause or restart playback, gated by isPrepared, isStart and isVisible.
 */
package com.calmevan.ngdj.myFragment.shipin_fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.caiyi_pinglun_Activity;
import com.calmevan.ngdj.myActivity.guli_Activity;
import com.calmevan.ngdj.myInterFace.caiyiAdapterInterFace;
import com.calmevan.ngdj.myadapter.Tiktok2Adapter;
import com.calmevan.ngdj.mybean.caiyiBean;
import com.calmevan.ngdj.mybean.caiyiListBean;
import com.calmevan.ngdj.mybean.caiyi_pl_Bean;
import com.calmevan.ngdj.mybean.eventBean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.myview.TikTokController;
import com.calmevan.ngdj.myview.VerticalViewPager;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements caiyiAdapterInterFace because initViewPager hands this fragment to Tiktok2Adapter, so
 * the dianZan, pingLun and guLi callbacks land here.
 */
public class caiyi_f1_fragment extends CachableFrg implements caiyiAdapterInterFace {

    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    private Tiktok2Adapter mTikTokAdapter;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * The same list object is given to Tiktok2Adapter and indexed by startPlay; shipinRe only
     * appends to it and initData clears it.
     */
    private List<caiyiBean> mVideoList = new ArrayList<>();
    /**
     * Becomes true on the first non-empty load and is never reset; no visibility or resume
     * callback starts playback before then.
     */
    private boolean isStart = false;
    /**
     * page is the 1-based page last requested; totalPage stays 0 until the first response arrives.
     */
    int page = 1;
    int pageSize = 10;
    int totalPage;

    /**
     * One player instance, moved from page to page rather than created per page.
     */
    VideoView mVideoView;
    private TikTokController mController;

    /**
     * Index of the page that is playing; it starts at 0 and changes only when startPlay finds an
     * attached page.
     */
    private int mCurPos;
    private PreloadManager mPreloadManager;

    @Override
    public int getLayoutId() {
        return R.layout.caiyi_f1_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; events arrive on the main thread, so
        // views can be touched directly.
        EventBus.getDefault().register(this);
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getContext());
        // Every access to mVideoView in the visibility and lifecycle callbacks checks this flag,
        // because those callbacks can run before initView has created the player.
        isPrepared = true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(eventBean event) {
        // Only type 1 (new comment count) and type 2 (like toggle) are handled.
        if(event.getType()>2)return;
        View indexView = null;
        // Several pages stay attached because of the offscreen limit, so every child is scanned
        // for the holder whose position equals mCurPos; each child's tag is cast to the adapter's
        // ViewHolder.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) view.getTag();
            if (viewHolder.mPosition == mCurPos) {
                indexView = view;
            }
        }
        if (indexView != null && indexView.getTag() != null) {
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) indexView.getTag();
            if (holder != null ) {
                if (mTikTokAdapter.getVideoBeans().get(mCurPos).equals(event.getObj())) {
                    //类型1更新评论数，类型2切换收藏状态
                    if (event.getType()==1) {
                        holder.text2.setText(""+event.getNum());
                        // The list is filled with empty entries so that its size equals the new
                        // count; for example, num 3 gives three blank caiyi_pl_Bean objects.
                        List<caiyi_pl_Bean> list = new ArrayList<>();
                        for(int i = 0 ; i < event.getNum() ; i++){
                            list.add(new caiyi_pl_Bean());
                        }
                        mTikTokAdapter.getVideoBeans().get(mCurPos).setCommentResponseList(list);
                    } else if(event.getType()==2){
                        if(mTikTokAdapter.getVideoBeans().get(mCurPos).isGive()){
                            mTikTokAdapter.getVideoBeans().get(mCurPos).setGive(false);
                            holder.img2.setImageResource(R.mipmap.shoucang);
                        }else{
                            mTikTokAdapter.getVideoBeans().get(mCurPos).setGive(true);
                            holder.img2.setImageResource(R.mipmap.yishoucang);
                        }
                    }
                } else {
                    // When the event's bean is not the playing one, it is found by indexOf, and
                    // its page holder is looked up by that index; if the page is not attached,
                    // only the bean is updated.
                    caiyiBean bean = (caiyiBean) event.getObj();
                    int index = mTikTokAdapter.getVideoBeans().indexOf(bean);
                    caiyiBean bean1 = mTikTokAdapter.getVideoBeans().get(index);
                    Tiktok2Adapter.ViewHolder holder1 = null;
                    for (int i = 0; i < mViewPager.getChildCount(); i++) {
                        Tiktok2Adapter.ViewHolder h = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
                        if (h.mPosition == index) holder1 = h;
                    }
                    if (event.getType()==1) {
                        List<caiyi_pl_Bean> list = new ArrayList<>();
                        for(int i = 0 ; i < event.getNum() ; i++){
                            list.add(new caiyi_pl_Bean());
                        }
                        bean1.setCommentResponseList(list);
                        if(holder1!=null){
                            holder1.text2.setText(""+event.getNum());
                        }
                    } else if(event.getType()==2){
                        if(bean1.isGive()){
                            bean1.setGive(false);
                            if(holder1!=null){
                                holder1.img2.setImageResource(R.mipmap.shoucang);
                            }
                        }else{
                            bean1.setGive(true);
                            if(holder1!=null){
                                holder1.img2.setImageResource(R.mipmap.yishoucang);
                            }
                        }
                    }

                }
            }
        }
    }

    public void postData() {
        // Page and size are sent as strings; the response type passed here, caiyiListBean, is the
        // one shipinRe takes.
        Map<String, String> map = Utils.getmp("page", "" + page, "size", "" + pageSize);
        mPresenter.urldata(new caiyiListBean(), "shipin_list", map, "shipinRe", true);
    }
    public void shipinRe(caiyiListBean bean) {
        // Page count rounds up: total 25 with pageSize 10 gives 3, and total 20 gives 2.
        totalPage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        if (bean.getData() != null && bean.getData().size() > 0) {
            for (caiyiBean item : bean.getData()) {
                // Checking with contains skips items already held, so refetching page 1 after a
                // wrap adds only new entries.
                if (!mVideoList.contains(item)) {
                    mVideoList.add(item);
                }
            }
        }
        mTikTokAdapter.notifyDataSetChanged();

        if (mVideoList.size() > 0) {
            mLoadingLay.showLvNullTips(false, false);
            // Only the first non-empty result starts playback; later results just extend the list.
            if (!isStart) {
                initStart();
            }

        } else {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        }
    }
    private boolean isPrepared;
    private boolean isVisible = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (isPrepared) {
                // Playback resumes only after the first data has arrived and the page is visible.
                if (!mVideoView.isPlaying() && isStart&&isVisibleToUser) {
                    // Data that arrived while hidden has not put the player in a page yet.
                    if (mVideoView.getParent() == null) {
                        startPlay(mCurPos);
                    } else {
                        mVideoView.start();
                    }
                }
            }
            isVisible = true;
        } else {
            if (isPrepared) {
                if (mVideoView.isPlaying()) {
                    // Pauses rather than releases, so the same clip continues when the page is
                    // shown again.
                    mVideoView.pause();
                }
            }
            isVisible = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPrepared) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPrepared) {
            // The player is still in its container here, so start is enough, unlike
            // setUserVisibleHint, which may need startPlay.
            if (!mVideoView.isPlaying() && isStart&&isVisible) {
                mVideoView.start();
            }
        }
    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        mVideoView = new VideoView<>(getContext());
        // Looping keeps a clip repeating until another page is selected.
        mVideoView.setLooping(true);
        // startPlay sets the scale type again before every play.
        mVideoView.setScreenScaleType(11);
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    private void initStart() {
        isStart = true;
        //回到第0页，布局完成后再开始播放
        mViewPager.setCurrentItem(0);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                // If the fragment is hidden when data arrives, nothing plays yet;
                // setUserVisibleHint later calls startPlay(mCurPos) because the player has no
                // parent.
                if(isVisible) {
                    startPlay(0);
                }
            }
        });
    }

    /**
     * If no attached page holds this position, nothing happens and mCurPos keeps its old value.
     */
    private void startPlay(int position) {
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // The player is released and detached before being reused, because one view cannot
                // sit in two containers.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                caiyiBean tiktokBean = mVideoList.get(position);
                // The stored address is passed through mPreloadManager to get the URL that is
                // actually played.
                String playUrl = mPreloadManager.getPlayUrl(tiktokBean.getVideoAddress());
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mTikTokView, true);

                // Index 0 puts the player first in the container's drawing order, beneath the
                // page's other children.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                // Set only after a successful start; onVideoEvent and the preload calls rely on
                // it.
                mCurPos = position;
                break;
            }
        }
    }


    @Override
    public void initData() {
        // Clears the list and starts again from page 1.
        page = 1;
        mVideoList.clear();
        postData();
    }

    @Override
    public void initListener() {

    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    private void initViewPager() {

        // Up to 10 pages on each side stay attached, which is what lets startPlay and onVideoEvent
        // find page views by scanning children.
        mViewPager.setOffscreenPageLimit(10);

        mTikTokAdapter = new Tiktok2Adapter(mVideoList,this);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int mCurItem;
            // mCurItem is captured when dragging starts; a scroll position below it marks the
            // scroll as reverse, which steers the preload direction.
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) return;
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the playing page does not restart it.
                if (position == mCurPos) return;

                startPlay(position);
                // Loads more when fewer than three items lie past this one: with 10 items,
                // selecting 8 triggers it, and page 1 of 3 becomes page 2. Once the last page is
                // reached, page returns to 1 and is fetched again. Before any response, totalPage
                // is 0 and page is 1, so neither branch runs.
                if(position>mVideoList.size()-3){
                    if(totalPage==page){
                        if(totalPage==1){
                            postData();
                        }else{
                            page = 1;
                            postData();
                        }
                    }else if(page<totalPage){
                        page = page + 1;
                        postData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Preloading resumes only once scrolling is idle and is paused while dragging
                    // or settling, in each case around mCurPos and in the last scroll direction.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    @Override
    public void dianZan(caiyiBean bean) {
        // The bean is passed along with the request so that dzRe receives the same object.
        mPresenter.urldata("", "shipin_dianzan", Utils.getmp("id", bean.getId()), "dzRe", bean, true);
    }

    public void dzRe(String msg,caiyiBean bean) {
        // Posts type 2 with count 0; onVideoEvent flips isGive locally, so each successful like
        // response toggles the state once.
        EventBus.getDefault().post(new eventBean(2,bean,0));
    }

    @Override
    public void pingLun(caiyiBean bean) {
        caiyi_pinglun_Activity.launch(mContext,bean.getId());
    }

    @Override
    public void guLi(caiyiBean bean) {
        guli_Activity.launch(mContext,bean.getId(),bean.getUserId());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps teardown from calling unregister when registration never happened, such
        // as when initView did not run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (isPrepared) {
            // The player exists only when initView ran, which isPrepared records.
            mVideoView.release();
        }
    }
}
