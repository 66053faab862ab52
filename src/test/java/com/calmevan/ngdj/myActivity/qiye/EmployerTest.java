/*
 * Robolectric tests that drive the recruiter screens: browsing and opening candidates, received
 * résumés, interviews and favourites, publishing positions with or without the cashier, managing,
 * editing and closing positions, top placement, mass messages and the system inbox. Each test
 * signs in a recruiter and seeds records into backend.store through the JSON helpers, taking the
 * store's lock. It then opens activities, clicks their views and answers their result requests.
 * The assertions cover both screen text and the store records, which the app changes in place. The
 * answered helpers make requests run on the test thread, optionally while a backend path is down,
 * so failure paths can be timed.
 */
package com.calmevan.ngdj.myActivity.qiye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.MainActivity;
import com.calmevan.ngdj.myActivity.liaotianActivity_to_qiye;
import com.calmevan.ngdj.myActivity.zhiweixiangxi2_Activity;
import com.calmevan.ngdj.myFragment.renyuan_list_Fragment;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import backend.Store;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Helpers used unqualified here, such as open, await, click, press, row, text and answer, come
 * from AppTest; each test shares backend.store, so ids and cities are made unique where other
 * tests' records could match.
 */
public class EmployerTest extends AppTest {

    // Store records are seeded from JSON (' for ").

