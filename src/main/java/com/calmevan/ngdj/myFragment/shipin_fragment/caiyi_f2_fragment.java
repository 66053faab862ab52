/*
 * Shows a vertical, page-by-page feed of videos in which one shared VideoView is moved into
 * whichever page is selected and played there. initView registers for EventBus, builds the pager
 * and player, and sets isPrepared, which the lifecycle and visibility handlers check before
 * touching mVideoView. postData asks the presenter for a page of items, sending the location held
 * by MainActivity when it has one, and the presenter answers by name through shipinRe, which
 * merges new items and starts the first play once. Page changes drive startPlay and further loads,
 * and like and comment-count changes reach the pages as eventBean events through onVideoEvent.
 */
package com.calmevan.ngdj.myFragment.shipin_fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.MainActivity;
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
 * Passed to Tiktok2Adapter as this, so the adapter can call dianZan, pingLun and guLi with a given
 * bean.
 */
public class caiyi_f2_fragment extends CachableFrg implements caiyiAdapterInterFace {
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;//加载中控件 无数据控件
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    VideoView mVideoView;
    private Tiktok2Adapter mTikTokAdapter;
    /**
     * Tiktok2Adapter is built over this same list, so items that shipinRe adds show after
     * notifyDataSetChanged; startPlay also reads beans from it by position.
     */
    private List<caiyiBean> mVideoList = new ArrayList<>();
    /**
     * Position whose page currently holds the player; only startPlay sets it, after placing the
     * player, and it starts at 0.
     */
    private int mCurPos;
    /**
     * isStart becomes true on the first non-empty result and stays true; isPrepared becomes true
     * at the end of initView, so handlers that run earlier leave the not-yet-created mVideoView
     * alone.
     */
    private boolean isStart = false, isPrepared;

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.caiyi_f1_fragment_layout;
    }

    @Override
    public void initView() {
        // Matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initViewPager();
        initVideoView();

        mPreloadManager = PreloadManager.getInstance(getContext());

        isPrepared = true;
    }

    /**
     * Type 1 carries a new comment count in getNum() and type 2 asks to flip the like state of the
     * bean in getObj(); types above 2 are ignored at once. The bean on the current page is updated
     * through that page's holder; any other bean is found by indexOf in the adapter's list, and
     * its holder is updated too when its page is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(eventBean event) {
        if (event.getType() > 2) {
            return;
        }
        // Finds the attached page whose holder position equals mCurPos; if that page is not
        // attached, the method returns without updating anything, even for a bean on another page.
        View v = null;
        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mViewPager.getChildAt(i);
            // Each child's tag is cast to Tiktok2Adapter.ViewHolder, so every page view the pager
            // holds needs that tag.
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) view.getTag();
            if (viewHolder.mPosition == mCurPos) {
                v = view;
            }
        }
        if (v == null) {
            return;
        }
        if (v.getTag() != null) {
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) v.getTag();
            if (viewHolder == null) {
                return;
            }

            if (mTikTokAdapter.getVideoBeans().get(mCurPos).equals(event.getObj())) {
                if (event.getType() == 1) {
                    viewHolder.text2.setText(event.getNum() + "");
                    // The list is rebuilt with getNum() placeholders so its size keeps tracking
                    // the comment count.
                    List<caiyi_pl_Bean> objects = new ArrayList<>();
                    for (int i = 0; i < event.getNum(); i++) {
                        objects.add(new caiyi_pl_Bean());
                    }
                    mTikTokAdapter.getVideoBeans().get(mCurPos).setCommentResponseList(objects);
                } else if (event.getType() == 2) {
                    // Flips the flag and swaps the icon to match, so two type 2 events for the
                    // same bean return it to where it started.
                    if (mTikTokAdapter.getVideoBeans().get(mCurPos).isGive()) {
                        mTikTokAdapter.getVideoBeans().get(mCurPos).setGive(false);
                        viewHolder.img2.setImageResource(R.mipmap.shoucang);
                    } else {
                        mTikTokAdapter.getVideoBeans().get(mCurPos).setGive(true);
                        viewHolder.img2.setImageResource(R.mipmap.yishoucang);
                    }
                }

            } else {
                caiyiBean bean = (caiyiBean) event.getObj();
                int index = mTikTokAdapter.getVideoBeans().indexOf(bean);//位置
                caiyiBean bean1 = mTikTokAdapter.getVideoBeans().get(index);
                Tiktok2Adapter.ViewHolder viewHolder1 = null;
                // The holder stays null when the bean's page is not among the attached children;
                // the bean itself is still updated below.
                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                    Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
                    if (holder.mPosition == index) viewHolder1 = holder;
                }
                if (event.getType() == 1) {
                    List<caiyi_pl_Bean> objects = new ArrayList<>();
                    for (int i = 0; i < event.getNum(); i++) {
                        objects.add(new caiyi_pl_Bean());
                    }
                    bean1.setCommentResponseList(objects);
                    if (viewHolder1 != null) {
                        viewHolder1.text2.setText(event.getNum() + "");
                    }

                } else if (event.getType() == 2) {
                    if (bean1.isGive()) {
                        bean1.setGive(false);
                        if (viewHolder1 != null) viewHolder1.img2.setImageResource(R.mipmap.shoucang);
                    } else {
                        bean1.setGive(true);
                        if (viewHolder1 != null) viewHolder1.img2.setImageResource(R.mipmap.yishoucang);
                    }
                }
            }

        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Starts over from page 1 with an empty list; results come back through shipinRe.
        page = 1;
        mVideoList.clear();
        postData();
    }
    BDLocation location;
    int totalPage, page = 1, pageSize = 10;
    /**
     * Sends the current page and pageSize, naming shipinRe as the method that receives the
     * caiyiListBean. Longitude and latitude are added only when MainActivity has a location, so
     * without one the request carries paging alone.
     */
    public void postData() {
        Map<String, String> mp = Utils.getmp("page", page + "", "size", pageSize + "");
        // The cast requires the host activity to be MainActivity.
        location = ((MainActivity) getActivity()).location;
        if (location != null) {
            mp.put("longitude", location.getLongitude() + "");
            mp.put("latitude", location.getLatitude() + "");
        }
        mPresenter.urldata(new caiyiListBean(), "shipin_list", mp, "shipinRe", true);

    }

    /**
     * Adds only beans that mVideoList does not already contain, so reloading page 1 after the last
     * page does not duplicate items. When the list is still empty the no-data tip is shown;
     * otherwise the tip is hidden and, the first time only, initStart begins play.
     */
    public void shipinRe(caiyiListBean data) {
        // For example, total 25 with pageSize 10 gives 3 pages, and total 20 gives 2.
        totalPage = data.getTotal() / pageSize + (data.getTotal() % pageSize > 0 ? 1 : 0);
        if (data.getData() != null && data.getData().size() > 0) {
            for (caiyiBean bean : data.getData()) {
                if (!mVideoList.contains(bean)) {
                    mVideoList.add(bean);
                }
            }
        }
        mTikTokAdapter.notifyDataSetChanged();

        //控件显示
        if (mVideoList.size() > 0) {
            mLoadingLay.showLvNullTips(false, false);

            if (!isStart) {
                initStart();//开始播放
            }

        } else {
            //无数据
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        }


    }

    private boolean isVisible = false;

    /**
     * Plays when the tab becomes visible and pauses when it is hidden, recording the state in
     * isVisible for initStart and onResume. Play resumes only after a first result has set
     * isStart, and only when the player is not already playing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (isPrepared) {
                if (!mVideoView.isPlaying()) {
                    if (isStart) {
                        if (isVisibleToUser) {
                            // Data that arrived while the tab was hidden has not put the player
                            // in a page yet.
                            if (mVideoView.getParent() == null) {
                                startPlay(mCurPos);
                            } else {
                                mVideoView.start();
                            }
                        }
                    }
                }
            }
            isVisible = true;

        } else {
            if (isPrepared) {
                if (mVideoView.isPlaying()) {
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
            if (!mVideoView.isPlaying()) {
                if (isStart && isVisible) {
                    mVideoView.start();
                }
            }
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Builds a looping player with a TikTokController; startPlay sets center-crop scaling before
     * each play, replacing the scale type set here.
     */
    private void initVideoView() {
        mVideoView = new VideoView(getContext());
        mVideoView.setLooping(true);

        mVideoView.setScreenScaleType(11);
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);

    }

    /**
     * Jumps to the first page, then posts the play so it runs after the pager has laid out its
     * children and startPlay can find the holder for position 0. When the tab is hidden, play is
     * left to setUserVisibleHint.
     */
    private void initStart() {
        isStart = true;
        mViewPager.setCurrentItem(0);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (isVisible)
                    startPlay(0);
            }
        });
    }


    /**
     * Moves the single player into the attached page whose holder position matches: it releases
     * the player, detaches it from its old page, sets the URL that PreloadManager returns for the
     * bean, adds the page's mTikTokView to the controller and inserts the player at index 0 of the
     * container, below the container's other children. If no attached page matches, nothing
     * changes, mCurPos included.
     */
    private void startPlay(int position) {
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) continue;
            //释放VideoView
            mVideoView.release();
            Utils.removeViewFormParent(mVideoView);
            caiyiBean tiktokBean = mVideoList.get(position);
            //从PreloadManager中获取该地址的缓存地址(如果有)
            String playUrl = mPreloadManager.getPlayUrl(tiktokBean.getVideoAddress());
            L.i("startPlay: position: " + position + "  url: " + playUrl);
            //设置视频地址
            mVideoView.setUrl(playUrl);
            mController.addControlComponent(viewHolder.mTikTokView, true);
            //将VideoView添加到ItemView中
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            //开始播放
            mVideoView.start();
            // Set only after the player is placed; onPageSelected compares against it to skip
            // reselecting the playing page.
            mCurPos = position;
            break;
        }
    }

    private void initViewPager() {
        //缓存
        mViewPager.setOffscreenPageLimit(10);
        mTikTokAdapter = new Tiktok2Adapter(mVideoList, this);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // mCurItem is the item at the start of the last drag; a scroll reporting a lower
            // position marks the gesture as reverse, and that direction is passed to
            // PreloadManager.
            private int mCurItem;
            private boolean mIsReverseScroll;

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
                if (position == mCurPos) return;
                startPlay(position);
                // Loads more once the selected page is among the last two: with 10 items, 10 - 3 =
                // 7, so positions 8 and 9 qualify. On the last page the feed restarts from page 1
                // and shipinRe drops repeats; before it, page advances by one. With totalPage
                // still 0, as before any reply or after a zero total, and page 1, neither branch
                // runs.
                if (position > mVideoList.size() - 3) {
                    //加载更多
                    if (totalPage == page) {
                        if (totalPage == 1) {
                            postData();
                        } else {
                            //totalPage>1时重新从第一页加载
                            page = 1;
                            postData();
                        }

                    } else if (page < totalPage) {
                        //加载更多
                        page += 1;
                        postData();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (ViewPager.SCROLL_STATE_DRAGGING == state) {
                    //记录拖拽之前的正在播放的位置
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading pauses in every non-idle state, dragging or settling, and resumes
                // around mCurPos, already updated by onPageSelected, once the pager settles.
                if (ViewPager.SCROLL_STATE_IDLE == state) {
                    //滑动停止后恢复预加载
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        super.handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Shows a DialogUtils dialog that dismissLoading hides.
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onRightClickListener(View right) {

    }


    @Override
    public void dianZan(caiyiBean bean) {
        // Nothing changes on screen here; the like icon flips only when dzRe posts its event.
        mPresenter.urldata("", "shipin_dianzan", Utils.getmp("id", bean.getId()), "dzRe", bean, true);
    }

    /**
     * The result arrives by the name "dzRe" together with the liked bean. The type 2 event then
     * toggles the like state in onVideoEvent.
     */
    public void dzRe(String data, caiyiBean tiktokBean) {
        EventBus.getDefault().post(new eventBean(2, tiktokBean, 0));
    }

    @Override
    public void pingLun(caiyiBean bean) {
        caiyi_pinglun_Activity.launch(mContext, bean.getId());
    }

    @Override
    public void guLi(caiyiBean bean) {
        guli_Activity.launch(mContext,bean.getId(),bean.getUserId());
    }

    /**
     * Unregisters only when registered, so a destroy before initView does not fail; the player is
     * released only when initView has created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (isPrepared) {
            mVideoView.release();
        }
    }
}
