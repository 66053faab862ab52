/*
 * Robolectric tests of the video features: coin gifts on a video, posting a clip with a location
 * fix, a user's video page split by review state, three player screens and the feed list. Before
 * each test, every simulated MediaPlayer is set to a 60-second media that reports video rendering
 * start at 10 ms, and the backend's video list is emptied. Tests seed users and videos in the
 * shared backend store, drive the screens, then read the store back. The play helper supplies the
 * surface and render event that a device would, and grid and shownRow locate the rows being
 * checked.
 */
package com.calmevan.ngdj.myActivity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiye.changbi_chongzhi;
import com.calmevan.ngdj.myActivity.qiye.wodeshipin;
import com.calmevan.ngdj.myFragment.caiyi_list_fragment;
import com.calmevan.ngdj.myFragment.qiye_wodeshipin_fragment1;
import com.calmevan.ngdj.myadapter.Tiktok3Adapter;
import com.calmevan.ngdj.mybean.wodeshipin_Bean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Store;
import backend.Videos;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class VideoTest extends AppTest {
    @Before
    public void media() {
        // The scheduled rendering-start event lets JZ players reach the playing state under the
        // simulated media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60_000, 0);
            info.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        // The store is changed under its own lock here, as everywhere else the tests alter store
        // fields.
        synchronized (backend.store) {
            Videos.of(backend).clear();
        }
    }

    private static Videos.Video publish(Store.User owner, String title) throws IOException {
        // Every video published this way gets the same fixed coordinate pair.
        return publish(owner, title, 116.4, 39.9);
    }

    /** Lets the window lay the list out, then answers its row shown at the position. */
    private static View shownRow(RecyclerView list, int position) {
        idleFor(100);
        // The result is null for a position not laid out, so callers scroll the list first, as the
        // twelve-video test does.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void giftsMoveCoinsToTheOwnerAndTellThem() throws IOException {
        Store.User owner = user("王五");
        Videos.Video video = publish(owner, "gift");
        Store.User me = signedIn("JobSeekers");
        synchronized (backend.store) {
            // 15 coins: enough for one 10-coin gift, not for two.
            me.currency = 15;
        }
        // Signs the viewer into IM, so the gift notice can be read back from the owner's
        // conversation; the callback ignores the result.
        V2TIMManager.getInstance().login(me.userId, me.userSgn, new V2TIMCallback() {
            public void onSuccess() {
            }

            public void onError(int code, String desc) {
            }
        });
        Intent intent = new Intent().putExtra("spid", video.id).putExtra("userId", owner.userId);
        guli_Activity gift = open(guli_Activity.class, intent);
        // Eight gifts are offered, and the row at position 2 costs 10 coins.
        await(() -> gift.adapter.getItemCount() == 8);
        assertEquals("10场币", text(shownRow(gift.myrecycle, 2), R.id.text));
        // Sending with no gift selected only shows a prompt.
        click(gift.findViewById(R.id.but));
        assertEquals("请选择礼物", toast());
        click(shownRow(gift.myrecycle, 2));
        click(gift.findViewById(R.id.but));
        await(gift::isFinishing);
        // 15 − 10 leaves the sender 5, and the owner's balance becomes 10.
        assertEquals(5, me.currency);
        assertEquals(10, owner.currency);
        V2TIMConversation told = V2TIMManager.getInstance().openConversation(owner.userId, null);
        assertEquals("打赏视频10个币", told.getLastMessage().getTextElem().getText());

        // Too few coins: nothing moves and the top-up screen opens.
        guli_Activity again = open(guli_Activity.class, intent);
        await(() -> again.adapter.getItemCount() == 8);
        click(shownRow(again.myrecycle, 2));
        // With 5 coins left, the 10-coin gift is refused; the balance stays 5 and the top-up
        // screen opens.
        click(again.findViewById(R.id.but));
        awaitToast("请充值场币");
        started(again, changbi_chongzhi.class);
        assertEquals(5, me.currency);

        // Not on one's own video.
        Videos.Video mine = publish(me, "mine");
        guli_Activity own = open(guli_Activity.class, new Intent().putExtra("spid", mine.id).putExtra("userId", me.userId));
        // On one's own video the screen finishes during open, before any gift is shown.
        assertTrue(own.isFinishing());
        assertEquals("不能鼓励自己", toast());
    }

    @Test
    public void postedVideoIsUploadedAndAppearsInMyVideos() throws IOException, ReflectiveOperationException {
        Store.User me = signedIn("JobSeekers");
        // Fine location is granted, so the add screen can collect fixes.
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION);
        add_shipin_Activity add = open(add_shipin_Activity.class);
        // A failed fix is passed over; the next real one is kept.
        failedFix(add);
        assertNull(add.loc);
        gpsFixAt(30.5, 114.3);
        // Three seconds pass before waiting for the kept fix to reach loc.
        idleFor(3000);
        await(() -> add.loc != null);

        add.text1.setText("周末集市");
        // A title without a clip is rejected.
        click(add.but1);
        assertEquals("请添加视频", toast());

        // A picked clip is copied, uploaded and posted.
        File clip = clip("clip.mp4", "15000");
        click(add.img1);
        // Tapping the image starts a picker for a result, and the test answers it with the clip's
        // file URI.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        await(() -> add.img1Url != null);
        // Downloading from the uploaded address must return the clip's exact bytes.
        try (InputStream in = new URL(add.img1Url).openStream()) {
            assertArrayEquals(Files.readAllBytes(clip.toPath()), in.readAllBytes());
        }
        click(add.but1);
        await(add::isFinishing);
        assertEquals("添加成功", toast());
        // The video list is emptied before each test, so index 0 is this post.
        Videos.Video posted = Videos.of(backend).get(0);
        assertEquals("周末集市", posted.videoTitle);
        assertEquals(add.img1Url, posted.videoAddress);
        assertEquals(me.userId, posted.userId);
        assertEquals(30.5, posted.latitude, 1e-6);

        RecyclerView works = grid(open(wodeshipin.class), 0);
        await(() -> works.getAdapter().getItemCount() == 1);
        assertEquals("已发布", text(shownRow(works, 0), R.id.tv_duration));
    }

    @Test
    public void videoPageShowsTheUserAndTheirVideosByState() throws IOException {
        Store.User other = user("赵六");
        Videos.Video theirs = publish(other, "theirs");
        // examine 4 appears as under review; it is kept off another user's page.
        publish(other, "pending").examine = 4;
        Store.User me = signedIn("JobSeekers");
        Videos.Video published = publish(me, "published");
        Videos.Video refused = publish(me, "refused");
        // examine 2 is refused, and centent supplies the reason in the toast.
        refused.examine = 2;
        refused.centent = "画面模糊";
        publish(me, "review").examine = 4;
        synchronized (backend.store) {
            me.userName = "张三";
            published.likes.add(other.userId);
            theirs.likes.add(me.userId);
        }

        wodeshipin page = open(wodeshipin.class);
        await(() -> "张三".equals(text(page.getWindow().getDecorView(), R.id.name)));
        assertEquals("1", text(page.getWindow().getDecorView(), R.id.zan));
        // On one's own page the chat button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.but).getVisibility());
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals("收藏", tabs.getTabAt(1).getText().toString());
        RecyclerView works = grid(page, 0);
        // Only the viewer's three videos are listed, newest first: "review" at 0, "refused" at 1,
        // "published" at 2.
        await(() -> works.getAdapter().getItemCount() == 3);
        assertEquals("审核中", text(shownRow(works, 0), R.id.tv_duration));
        // The one like comes from the other user.
        assertEquals("1", text(shownRow(works, 2), R.id.num));
        click(shownRow(works, 0));
        assertEquals("审核中", toast());
        click(shownRow(works, 1));
        assertEquals("审核未通过：画面模糊", toast());
        click(shownRow(works, 2));
        Intent play = started(page, shipinbofang_activity3.class);
        List<wodeshipin_Bean> playable = (List<wodeshipin_Bean>) play.getSerializableExtra("datalist");
        // The player receives two items, and pos must point at the tapped published video.
        assertEquals(published.id, playable.get(play.getIntExtra("pos", -1)).getId());
        assertEquals(2, playable.size());
        RecyclerView liked = grid(page, 1);
        // The second tab holds the one video the viewer liked.
        await(() -> liked.getAdapter().getItemCount() == 1);

        // Another user's page: their published videos, and a chat once the server allows it.
        wodeshipin their = open(wodeshipin.class, new Intent().putExtra("userid", other.userId));
        await(() -> "赵六".equals(text(their.getWindow().getDecorView(), R.id.name)));
        RecyclerView list = grid(their, 0);
        // Only the other user's published video is shown; the pending one is left out.
        await(() -> list.getAdapter().getItemCount() == 1);
        click(their.findViewById(R.id.but));
        // awaitStarted is used because the chat opens only after the server's answer.
        Intent chat = awaitStarted(their, liaotianActivity_to_qiye.class);
        assertEquals(other.userId, chat.getStringExtra("userid"));
        assertEquals("赵六", chat.getStringExtra("chatName"));
    }

    @Test
    public void playerOfOwnVideosLikesAndCommentsOnThePageShown() throws IOException {
        Store.User me = signedIn("JobSeekers");
        List<Videos.Video> mine = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            mine.add(publish(me, "own" + i));
        }
        RecyclerView works = grid(open(wodeshipin.class), 0);
        await(() -> works.getAdapter().getItemCount() == 12);
        // Newest first, so position 11 is "own0", the first one published; it must be scrolled in
        // before its row exists.
        works.scrollToPosition(11);
        click(shownRow(works, 11));
        Activity page = (Activity) works.getContext();
        shipinbofang_activity3 player = open(shipinbofang_activity3.class, nextStarted(page));
        await(() -> player.mVideoView.isPlaying());
        // The pager is settled before reading the page that holds the player.
        finishScroll(player.mViewPager);
        // The page playing (the player sits in its root) is the one tapped.
        Tiktok3Adapter.ViewHolder last = (Tiktok3Adapter.ViewHolder) ((View) player.mVideoView.getParent()).getTag();
        assertEquals(11, last.mPosition);
        assertEquals("own0", last.mtext.getText().toString());

        click(last.img2);
        // A like flips the icon and adds the viewer to the video's likes, and a second tap undoes
        // both.
        await(() -> imageResource(last.img2) == R.mipmap.yishoucang);
        assertTrue(mine.get(0).likes.contains(me.userId));
        click(last.img2);
        await(() -> imageResource(last.img2) == R.mipmap.shoucang);
        assertTrue(mine.get(0).likes.isEmpty());

        click(last.pinglun);
        caiyi_pinglun_Activity comments = open(caiyi_pinglun_Activity.class, nextStarted(player));
        comments.con.setText("第一条");
        click(comments.but);
        await(() -> comments.adapter.getItemCount() == 1);
        // Posting a comment updates the count on the player page that opened the comment screen.
        assertEquals("1", last.text2.getText().toString());
        assertEquals("第一条", mine.get(0).comments.get(0).content);
    }

    @Test
    public void olderPlayersAndListShowAndPlayTheirVideo() throws IOException {
        Store.User owner = user("王五");
        Videos.Video first = publish(owner, "first");
        Videos.Video second = publish(owner, "second");
        shipinBofang_Activity single = open(shipinBofang_Activity.class,
                new Intent().putExtra("url", first.videoAddress).putExtra("title", "周末集市"));
        assertEquals("周末集市", single.jz_video.titleTextView.getText().toString());
        play(single.jz_video);
        // The data source handed to the simulated media player must be the video's address.
        assertEquals(DataSource.toDataSource(first.videoAddress), playing());

        ArrayList<wodeshipin_Bean> list = new ArrayList<>();
        Gson gson = new Gson();
        for (Videos.Video video : new Videos.Video[]{first, second}) {
            // Each bean is built from JSON carrying only id, title and address.
            list.add(gson.fromJson(gson.toJson(Map.of("id", video.id, "videoTitle", video.videoTitle,
                    "videoAddress", video.videoAddress)), wodeshipin_Bean.class));
        }
        // pos 1 selects "second", so that row must be shown and play.
        shipinbofang_activity2 two = open(shipinbofang_activity2.class, new Intent().putExtra("datalist", list).putExtra("pos", 1));
        View shown = shownRow(two.myrecycle, 1);
        assertEquals("second", text(shown, R.id.mtext));
        play(shown.findViewById(R.id.jz_view));
        assertEquals(DataSource.toDataSource(second.videoAddress), playing());

        // The feed list, hosted by the main screen: newest first, the row shown plays.
        signedIn("JobSeekers");
        MainActivity main = open(MainActivity.class);
        caiyi_list_fragment feed = new caiyi_list_fragment();
        // commitNow gives the fragment its view at once, so the list can be read on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView rows = feed.getView().findViewById(R.id.myrecycle);
        await(() -> rows.getAdapter().getItemCount() == 2);
        View top = shownRow(rows, 0);
        // The later video, "second", is listed first.
        assertEquals("second", text(top, R.id.mtext));
        play(top.findViewById(R.id.jz_view));
        assertEquals(DataSource.toDataSource(second.videoAddress), playing());
    }

    /**
     * Gives the player's TextureView the surface a device's renderer would and, once the player's own
     * thread has prepared and started the media, shows its first frame unless the media's clock
     * did (this thread moves that clock while the player's thread starts, so its frame can be skipped).
     */
    private void play(JzvdStd player) {
        // The player must be the one currently registered with JZ.
        assertSame(player, Jzvd.CURRENT_JZVD);
        JZMediaInterface.SAVED_SURFACE = null;
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        await(() -> player.state == Jzvd.STATE_PLAYING || player.state == Jzvd.STATE_PREPARED
                && players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED);
        players.get(players.size() - 1).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        await(() -> player.state == Jzvd.STATE_PLAYING);
    }

    private static File clip(String name, String durationMs) throws IOException {
        File file = new File(app().getCacheDir(), name);
        // The content only needs to be unique per name, so that the upload can be compared byte
        // for byte.
        Files.write(file.toPath(), ("clip " + name).getBytes());
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        return file;
    }

    /** The video grid of a wodeshipin tab (its pages are the only fragments of this type there). */
    private static RecyclerView grid(wodeshipin page, int tab) {
        List<View> grids = new ArrayList<>();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof qiye_wodeshipin_fragment1) {
                grids.add(fragment.requireView().findViewById(R.id.myrecycle));
            }
        }
        // tab indexes the grids in fragment-manager order and fails when there are fewer.
        return (RecyclerView) grids.get(tab);
    }
}