    private static <T> T json(String json, Class<T> type) {
        // Swapping every single quote for a double quote lets JSON be written in Java strings
        // without escapes, e.g. {'id':'101'} becomes {"id":"101"}; an apostrophe inside a value
        // would be swapped too.
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    /**
     * Parses the record and appends it while holding the backend.store monitor, the same lock the
     * tests take before other store changes. It returns the parsed object itself, so tests can
     * hold it and later assert fields the app changed on that record.
     */
    private static <T> T add(Collection<T> to, Class<T> type, String json) {
        T item = json(json, type);
        synchronized (backend.store) {
            to.add(item);
        }
        return item;
    }

    /** A job seeker with a résumé for the position and, given a city, an intention there. */
    private static Store.User seeker(String name, String positionId, String cityId, String lat, String lng) {
        // The résumé goes into a map keyed by userId, so a second call for the same user replaces
        // the earlier résumé. Only a non-null cityId adds an intention. Its city name is 北京市 for
        // 110100 and 杭州市 for any other id. Null lat or lng are concatenated as the JSON literal
        // null.
        Store.User u = user(name);
        Store.Resume r = json("{'userId':'" + u.userId + "','positionId':'" + positionId
                + "','positionName':'服务员','experience':'1-3年','dalary':'6000','introduction':'勤快'}", Store.Resume.class);
        synchronized (backend.store) {
            backend.store.resumes.put(u.userId, r);
        }
        if (cityId != null) {
            add(backend.store.intentions, Store.Intention.class, "{'userId':'" + u.userId + "','positionId':'" + positionId
                    + "','workingCityId':'" + cityId + "','workingCityName':'" + (cityId.equals("110100") ? "北京市" : "杭州市")
                    + "','minSalary':'5000','maxSalary':'7000','latitude':" + lat + ",'longitude':" + lng + "}");
        }
        return u;
    }

    /**
     * Each call takes a fresh id from store.newId(), and the position name is built from it, so
     * rows can be matched by positionName. Salary 4000-6000, settlement 1, experience 3 and
     * exhibition time 1 are fixed. As the tests use it, status 1 is unpaid, 2 open and 3 closed.
     */
    private static Store.Position positionWithStatus(Store.User owner, String positionId, String city, int status) {
        String id = backend.store.newId();
        return add(backend.store.positions, Store.Position.class, "{'id':'" + id + "','userId':'" + owner.userId
                + "','positionId':'" + positionId + "','positionName':'岗位" + id + "','minSalary':'4000','maxSalary':'6000',"
                + "'provinceName':'浙江省','cityId':'" + city + "','cityName':'杭州市','countryId':'330106','address':'文三路1号',"
                + "'experienceId':'3','education':'高中','settlementMethod':1,'positionNature':1,'exhibitionTimeId':'1',"
                + "'jobDescription':'端盘子','status':" + status + "}");
    }

    /**
     * Joins every message content for the user with no separator, so callers can only check
     * substrings with contains.
     */
    private static String messagesOf(Store.User user) {
        return backend.store.messages.stream().filter(m -> user.userId.equals(m.userId)).map(m -> m.centent)
                .collect(Collectors.joining());
    }

    /**
     * The anchor click opens its popup list; the item at index is then chosen from that popup.
     */
    private static void choose(View anchor, int index) {
        click(anchor);
        choosePopupItem(anchor, index);
    }

    /** Picks the first and last day of a top placement, counted from today. */
    private static void placementDays(zhiweizhiding_Activity top, int first, int last) {
        // The start day must be set before the end day, because picking a new start clears the end
        // chosen earlier.
        click(top.text2);
        pickDate(first);
        click(top.text3);
        pickDate(last);
    }

    private static Intent cashier(Activity activity) {
        // Peeks rather than takes the pending start-for-result, so the same intent can later be
        // opened as the cashier or answered with receiveResult.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(zhifu_Activity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the action with the app's requests made on this thread, then delivers their answers. */
    private static void answered(Runnable action) {
        // The trampoline makes io-scheduled work run on the calling thread, so each request
        // finishes inside action.run().
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            action.run();
        } finally {
            // The handler is reset in finally even if the action throws, so later tests get the
            // default io scheduler back; the main-looper deliveries run only after that.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        idle();
    }

    /** As answered, while the backend path is down. */
    private static void answeredWhileDown(String path, Runnable action) {
        // The path stays down only while the action's synchronous requests run; removal in finally
        // lets the next request to it succeed.
        backend.down.add(path);
        try {
            answered(action);
        } finally {
            backend.down.remove(path);
        }
    }

    @Test
    public void browsingCandidatesFiltersThemAndOpensOne() {
        Store.User me = signedIn("Recruiter");
        // Position ids unique to this run keep seekers seeded by other tests out of the filters.
        // For example, a nanoTime ending in 789012 gives "9789012", and the prefixes 9 and 8 keep
        // the two ids distinct.
        String wanted = "9" + System.nanoTime() % 1_000_000, other = "8" + System.nanoTime() % 1_000_000;
        Store.User near = seeker("近的", wanted, "330100", "30.27", "120.15");
        Store.User newest = seeker("北京的", wanted, "110100", "39.90", "116.40");
        // Only this seeker's résumé position matches the recruiter's open (status 2) position,
        // which is why this seeker is recommended first.
        Store.User fits = seeker("合适的", other, null, null, null);
        positionWithStatus(me, other, "330100", 2);

        MainActivity main = open(MainActivity.class);
        View root = fragmentOf(main, renyuan_list_Fragment.class).getView();
        RecyclerView list = root.findViewById(R.id.myrecycle);
        // Recommended first: the seeker who wants one of my open positions.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(fits.userName, text(row(list, 0), R.id.text1));

        click(root.findViewById(R.id.zw_line));
        // The position picker is started for result with type 1; answering it with the wanted
        // position narrows the list to that position's two seekers.
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(1, choose.getIntExtra("type", 0));
        zhiwei_chaxun_bean pick = json("{'id':'" + wanted + "','positionName':'服务员'}", zhiwei_chaxun_bean.class);
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("da", pick));
        await(() -> list.getAdapter().getItemCount() == 2 && text(row(list, 0), R.id.text1).equals(near.userName));
        assertEquals("服务员", text(root, R.id.text0));
        // The salary shown in the row is the intention's minSalary-maxSalary, 5000-7000.
        assertEquals("5000-7000", text(row(list, 0), R.id.text4));

        // With this ordering the Beijing seeker, seeded after the Hangzhou one, comes first.
        click(root.findViewById(R.id.text3));
        await(() -> list.getAdapter().getItemCount() == 2 && text(row(list, 0), R.id.text1).equals(newest.userName));

        // With the device placed at 30.3,120.2, the distance ordering puts the Hangzhou seeker
        // (30.27,120.15) ahead of the Beijing one (39.90,116.40).
        main.location = new BDLocation();
        main.location.setLatitude(30.3);
        main.location.setLongitude(120.2);
        click(root.findViewById(R.id.text2));
        await(() -> list.getAdapter().getItemCount() == 2 && text(row(list, 0), R.id.text1).equals(near.userName));

        // The city picker: province then city (the first ones: 北京市, 110100).
        click(root.findViewById(R.id.text4));
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        // Filtering by Beijing leaves only the Beijing seeker; the Hangzhou seeker's intention is
        // elsewhere and the recommended one has none.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("北京市", text(root, R.id.text4));
        row(list, 0).performClick();
        assertEquals(newest.userId, started(main, renyuan_xiangxi_Activity.class).getStringExtra("userId"));
    }

    @Test
    public void candidateDetailShowsTheRésuméAndTogglesTheFavourite() {
        Store.User me = signedIn("Recruiter");
        Store.User seeker = seeker("小王", "101", "330100", null, null);
        // The start date carries a time part and the end date does not; the row shows
        // "2019-01-01至2021-06-30", so the time part is cut off.
        add(backend.store.resumes.get(seeker.userId).emExperienceList, Store.Experience.class,
                "{'corporateName':'老东家','fromTimeStr':'2019-01-01 00:00:00','toTimeStr':'2021-06-30'}");
        // A type '1' favourite pointing at the seeker makes the detail screen open as already
        // collected.
        add(backend.store.favourites, Store.Favourite.class, "{'id':'f" + seeker.userId + "','userId':'" + me.userId
                + "','type':'1','dataId':'" + seeker.userId + "'}");
        renyuan_xiangxi_Activity detail = open(renyuan_xiangxi_Activity.class,
                new Intent().putExtra("userId", seeker.userId));
        await(() -> detail.datas != null);
        assertEquals("小王", detail.text1.getText().toString());
        assertEquals("期望薪资:6000", detail.text3.getText().toString());
        // The city comes from the seeker's intention (330100, so 杭州市), not from the résumé.
        assertEquals("(杭州市)", detail.text11.getText().toString());
        assertEquals("2019-01-01至2021-06-30", text(row(detail.myrecycle, 0), R.id.text2));
        assertTrue(detail.datas.isCollection());

        // The first click removes the existing favourite and the second adds it back; the count
        // check that follows proves re-adding leaves exactly one record, not a duplicate.
        click(detail.img3);
        awaitToast("已取消");
        click(detail.img3);
        awaitToast("已收藏");
        assertEquals(1, backend.store.favourites.stream().filter(f -> me.userId.equals(f.userId)).count());
        click(detail.findViewById(R.id.yuyin));
        assertEquals("没有音频", toast());
        click(detail.text2);
        assertEquals(seeker.userId, started(detail, wodeshipin.class).getStringExtra("userid"));
        click(detail.img4);
        // The share goes through a chooser, so the real share intent is read from its
        // EXTRA_INTENT.
        Intent share = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("小王\n个人简介：勤快\n"));
        click(detail.but1);
        Intent chat = awaitStarted(detail, liaotianActivity_to_qiye.class);
        // The chat is opened with type 2 and the résumé's own positionId.
        assertEquals(2, chat.getIntExtra("type", 0));
        assertEquals("101", chat.getStringExtra("positionId"));

        // Someone without a résumé: the refusal shows and the screen closes.
        renyuan_xiangxi_Activity none = open(renyuan_xiangxi_Activity.class, new Intent().putExtra("userId", me.userId));
        await(none::isFinishing);
        awaitToast("该用户暂无简历");
    }

