/*
 * Tests the video feeds of MainActivity's tab at pos 1: caiyi_fragment hosts 推荐 and 附近, each a
 * ViewPager of Tiktok2Adapter pages and one mVideoView that moves into the player container of the
 * visible page. Tests publish videos into the backend, open the feeds and check playback, the
 * preloading through PreloadManager, loading 10 videos at a time, likes and comment counts. The
 * page helper only finds pages the pager currently holds as child views, and swipe finishes the
 * scroll so the feed reacts to the new page before the test reads it.
 */
package com.calmevan.ngdj.myFragment.shipin_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.MainActivity;
import com.calmevan.ngdj.myActivity.caiyi_pinglun_Activity;
import com.calmevan.ngdj.myActivity.qiye.wodeshipin;
import com.calmevan.ngdj.myadapter.Tiktok2Adapter;
import com.calmevan.ngdj.util.cache.PreloadManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import backend.Videos;

public class VideoFeedTest extends AppTest {
    private MainActivity main;

    @Before
    public void media() {
        // Gives every data source a 60 000 ms duration and no preparation delay, so any video the
        // feeds hand to the shadowed MediaPlayer can be prepared and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        synchronized (backend.store) {
            Videos.of(backend).clear();
        }
    }

    /** Videos v0..v(n-1) of a new user, v(i) at latitude i on the meridian; the last is the newest. */
    private static List<Videos.Video> publish(int n) throws IOException {
        Store.User owner = user("李四");
        List<Videos.Video> videos = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each later video is newer, so 推荐, newest first, starts at v(n-1); for 12 videos that
            // is v11.
            videos.add(publish(owner, "v" + i, 0, i));
        }
        return videos;
    }

    /** MainActivity on its 大集 tab for the user signed in, once the first video plays. */
    private caiyi_fragment openFeeds() {
        main = open(MainActivity.class, new Intent().putExtra("pos", 1));
        caiyi_fragment host = fragmentOf(main, caiyi_fragment.class);
        caiyi_f1_fragment f1 = feed(host, 0);
        await(() -> f1.mVideoView != null && f1.mVideoView.isPlaying());
        return host;
    }

    /** The feed of tab 0 (推荐, caiyi_f1_fragment) or 1 (附近, caiyi_f2_fragment). */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T feed(caiyi_fragment host, int tab) {
        // Relies on the child fragments being added 推荐 then 附近; the unchecked cast means a wrong T
        // only fails where the result is assigned.
        return (T) host.getChildFragmentManager().getFragments().get(tab);
    }

    private static Tiktok2Adapter.ViewHolder page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page view carries its ViewHolder as its tag; pages far from the current one are
            // no child views and end in the AssertionError below.
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) pager.getChildAt(i).getTag();
            if (holder.mPosition == position) {
                return holder;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static void swipe(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        // setCurrentItem may scroll smoothly; finishing the scroll lets the feed's page-change
        // handling run before the test reads the pages.
        finishScroll(pager);
    }

    @Test
    public void feedsPlayTheVisibleVideoPreloadTheNextAndLoadMore() throws IOException {
        List<Videos.Video> videos = publish(12);
        signedIn("JobSeekers");
        caiyi_fragment host = openFeeds();
        caiyi_f1_fragment f1 = feed(host, 0);
        // 12 videos exist but the first load brings 10.
        assertEquals(10, f1.mViewPager.getAdapter().getCount());
        Tiktok2Adapter.ViewHolder first = page(f1.mViewPager, 0);
        assertEquals("v11", first.mtext.getText().toString());
        assertEquals("李四", first.text1.getText().toString());
        assertSame(first.mPlayerContainer, f1.mVideoView.getParent());

        // The next video is fetched into the cache meanwhile and plays from there.
        PreloadManager preload = PreloadManager.getInstance(main);
        String next = videos.get(10).videoAddress;
        // videos.get(10) is v10, page 1 of 推荐; getPlayUrl returning something other than the plain
        // address means the cached copy is ready.
        await(() -> !preload.getPlayUrl(next).equals(next));
        swipe(f1.mViewPager, 1);
        assertSame(page(f1.mViewPager, 1).mPlayerContainer, f1.mVideoView.getParent());
        // The player's data source must be the cached address, not the network one.
        assertEquals(DataSource.toDataSource(preload.getPlayUrl(next)), playing());
        assertTrue(f1.mVideoView.isPlaying());

        // Near the end of the loaded pages the next ones load.
        swipe(f1.mViewPager, 8);
        // Swiping to page 8 of 10 triggers the next load, which brings the remaining 2, so page 11
        // is v0, the oldest.
        await(() -> f1.mViewPager.getAdapter().getCount() == 12);
        assertEquals("v0", page(f1.mViewPager, 11).mtext.getText().toString());

        // 附近, loaded while hidden: the nearest to the location sent come first; its first one
        // plays, the other feed pauses.
        caiyi_f2_fragment f2 = feed(host, 1);
        await(() -> f2.mViewPager.getAdapter().getCount() == 10);
        click(host.text2);
        assertFalse(f1.mVideoView.isPlaying());
        // In 附近, ordered by distance, v0 comes first and v1 second.
        assertEquals("v0", page(f2.mViewPager, 0).mtext.getText().toString());
        assertSame(page(f2.mViewPager, 0).mPlayerContainer, f2.mVideoView.getParent());
        assertTrue(f2.mVideoView.isPlaying());
        assertEquals("v1", page(f2.mViewPager, 1).mtext.getText().toString());
        swipe(f2.mViewPager, 1);
        assertSame(page(f2.mViewPager, 1).mPlayerContainer, f2.mVideoView.getParent());
        assertTrue(f2.mVideoView.isPlaying());
    }

    @Test
    public void theFirstFeedLoadedWhileHiddenPlaysWhenShown() throws IOException {
        publish(2);
        signedIn("JobSeekers");
        caiyi_fragment host;
        // 附近 is chosen before 推荐 has loaded.
        synchronized (backend.store) {
            // Opening and clicking while the store's monitor is held gets 附近 chosen before 推荐 has
            // loaded, as the comment above says.
            host = fragmentOf(open(MainActivity.class, new Intent().putExtra("pos", 1)), caiyi_fragment.class);
            click(host.text2);
        }
        caiyi_f1_fragment f1 = feed(host, 0);
        caiyi_f2_fragment f2 = feed(host, 1);
        // 推荐 now holds both videos but is hidden; switching to it must start its first page
        // playing.
        await(() -> f2.mVideoView.isPlaying() && f1.mViewPager.getAdapter().getCount() == 2);
        click(host.text1);
        assertSame(page(f1.mViewPager, 0).mPlayerContainer, f1.mVideoView.getParent());
        assertTrue(f1.mVideoView.isPlaying());
    }

    @Test
    public void aCommentCountInTheSecondFeedStaysRightWhenItsPageComesBack() throws IOException {
        publish(12);
        signedIn("JobSeekers");
        caiyi_fragment host = openFeeds();
        caiyi_f2_fragment f2 = feed(host, 1);
        click(host.text2);
        await(() -> f2.mVideoView.isPlaying());
        Tiktok2Adapter.ViewHolder first = page(f2.mViewPager, 0);
        click(first.pinglun);
        caiyi_pinglun_Activity comments = open(caiyi_pinglun_Activity.class, nextStarted(main));
        ((EditText) comments.findViewById(R.id.con)).setText("真好看");
        click(comments.findViewById(R.id.but));
        // The feed page's count follows the new comment without reloading the feed.
        await(() -> "1".equals(first.text2.getText().toString()));

        // Far enough down its page is dropped, and made again on the way back.
        swipe(f2.mViewPager, 8);
        await(() -> f2.mViewPager.getAdapter().getCount() == 12);
        swipe(f2.mViewPager, 11);
        swipe(f2.mViewPager, 0);
        // After swiping to 11 the view of page 0 is gone; swiping back rebuilds it and the count
        // must still read 1.
        assertEquals("1", page(f2.mViewPager, 0).text2.getText().toString());
    }

    @Test
    public void likeTogglesTheHeartOfItsOwnPageInBothFeeds() throws IOException {
        List<Videos.Video> videos = publish(12);
        Store.User me = signedIn("JobSeekers");
        caiyi_fragment host = openFeeds();
        caiyi_f1_fragment f1 = feed(host, 0);
        Tiktok2Adapter.ViewHolder first = page(f1.mViewPager, 0);
        // shoucang is the empty heart and yishoucang the filled one; the first page of 推荐 is v11.
        assertEquals(R.mipmap.shoucang, imageResource(first.img2));
        click(first.img2);
        await(() -> imageResource(first.img2) == R.mipmap.yishoucang);
        assertTrue(videos.get(11).likes.contains(me.userId));
        click(first.img2);
        await(() -> imageResource(first.img2) == R.mipmap.shoucang);
        assertTrue(videos.get(11).likes.isEmpty());

        // Past the first pages a feed reuses their views: a like in one feed still marks the
        // video's own page in the other, not the page at its list index. v10 and v1 are at
        // index 1 in 推荐 and 附近.
        swipe(f1.mViewPager, 8);
        await(() -> f1.mViewPager.getAdapter().getCount() == 12);
        swipe(f1.mViewPager, 11);
        click(host.text2);
        caiyi_f2_fragment f2 = feed(host, 1);
        swipe(f2.mViewPager, 8);
        await(() -> f2.mViewPager.getAdapter().getCount() == 12);
        swipe(f2.mViewPager, 11);
        // In 附近 page 10 is v10, which 推荐 shows at page 1; page 2 there is v9 and must stay
        // unmarked.
        swipe(f2.mViewPager, 10);
        click(page(f2.mViewPager, 10).img2);
        await(() -> imageResource(page(f2.mViewPager, 10).img2) == R.mipmap.yishoucang);
        assertEquals(R.mipmap.yishoucang, imageResource(page(f1.mViewPager, 1).img2));
        assertEquals(R.mipmap.shoucang, imageResource(page(f1.mViewPager, 2).img2));

        click(host.text1);
        swipe(f1.mViewPager, 10);
        // In 推荐 page 10 is v1, so the heart shows on page 1 of 附近 and not on page 2.
        click(page(f1.mViewPager, 10).img2);
        await(() -> imageResource(page(f1.mViewPager, 10).img2) == R.mipmap.yishoucang);
        assertTrue(videos.get(1).likes.contains(me.userId));
        assertEquals(R.mipmap.yishoucang, imageResource(page(f2.mViewPager, 1).img2));
        assertEquals(R.mipmap.shoucang, imageResource(page(f2.mViewPager, 2).img2));
    }

    @Test
    public void commentsListAddAndTheCountInTheFeedFollows() throws IOException {
        Videos.Video video = publish(1).get(0);
        Store.User me = signedIn("JobSeekers");
        synchronized (backend.store) {
            me.userName = "张三";
        }
        caiyi_fragment host = openFeeds();
        caiyi_f1_fragment f1 = feed(host, 0);
        Tiktok2Adapter.ViewHolder page = page(f1.mViewPager, 0);
        assertEquals("0", page.text2.getText().toString());
        click(page.pinglun);
        Intent opened = nextStarted(main);
        // The comments screen gets the video's id as "spid".
        assertEquals(video.id, opened.getStringExtra("spid"));
        caiyi_pinglun_Activity comments = open(caiyi_pinglun_Activity.class, opened);
        EditText con = comments.findViewById(R.id.con);
        RecyclerView list = comments.findViewById(R.id.myrecycle);

        click(comments.findViewById(R.id.but));
        // An empty comment is refused with a toast and nothing is sent.
        assertEquals("请填写评论内容", toast());
        con.setText("真好看");
        click(comments.findViewById(R.id.but));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("真好看", video.comments.get(0).content);
        // After a comment is sent the input is emptied and the feed page's count goes from 0 to 1.
        assertEquals("", con.getText().toString());
        assertEquals("1", page.text2.getText().toString());

        // A commenter's row shows them and opens their video page.
        idleFor(100);
        TextView name = list.getChildAt(0).findViewById(R.id.nicheng);
        assertEquals("张三", name.getText().toString());
        click(list.getChildAt(0));
        // Clicking a comment row opens wodeshipin for the commenter, passed as "userid".
        assertEquals(me.userId, started(comments, wodeshipin.class).getStringExtra("userid"));
    }
}
