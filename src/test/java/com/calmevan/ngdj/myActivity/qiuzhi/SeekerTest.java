/*
 * Robolectric tests of the job-seeker screens: job intentions, job detail and its actions, the
 * company page, favourites, pending interviews and the resume editor. Each test seeds employers
 * and positions in the shared backend store, signs in a seeker, drives the screens with clicks,
 * picker answers and dialog presses, then checks both the UI and the store. The test registers
 * itself on the default EventBus only while an intention is deleted, and counts the String events
 * posted in that window.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.liaotianActivity_to_qiye;
import com.calmevan.ngdj.myActivity.qiye.wodeshipin;
import com.calmevan.ngdj.mybean.LocationPoi;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;
import com.calmevan.ngdj.util.Defines;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

import backend.Store;

public class SeekerTest extends AppTest {
    /**
     * Counts String events received while registered, which happens only around the delete in the
     * intentions test.
     */
    private int posts;

    @Subscribe
    public void posted(String event) {
        posts++;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static Intent pickedPosition(String id, String name) {
        // Built in the shape a position picker returns, with the bean under the "da" key.
        zhiwei_chaxun_bean bean = new zhiwei_chaxun_bean();
        bean.setId(id);
        bean.setPositionName(name);
        return new Intent().putExtra("da", bean);
    }

    private static Intent place() {
        // The district adcode 110105 is stored as workingCityId 110100, the same code with its
        // last two digits zeroed.
        LocationPoi poi = new LocationPoi("家", "北京市朝阳区中山路1号", "39.92", "116.46");
        poi.setPoiCity("北京市");
        poi.setAdcode(110105);
        return new Intent().putExtra(Defines.INTENT_CHECKED_LOCATION_POI, poi);
    }

    private static zhiwei_xiangxi detail(Store.Position position) {
        zhiwei_xiangxi detail = open(zhiwei_xiangxi.class, new Intent().putExtra("id", position.id));
        // datas is set only once the detail has loaded, so callers can read it right away.
        await(() -> detail.datas != null);
        return detail;
    }

    @Test
    public void intentionsAreAddedListedAndDeletedAfterConfirming() {
        Store.User seeker = signedIn("JobSeekers");
        // The controller is kept, so the list can later be paused and resumed to reload.
        ActivityController<qiuzhiyixiang_Activity> screen = Robolectric.buildActivity(qiuzhiyixiang_Activity.class).setup();
        qiuzhiyixiang_Activity list = screen.get();
        click(list.findViewById(R.id.add_line));
        qiuzhiyixiang_tianjia_Activity add = open(qiuzhiyixiang_tianjia_Activity.class, nextStarted(list));
        click(add.but);
        assertEquals("请选择求职类型", toast());
        click(add.line1);
        // Item 1 of the popup is the one saved as jobType 2.
        choosePopupItem(add.line1, 1);
        assertEquals("长期", text(add.text1));
        click(add.line2);
        // Answers the screen's request 100 (position) and then 101 (place) as if the pickers had
        // returned.
        answer(add, 100, pickedPosition(CLEANER, "保洁员"));
        click(add.line3);
        answer(add, 101, place());
        add.ed1.setText("5000");
        add.ed2.setText("8000");
        click(add.but);
        await(add::isFinishing);
        assertEquals("添加成功", toast());
        Store.Intention saved = backend.store.intentions.get(backend.store.intentions.size() - 1);
        assertEquals(seeker.userId + " 保洁员 2 110100", saved.userId + " " + saved.posttionName + " " + saved.jobType + " " + saved.workingCityId);

        // Resuming reloads the list, so the new intention appears.
        screen.pause().resume();
        await(() -> list.adapter.getData().size() == 1);
        // idle() lays out the rows before getChildAt reads them.
        idle();
        assertEquals("【北京市】", text(list.myrecycle.getChildAt(0), R.id.text1));
        assertEquals("5000-8000", text(list.myrecycle.getChildAt(0), R.id.text3));
        EventBus.getDefault().register(this);
        click(list.myrecycle.getChildAt(0).findViewById(R.id.img));
        // The first delete is cancelled and keeps the row; only the confirmed one removes it, and
        // it posts exactly one String event.
        press(DialogInterface.BUTTON_NEGATIVE);
        click(list.myrecycle.getChildAt(0).findViewById(R.id.img));
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> list.adapter.getData().isEmpty());
        EventBus.getDefault().unregister(this);
        assertEquals("已删除", toast());
        assertEquals(1, posts);
        assertTrue(backend.store.intentions.stream().noneMatch(i -> seeker.userId.equals(i.userId)));
    }

    @Test
    public void jobDetailShowsThePositionAndItsActions() throws Exception {
        Store.User boss = employer("赵老板");
        Store.Position cook = position(boss, COOK, "厨师", "110105");
        cook.audioFrequency = backend.saveFile("voice.aac", new byte[]{1, 2, 3});
        // A 1000 ms voice clip finishes within the later two-second wait, so the done toast
        // appears.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Store.User seeker = signedIn("JobSeekers");
        zhiwei_xiangxi detail = detail(cook);
        assertEquals("厨师 4000-6000 1-3年 赵老板餐饮", text(detail.text1) + " " + text(detail.text2) + " "
                + text(detail.text4) + " " + text(detail.text6));
        // The leading spaces are part of the shown format.
        assertEquals("  20-99人  餐饮", text(detail.text7));
        assertEquals(2, detail.myrecycle.getAdapter().getItemCount());

        // Favourite, then take it back on the same visit.
        click(detail.img1);
        // The first tap adds exactly one favourite for the seeker, and the second, on the same
        // screen, removes it.
        await(() -> detail.datas.isCollections());
        assertEquals(1, backend.store.favourites.stream().filter(f -> seeker.userId.equals(f.userId)).count());
        click(detail.img1);
        await(() -> !detail.datas.isCollections());
        assertTrue(backend.store.favourites.stream().noneMatch(f -> seeker.userId.equals(f.userId)));

        click(detail.img2);
        // Sharing goes through a chooser, and the real intent sits in EXTRA_INTENT.
        Intent share = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("introduce?id=" + cook.id));
        click(detail.img4);
        // The map chooser is read from the application's queue rather than from the activity's.
        Intent map = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(map.getData().toString().startsWith("geo:"));
        click(detail.findViewById(R.id.yuyin));
        assertEquals("开始播放", toast());
        idleFor(2000);
        assertEquals("播放完毕", toast());

        click(detail.findViewById(R.id.gsxx));
        assertEquals(cook.id, ((zhiwei_Bean) nextStarted(detail).getSerializableExtra("datas")).getId());
        click(detail.text8);
        started(detail, wodeshipin.class);
        click(detail.findViewById(R.id.but));
        Intent chat = started(detail, liaotianActivity_to_qiye.class);
        assertEquals(boss.userId + " 赵老板 " + cook.id,
                chat.getStringExtra("userid") + " " + chat.getStringExtra("chatName") + " " + chat.getStringExtra("positionId"));

        // An unknown id closes the screen with a "not found" toast.
        zhiwei_xiangxi gone = open(zhiwei_xiangxi.class, new Intent().putExtra("id", "0"));
        await(gone::isFinishing);
        assertEquals("职位不存在", toast());
    }

    @Test
    public void companyPageShowsTheCompanyAndItsOpenPositions() {
        Store.User boss = employer("钱老板");
        Store.Position cook = position(boss, COOK, "厨师", "110105");
        Store.Position waiter = position(boss, WAITER, "服务员", "110105");
        // The status-3 position and the other employer's position are both left out, so the
        // company shows two.
        position(boss, WAITER, "服务员", "110105").status = 3;
        position(employer("孙老板"), COOK, "厨师", "110105");
        signedIn("JobSeekers");
        zhiwei_xiangxi detail = detail(cook);
        click(detail.findViewById(R.id.gsxx));
        // From the job (its bean) and from the chat (the employer's user id).
        for (Intent intent : new Intent[]{nextStarted(detail), new Intent().putExtra("uid", boss.userId)}) {
            gongsixiangxi_Activity company = open(gongsixiangxi_Activity.class, intent);
            await(() -> company.adapter.getData().size() == 2 && "钱老板餐饮".equals(text(company.text1)));
            assertEquals("中山路1号", text(company.text5));
            assertEquals(2, company.myrecycle.getAdapter().getItemCount());
            // The later-created waiter comes first.
            assertEquals(waiter.id, company.adapter.getData().get(0).getId());
            click(company.myrecycle2.getChildAt(1));
            assertEquals(cook.id, nextStarted(company).getStringExtra("id"));
        }
    }

    @Test
    public void favouritesAreListedAndTakenBack() {
        Store.User boss = employer("周老板");
        Store.Position cook = position(boss, COOK, "厨师", "110105");
        Store.Position waiter = position(boss, WAITER, "服务员", "110105");
        signedIn("JobSeekers");
        // Favourites are added cook first, then waiter, and the list shows waiter first.
        for (Store.Position p : new Store.Position[]{cook, waiter}) {
            zhiwei_xiangxi detail = detail(p);
            click(detail.img1);
            await(() -> detail.datas.isCollections());
        }
        qiuzhishoucangActivity favourites = open(qiuzhishoucangActivity.class);
        await(() -> favourites.adapter.getData().size() == 2);
        idle();
        assertEquals(waiter.id, favourites.adapter.getData().get(0).getPositionId());
        assertEquals("周老板餐饮", text(favourites.myrecycle.getChildAt(0), R.id.text1));
        assertEquals("4000-6000", text(favourites.myrecycle.getChildAt(0), R.id.text3));
        click(favourites.myrecycle.getChildAt(1));
        assertEquals(cook.id, nextStarted(favourites).getStringExtra("id"));
        // The action in row 0 removes the waiter, leaving only the cook.
        click(favourites.myrecycle.getChildAt(0).findViewById(R.id.line));
        await(() -> favourites.adapter.getData().size() == 1 && favourites.adapter.getData().get(0).getPositionId().equals(cook.id));
    }

    @Test
    public void pendingInterviewsAreTheAcceptedInvitations() {
        Store.User boss = employer("吴老板");
        Store.User seeker = signedIn("JobSeekers");
        // A future time, a past time and a later future time; the first two are accepted (status
        // 1), and the third is still status 0.
        String[] times = {"2099-01-01 10:00", "2000-01-01 10:00", "2099-01-02 10:00"};
        Store.Interview[] interviews = new Store.Interview[3];
        for (int k = 0; k < 3; k++) {
            Store.Interview i = interviews[k] = new Store.Interview();
            i.id = backend.store.newId();
            // Each interview gets its own new position.
            i.positionId = position(boss, COOK, "厨师", "110105").id;
            i.seekerId = seeker.userId;
            i.employerId = boss.userId;
            i.interviewTime = times[k];
            i.status = k == 2 ? 0 : 1;
            backend.store.interviews.add(i);
        }
        qiuzhidaimianshiActivity list = open(qiuzhidaimianshiActivity.class);
        // Only the two accepted ones are listed; the one in the past is shown as expired in row 0.
        await(() -> list.adapter.getData().size() == 2);
        idle();
        assertEquals("已失效", text(list.myrecycle.getChildAt(0), R.id.text0));
        assertEquals("等待面试", text(list.myrecycle.getChildAt(1), R.id.text0));
        assertEquals("面试时间：2099-01-01 10:00", text(list.myrecycle.getChildAt(1), R.id.text6));
        click(list.myrecycle.getChildAt(1));
        assertEquals(interviews[0].positionId, nextStarted(list).getStringExtra("id"));
    }

    @Test
    public void resumeIsSavedAndShownWhenReopened() throws Exception {
        Store.User seeker = signedIn("JobSeekers");
        wodejianli_Activity resume = open(wodejianli_Activity.class, new Intent().putExtra("username", "李四"));
        await(() -> resume.re != null);
        click(resume.but1);
        // Age is the first required field checked.
        assertEquals("请填写年龄", toast());
        resume.text2.setText("25");
        resume.text3.setText("3");
        resume.text4.setText("5000");
        resume.ed1.setText("做事认真");
        click(resume.text5);
        answer(resume, 100, pickedPosition(CLEANER, "保洁员"));
        click(resume.wzimg);
        // The resume screen takes the place under request 102 and, later, the voice file under
        // 103.
        answer(resume, 102, place());

        // Two experiences from the add screen and its date pickers; the first is removed again.
        for (String company : new String[]{"甲公司", "乙公司"}) {
            click(resume.add_jy);
            Intent request = shadowOf(resume).getNextStartedActivityForResult().intent;
            wodejianli_addjingyan_Activity add = open(wodejianli_addjingyan_Activity.class, request);
            add.ed1.setText(company);
            add.ed2.setText("保洁");
            click(add.but1);
            assertEquals("请选择开始时间", toast());
            for (TextView date : new TextView[]{add.text1, add.text2}) {
                click(date);
                // Months are zero-based here, so (2019, 2, 1) is shown as 2019-03-01.
                pickDate(date == add.text1 ? 2019 : 2020, 2, 1);
            }
            click(add.but1);
            assertTrue(add.isFinishing());
            // The add screen's result code and intent are passed back by hand, under the request
            // that opened it.
            shadowOf(resume).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        }
        // Removes the first experience, so only the second one is saved.
        click(resume.line.getChildAt(0).findViewById(R.id.img_dell));

        File voice = new File(resume.getCacheDir(), "voice.aac");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        click(resume.yinpin);
        answer(resume, 103, new Intent().putExtra("file", voice.getPath()));
        // Waits for the voice upload to end before submitting.
        awaitLoadingDone();
        click(resume.but1);
        await(resume::isFinishing);
        assertEquals("提交成功", toast());
        Store.Resume saved = backend.store.resumes.get(seeker.userId);
        assertEquals("保洁员", saved.positionName);
        // The voice is stored as a file URL under the backend's base address.
        assertTrue(saved.audioFrequency.startsWith(backend.baseUrl() + "files/"));

        wodejianli_Activity again = open(wodejianli_Activity.class, new Intent().putExtra("username", "李四"));
        await(() -> again.re != null);
        // Reopening must show the saved age, position and address.
        assertEquals("25 保洁员 北京市朝阳区中山路1号", text(again.text2) + " " + text(again.text5) + " " + text(again.ed5));
        assertEquals(1, again.line.getChildCount());
        assertEquals("乙公司", text(again.line.getChildAt(0), R.id.text1));
        assertEquals("2019-03-01-2020-03-01", text(again.line.getChildAt(0), R.id.text2));
    }
}