    @Test
    public void receivedRésumésInterviewsAndFavouriteCandidates() {
        // Created before signedIn so the recruiter, not this user, is the one signed in.
        Store.User other = user("别家");
        Store.User me = signedIn("Recruiter");
        Store.Position mine = positionWithStatus(me, "101", "330100", 2);
        Store.User seeker = seeker("投递者", "101", null, null, null);
        // Of the 22 deliveries, index 20 belongs to another employer and index 21 is already
        // deleted. That leaves exactly 20 for this recruiter: one full page, after which load-more
        // finds nothing.
        for (int i = 0; i < 22; i++) {
            add(backend.store.deliveries, Store.Delivery.class, "{'id':'d" + i + mine.id + "','positionId':'" + mine.id
                    + "','seekerId':'" + seeker.userId + "','employerId':'" + (i == 20 ? other : me).userId
                    + "','deleted':" + (i == 21) + "}");
        }
        // The three interviews are future with status 1, past with status 1, and future with
        // status 0. Only the two with status 1 are listed: the past one as 已失效 and the future one
        // as 等待面试.
        for (String t : new String[]{"2099-01-01 09:00','status':1", "2000-01-01 09:00','status':1", "2099-01-01 09:00','status':0"}) {
            add(backend.store.interviews, Store.Interview.class, "{'positionId':'" + mine.id + "','seekerId':'" + seeker.userId
                    + "','employerId':'" + me.userId + "','interviewTime':'" + t + "}");
        }
        add(backend.store.favourites, Store.Favourite.class, "{'id':'f" + seeker.userId + "','userId':'" + me.userId
                + "','type':'1','dataId':'" + seeker.userId + "'}");
        jianli_List_Activity resumes = open(jianli_List_Activity.class);
        RecyclerView list = resumes.findViewById(R.id.myrecycle);
        await(() -> list.getAdapter().getItemCount() == 20);
        resumes.onLoadMore(null);
        assertEquals("没有更多了", toast());
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("投递者 [" + mine.positionName + "]", text(row(list, 0), R.id.text1));
        assertEquals("浙江省杭州市 1-3年 6000", text(row(list, 0), R.id.text2));
        row(list, 0).performClick();
        assertEquals(seeker.userId, started(resumes, renyuan_xiangxi_Activity.class).getStringExtra("userId"));
        row(list, 0).findViewById(R.id.dell).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> list.getAdapter().getItemCount() == 19);
        // Two deleted deliveries remain for the seeker: the one seeded as deleted plus the row
        // just removed.
        assertEquals(2, backend.store.deliveries.stream().filter(d -> seeker.userId.equals(d.seekerId) && d.deleted).count());

        qiyedaimianshiActivity interviews = open(qiyedaimianshiActivity.class);
        RecyclerView rows = interviews.findViewById(R.id.myrecycle);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("已失效", text(row(rows, 0), R.id.text0));
        assertEquals("等待面试", text(row(rows, 1), R.id.text0));
        assertEquals("面试时间:2099-01-01 09:00", text(row(rows, 1), R.id.text3));

        qiyeshoucangActivity favourites = open(qiyeshoucangActivity.class);
        RecyclerView liked = favourites.findViewById(R.id.myrecycle);
        await(() -> liked.getAdapter().getItemCount() == 1);
        row(liked, 0).performClick();
        assertEquals(seeker.userId, started(favourites, renyuan_xiangxi_Activity.class).getStringExtra("userId"));
        // Removing the only favourite empties the list, and the loading layout shows in its place.
        row(liked, 0).findViewById(R.id.line).performClick();
        await(() -> favourites.mLoadingLay.getVisibility() == View.VISIBLE);
        assertEquals(0, liked.getAdapter().getItemCount());
    }

    /** Fills the publishing form: 服务员 (20 yuan), 7 days (10 yuan), 1-3年, 日结, 高中. */
    private static void fillIn(fabuzhiwei_Activity form, String max) {
        // The form loads data first, so choices made before loading finishes could be overwritten.
        awaitLoadingDone();
        click(form.xzzw);
        // Request code 101 answers the position choice and sets its price (20), which counts
        // toward the payable total.
        answer(form, 101, new Intent().putExtra("da", json(
                "{'id':'101','positionName':'服务员','price':20,'currenyNum':200}", zhiwei_chaxun_bean.class)));
        click(form.city);
        // Request code 102 answers the place choice; the district code 330106 is stored as city
        // 330100 on publish.
        answer(form, 102, pickedPlace("西湖区", "文三路1号", 330106));
        choose(form.zsshijian, 0);
        choose(form.jingyan, 2);
        choose(form.jiesuan, 1);
        choose(form.xueli, 2);
        form.mintext.setText("5000");
        form.maxtext.setText(max);
        form.miaoshu.setText("端盘子");
    }

    @Test
    public void publishingAPositionGoesThroughTheCashierForNonMembers() throws Exception {
        Store.User me = signedIn("Recruiter");
        fabuzhiwei_Activity form = open(fabuzhiwei_Activity.class);
        // Submitting the empty form only toasts and creates no position.
        click(form.findViewById(R.id.fabu));
        assertEquals("请选择职位", toast());
        assertTrue(backend.store.positions.stream().noneMatch(p -> me.userId.equals(p.userId)));
        // A max of 4000 below the min of 5000 is set on purpose, to reach the salary check on the
        // next submit.
        fillIn(form, "4000");
        assertEquals("7天", form.zsshijian.getText().toString());
        // 20 yuan for the position plus 10 yuan for the 7-day display gives 30元.
        assertEquals("30元", form.zfje.getText().toString());
        click(form.textyinpin);
        File clip = File.createTempFile("clip", ".amr");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // Request code 103 answers the voice recording with a file path; the play button appears
        // once it is taken.
        answer(form, 103, new Intent().putExtra("file", clip.getPath()));
        await(() -> form.bofang.getVisibility() == View.VISIBLE);

        click(form.findViewById(R.id.fabu));
        awaitToast("最低薪资不能高于最高薪资");
        form.maxtext.setText("6000");
        click(form.findViewById(R.id.fabu));
        Intent cashier = cashier(form);
        assertEquals(30.0, cashier.getDoubleExtra("money", 0), 0);
        assertEquals(300.0, cashier.getDoubleExtra("currenyNum", 0), 0);
        assertEquals("ReleaseTop", cashier.getStringExtra("paymentType"));
        String id = cashier.getStringExtra("payObjId");
        Store.Position p = backend.store.position(id);
        // A non-member's position is stored with status 1 before payment. Index 1 of the
        // settlement choice is stored as 2, and the clip has been uploaded to an http URL.
        assertEquals(1, p.status);
        assertEquals(2, p.settlementMethod);
        assertEquals("330100", p.cityId);
        assertTrue(p.audioFrequency.startsWith("http"));

        // Paid from the coin balance at the cashier.
        me.currency = 1000;
        zhifu_Activity till = open(zhifu_Activity.class, cashier);
        click(till.line3);
        click(till.but);
        await(till::isFinishing);
        assertEquals(2, p.status);
        assertEquals(700, me.currency);
        assertTrue(messagesOf(me).contains("职位「服务员」已发布"));
        // A RESULT_OK from the cashier sends the form on to the top-placement pitch for the new
        // position and finishes the form.
        shadowOf(form).receiveResult(cashier, Activity.RESULT_OK, null);
        Intent pitch = started(form, tuijianzhiding_Activity.class);
        assertEquals(id, pitch.getStringExtra("zw_id"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void membersPublishFreeAndGetTheTopPlacementPitch() {
        Store.User me = signedIn("Recruiter");
        // A memberUntil one day ahead makes the recruiter a member, so the price is 0元 and
        // publishing skips the cashier.
        me.memberUntil = System.currentTimeMillis() + 86_400_000L;
        fabuzhiwei_Activity form = open(fabuzhiwei_Activity.class);
        fillIn(form, "6000");
        assertEquals("0元", form.zfje.getText().toString());
        click(form.findViewById(R.id.fabu));
        await(form::isFinishing);
        assertEquals("发布成功!", toast());
        Intent pitch = started(form, tuijianzhiding_Activity.class);
        String id = pitch.getStringExtra("zw_id");
        assertEquals(2, backend.store.position(id).status);
        assertTrue(messagesOf(me).contains("职位「服务员」已发布"));

        tuijianzhiding_Activity sell = open(tuijianzhiding_Activity.class, pitch);
        awaitLoadingDone();
        click(sell.but2);
        Intent top = started(sell, zhiweizhiding_Activity.class);
        assertEquals(id, top.getStringExtra("zw_id"));
        assertEquals("服务员", top.getStringExtra("zw_name"));
    }

    @Test
    public void managingPositionsClosesReopensAndEditsThem() {
        Store.User me = signedIn("Recruiter");
        Store.Position open = positionWithStatus(me, "101", "330100", 2);
        Store.Position closed = positionWithStatus(me, "101", "330100", 3);
        Store.Position unpaid = positionWithStatus(me, "101", "330100", 1);
        zhiweiguanli_Activity manage = open(zhiweiguanli_Activity.class);
        RecyclerView list = manage.findViewById(R.id.myrecycle);
        await(() -> list.getAdapter().getItemCount() == 3);
        // Rows appear in reverse order of creation: row 0 is the unpaid position, row 1 the closed
        // one and row 2 the open one.
        assertEquals(unpaid.positionName, text(row(list, 0), R.id.text1));
        // Row text is city · experience · min元——max元.
        assertEquals("杭州市 · 1-3年 · 4000元——6000元", text(row(list, 2), R.id.text2));

        // Closing the open row after confirming sets its status to 3, and the button label turns
        // to reopening.
        row(list, 2).findViewById(R.id.text3).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        awaitToast("已关闭");
        assertEquals(3, open.status);
        assertEquals("开启该职位", text(row(list, 2), R.id.text3));

        row(list, 1).performClick();
        Intent edit = started(manage, zhiweixiangxi2_Activity.class);
        assertEquals(closed.id, edit.getStringExtra("id"));
        zhiweixiangxi2_Activity form = open(zhiweixiangxi2_Activity.class, edit);
        TextView name = form.findViewById(R.id.xzzw);
        await(() -> closed.positionName.equals(name.getText().toString()));
        // The edit form maps settlement 1 to 月结, exhibition time 1 to 7天 and experience 3 to 1-3年.
        assertEquals("月结 7天 1-3年", text(form.getWindow().getDecorView(), R.id.jiesuan) + " "
                + text(form.getWindow().getDecorView(), R.id.zsshijian) + " " + text(form.getWindow().getDecorView(), R.id.jingyan));
        ((TextView) form.findViewById(R.id.miaoshu)).setText("洗碗");
        click(form.findViewById(R.id.city));
        answer(form, 102, pickedPlace("上城区", "学院路2号", 330102));
        click(form.findViewById(R.id.fabu));
        await(form::isFinishing);
        assertEquals("修改成功", toast());
        // The edit changes the same store record, so the position held by the test shows the new
        // duties, address and district.
        assertEquals("洗碗", closed.jobDescription);
        assertEquals("学院路2号", closed.address);
        assertEquals("330102", closed.countryId);
    }

    @Test
    public void positionPagesSurviveARefreshAFailureAndAShrinkingTotal() {
        Store.User me = signedIn("Recruiter");
        List<Store.Position> mine = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Twelve positions fill a first page of 10 and leave 2 for the second.
            mine.add(positionWithStatus(me, "101", "330100", 2));
        }
        zhiweiguanli_Activity manage = open(zhiweiguanli_Activity.class);
        RecyclerView list = manage.findViewById(R.id.myrecycle);
        await(() -> list.getAdapter().getItemCount() == 10);

        // A row tapped while the refresh is on its way opens nothing.
        View shown = row(list, 0);
        // The tap lands while the refresh is pending, and the next check proves it started
        // nothing.
        manage.mSwiperefreshlayout.autoRefresh();
        shown.performClick();
        assertNull(nextStarted(manage));
        await(() -> list.getAdapter().getItemCount() == 10);

        // The page of a failed load-more is asked for again; a failed refresh lets the next start.
        String path = "authc/api/position/position_list";
        // The failed second-page request is followed by a successful retry, which adds the
        // remaining 2 and brings the list to 12.
        answeredWhileDown(path, () -> manage.onLoadMore(null));
        answered(() -> manage.onLoadMore(null));
        assertEquals(12, list.getAdapter().getItemCount());
        answeredWhileDown(path, manage.mSwiperefreshlayout::autoRefresh);
        // autoRefresh returning true shows that the failed refresh did not leave the layout stuck
        // refreshing.
        assertTrue(manage.mSwiperefreshlayout.autoRefresh());
        await(() -> list.getAdapter().getItemCount() == 10);

        // Positions deleted meanwhile leave the second page empty: the first page stays.
        synchronized (backend.store) {
            // Removing three leaves 9 positions, fewer than one full page, so the second page
            // comes back empty.
            backend.store.positions.removeAll(mine.subList(0, 3));
        }
        answered(() -> manage.onLoadMore(null));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void positionDetailEditsClosesAndDeletes() {
        Store.User me = signedIn("Recruiter");
        Store.Position p = positionWithStatus(me, "101", "330100", 2);
        Activity host = open(Activity.class);
        // The store record is round-tripped through Gson into the app's zhiwei_Bean, the type
        // launch takes; a plain Activity serves as the launcher.
        zhiwei_xiangxi_Activity.launch(host, new Gson().fromJson(new Gson().toJson(p), zhiwei_Bean.class));
        zhiwei_xiangxi_Activity detail = open(zhiwei_xiangxi_Activity.class, started(host, zhiwei_xiangxi_Activity.class));
        assertEquals("4000-6000元", detail.text2.getText().toString());
        // The delete button stays hidden while the position is open and appears only after it is
        // closed.
        assertEquals(View.GONE, detail.but3.getVisibility());

        // Blank duties are refused before any request is made.
        detail.text5.setText("");
        click(detail.but1);
        assertEquals("请填写岗位职责", toast());
        detail.text5.setText("传菜");
        click(detail.but1);
        awaitToast("修改成功");
        assertEquals("传菜", p.jobDescription);

        click(detail.but2);
        press(DialogInterface.BUTTON_POSITIVE);
        awaitToast("已关闭");
        assertEquals(3, p.status);
        assertEquals(View.VISIBLE, detail.but3.getVisibility());
        click(detail.but3);
        press(DialogInterface.BUTTON_POSITIVE);
        await(detail::isFinishing);
        assertEquals("已删除", toast());
        assertFalse(backend.store.positions.contains(p));
    }

    @Test
    public void topPlacementPricesDaysAndRankAndPaysThroughTheCashier() {
        Store.User me = signedIn("Recruiter");
        // A city unique to this run keeps other tests' positions out of the rank list.
        String city = "5" + System.nanoTime() % 100_000;
        Store.Position mine = positionWithStatus(me, "101", city, 2);
        positionWithStatus(me, "101", city, 3);
        // Another employer holds rank 1 until a day from now, so this city's first free rank is
        // 第2位.
        Store.Position taken = positionWithStatus(user("别家"), "101", city, 2);
        taken.topRankingId = "1";
        taken.topEnd = System.currentTimeMillis() + 86_400_000L;

        zhiweizhiding_Activity top = open(zhiweizhiding_Activity.class);
        click(top.findViewById(R.id.but));
        assertEquals("请选择开始时间", toast());
        click(top.text1);
        // Only the open position is offered; the closed one (status 3) in the same city is left
        // out.
        assertEquals(1, popupList(top.text1).getCount());
        choosePopupItem(top.text1, 0);
        assertEquals(mine.positionName, top.text1.getText().toString());
        await(() -> top.myrecycle.getAdapter().getItemCount() == 2);
        assertEquals("第2位", text(row(top.myrecycle, 0), R.id.text1));

        placementDays(top, 1, 3);
        // Days one to three give ￥15 before any rank is picked. The first free rank then raises
        // the total to ￥35, and the coin figure reads 350.
        await(() -> "￥15".equals(top.text5.getText().toString()));
        choose(top.text4, 0);
        assertEquals("￥35", top.text5.getText().toString());
        assertEquals("350", top.text6.getText().toString());

        click(top.findViewById(R.id.but));
        Intent cashier = cashier(top);
        assertEquals("TopPosition", cashier.getStringExtra("paymentType"));
        assertEquals(35.0, cashier.getDoubleExtra("money", 0), 0);
        // The cashier's answer for request code 100, with no data, completes the placement.
        answer(top, 100, null);
        assertEquals("置顶成功", toast());
        assertTrue(top.isFinishing());
    }

    @Test
    public void anotherStartDateOrPositionDropsTheEndDateOrRankChosenBefore() {
        Store.User me = signedIn("Recruiter");
        String city = "5" + System.nanoTime() % 100_000;
        Store.Position first = positionWithStatus(me, "101", city, 2);
        positionWithStatus(me, "102", city, 2);
        zhiweizhiding_Activity top = open(zhiweizhiding_Activity.class,
                new Intent().putExtra("zw_id", first.id).putExtra("zw_name", first.positionName));
        // With no rank taken in this city, all three ranks are listed.
        await(() -> top.myrecycle.getAdapter().getItemCount() == 3);
        placementDays(top, 1, 3);
        await(() -> "￥15".equals(top.text5.getText().toString()));
        choose(top.text4, 0);
        assertEquals("￥45", top.text5.getText().toString());

        // A new start day clears the end day but keeps the rank, so the total falls to ￥30 and
        // submitting asks for the end.
        click(top.text2);
        pickDate(2);
        assertEquals("请选择", top.text3.getText().toString());
        assertEquals("￥30", top.text5.getText().toString());
        click(top.findViewById(R.id.but));
        assertEquals("请选择结束时间", toast());

        click(top.text3);
        pickDate(3);
        await(() -> "￥40".equals(top.text5.getText().toString()));
        // Choosing the position again reloads the ranks and clears the chosen one: the total drops
        // from ￥40 to ￥10 and submitting asks for a rank.
        choose(top.text1, 0);
        awaitLoadingDone();
        assertEquals("请选择", top.text4.getText().toString());
        assertEquals("￥10", top.text5.getText().toString());
        click(top.findViewById(R.id.but));
        assertEquals("请选择置顶排位", toast());
    }

    @Test
    public void massMessageIsPricedAndPaidThroughTheCashier() {
        Store.User me = signedIn("Recruiter");
        String wanted = "6" + System.nanoTime() % 1_000_000;
        seeker("甲", wanted, null, null, null);
        positionWithStatus(me, wanted, "330100", 2);
        // Both positions appear in the popup, even the one with no matching seeker.
        positionWithStatus(me, "nobody" + wanted, "330100", 2);
        xiaoxiqunfa_Activity mass = open(xiaoxiqunfa_Activity.class);
        click(mass.but);
        assertEquals("请输入群发内容", toast());
        mass.ed1.setText("明天来面试");
        click(mass.text1);
        assertEquals(2, popupList(mass.text1).getCount());
        choosePopupItem(mass.text1, 1);
        choose(mass.text2, 0);
        // The price shows yuan and coins together; the cashier is then sent 100 coins with the
        // mass_messaging payment type.
        assertEquals("￥10 / 100币", mass.text3.getText().toString());
        click(mass.but);
        Intent cashier = cashier(mass);
        assertEquals("mass_messaging", cashier.getStringExtra("paymentType"));
        assertEquals(100.0, cashier.getDoubleExtra("currenyNum", 0), 0);
        answer(mass, 100, null);
        assertEquals("已发送", toast());
    }

    @Test
    public void systemMessagesArePagedNewestFirst() {
        Store.User me = signedIn("Recruiter");
        synchronized (backend.store) {
            // 25 messages for the recruiter and one for another user; the inbox shows only the
            // recruiter's, newest first, in pages of 20.
            for (int i = 0; i < 25; i++) {
                backend.store.message(me.userId, "消息" + i);
            }
            backend.store.message(user("别人").userId, "别人的");
        }
        xiaoxi_list_Activity inbox = open(xiaoxi_list_Activity.class);
        RecyclerView list = inbox.findViewById(R.id.myrecycle);
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("消息24", text(row(list, 0), R.id.text));
        // The page of a failed load-more is asked for again.
        answeredWhileDown("authc/api/message/find_message", () -> inbox.onLoadMore(null));
        // This retry asks for the same second page again, delivering the last 5 with 消息0 at the
        // end.
        inbox.onLoadMore(null);
        await(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("消息0", text(row(list, 24), R.id.text));
    }
}
