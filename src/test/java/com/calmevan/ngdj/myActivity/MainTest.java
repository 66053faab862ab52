/*
 * Tests the main screen: the four tab fragments each role gets, the unread count on the chat tab,
 * the repeated chat login while the screen is open, the location-then-storage permission chain at
 * start, and the "me" page for recruiters and for seekers. Records are written straight into
 * backend.store under its monitor, then the screen is opened, or paused and resumed, so that it
 * loads them. mePage, rowsOpen and logsOut serve both me-page tests: mePage leaves the page on tab
 * 3 with no started screens queued, so rowsOpen can pair each click with the next started screen,
 * and logsOut comes last because it ends the session.
 */
package com.calmevan.ngdj.myActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiuzhi.wodejianli_Activity;
import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.cacheUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.Store;

public class MainTest extends AppTest {

    private static List<String> tabs(MainActivity main) {
        // Takes the simple class names of the first four fragments; limit(4) drops any further
        // fragments the manager holds.
        return main.getSupportFragmentManager().getFragments().stream().limit(4)
                .map(fragment -> fragment.getClass().getSimpleName()).collect(Collectors.toList());
    }

    /** The main screen on its "me" tab, the queue of started screens emptied. */
    static View mePage(ActivityController<MainActivity> controller) {
        MainActivity main = controller.setup().get();
        main.mTabLayout.setCurrentTab(3);
        idle();
        // Clears the screens started during setup, so a later nextStarted sees only the ones
        // started by clicks.
        forgetStarted(main);
        // Fragment index 3 is taken as the me tab, matching setCurrentTab(3).
        return main.getSupportFragmentManager().getFragments().get(3).getView();
    }

    /**
     * An interview of the two with no position. Records in the shared store are whole (ids, both
     * sides), as the backend's other screens read them.
     */
    private static void interview(Store.User employer, Store.User seeker, int status) {
        Store.Interview interview = new Store.Interview();
        // Ids come from the store's own counter, so they do not clash with records the backend
        // makes.
        interview.id = backend.store.newId();
        interview.employerId = employer.userId;
        interview.seekerId = seeker.userId;
        interview.status = status;
        backend.store.interviews.add(interview);
    }

    /** Clicks each row (id, screen's simple name, ...) and checks the screen it opens; "contact us" dials. */
    private static void rowsOpen(View page, Object... rows) {
        // The page's context is cast to Activity, which holds only while the page was inflated
        // with the activity as its context.
        Activity main = (Activity) page.getContext();
        // rows alternates an id and an expected simple name, so its length must be even. For
        // example, (R.id.fwxy, "webviewActivity") clicks fwxy and compares the text after the last
        // '.' of the started class name.
        for (int i = 0; i < rows.length; i += 2) {
            click(page.findViewById((Integer) rows[i]));
            String opened = nextStarted(main).getComponent().getClassName();
            assertEquals(rows[i + 1], opened.substring(opened.lastIndexOf('.') + 1));
        }
        // The contact row is checked by its action instead of a class, because it starts a dial
        // intent.
        click(page.findViewById(R.id.lianxiwomen));
        assertEquals(Intent.ACTION_DIAL, nextStarted(main).getAction());
    }

    /** Logout asks first: cancel keeps the user; confirm clears it and opens the login screen. */
    private static void logsOut(View page) {
        click(page.findViewById(R.id.login_out));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cacheUtils.getLoginUserBean() != null);
        click(page.findViewById(R.id.login_out));
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(cacheUtils.getLoginUserBean());
        Activity main = (Activity) page.getContext();
        assertTrue(main.isFinishing());
        started(main, loginActivity.class);
    }

    @Test
    public void tabsFollowTheRoleAndTabTwoShowsTheUnreadCount() {
        Store.User seeker = signedIn("JobSeekers");
        Store.User friend = signedIn("Recruiter");
        V2TIMManager im = V2TIMManager.getInstance();
        // The recruiter friend logs into the IM and sends one text to the seeker before the
        // seeker's screen opens, which gives one unread message; both callbacks ignore the
        // outcome.
        im.login(friend.userId, friend.userSgn, new V2TIMCallback() {
            public void onSuccess() {
                im.sendC2CTextMessage("你好", seeker.userId, new V2TIMValueCallback<V2TIMMessage>() {
                    public void onSuccess(V2TIMMessage message) {
                    }

                    public void onError(int code, String desc) {
                    }
                });
            }

            public void onError(int code, String desc) {
            }
        });
        idle();
        // The friend was signed in last, so this main screen gets the recruiter's tabs.
        MainActivity recruiter = open(MainActivity.class);
        assertEquals(Arrays.asList("renyuan_list_Fragment", "caiyi_fragment", "liaotian_fragment", "wode_fragment"), tabs(recruiter));

        signIn(seeker);
        MainActivity main = open(MainActivity.class);
        assertEquals(Arrays.asList("zhiwei_list_fragment", "caiyi_fragment", "liaotian_fragment",
                "wode_qiuzhi_fragment"), tabs(main));
        // The count is only read once the IM login has moved to the seeker.
        await(() -> seeker.userId.equals(im.getLoginUser()));
        assertEquals(View.VISIBLE, main.mTabLayout.getMsgView(2).getVisibility());
        // "1" is the single message sent above.
        assertEquals("1", main.mTabLayout.getMsgView(2).getText().toString());
        // Turning the device makes the tabs and the job pages anew.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh controller waits until the first tab holds one child fragment; recreate() must
        // then rebuild the same four tab classes.
        await(() -> turned.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size() == 1);
        assertEquals(tabs(main), tabs(turned.recreate().get()));

        // With the cached user cleared, the main screen finishes and hands over to the login
        // screen.
        cacheUtils.loginOut();
        MainActivity nobody = open(MainActivity.class);
        assertTrue(nobody.isFinishing());
        started(nobody, loginActivity.class);
    }

    @Test
    public void aFailingChatLoginIsTriedAgainAfterAPauseWhileTheScreenIsOpen() {
        Store.User user = signedIn("JobSeekers");
        loginUser cached = cacheUtils.getLoginUserBean();
        // A copy holding only the token is cached, so the first chat login starts without the chat
        // id.
        loginUser noChatId = new Gson().fromJson("{\"token\":\"" + cached.getToken() + "\"}", loginUser.class);
        cacheUtils.saveLoginUserBean(noChatId);
        // The chat id is back before the first attempt fails, so a retry at once would end the loop.
        new Handler(Looper.getMainLooper()).post(() -> cacheUtils.saveLoginUserBean(cached));
        open(MainActivity.class);
        // Log lines tagged 测试 are counted as attempts: there are none right after opening, and one
        // after 3 s, when the retry with the restored id succeeds.
        assertEquals(0, ShadowLog.getLogsForTag("测试").size());
        idleFor(3000);
        assertEquals(1, ShadowLog.getLogsForTag("测试").size());
        // The IM ends up logged in as the signed-in user.
        assertEquals(user.userId, V2TIMManager.getInstance().getLoginUser());

        // With the id gone again and the screen finished at once, 10 s of idle time must add
        // exactly one more log line.
        cacheUtils.saveLoginUserBean(noChatId);
        open(MainActivity.class).finish();
        idleFor(10_000);
        assertEquals(2, ShadowLog.getLogsForTag("测试").size()); // the attempt due when it closed, none after
    }

    @Test
    public void locationOffAsksToTurnItOnThenStoragePermissionThenOneFix() {
        signedIn("JobSeekers");
        // With both providers off, the screen shows a dialog at start; its positive button sends
        // the user to the location settings for a result.
        locations().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations().setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = open(MainActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        gpsFixAt(30.5, 114.3);
        // A position is placed before the settings result comes back OK, and the screen then asks
        // for the storage permissions.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(Defines.PERMISSION_STORAGE),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so this reports every storage
        // permission as granted.
        main.onRequestPermissionsResult(10002, Defines.PERMISSION_STORAGE, new int[Defines.PERMISSION_STORAGE.length]);
        // The location is filled in later; only the latitude is awaited, and the longitude is
        // compared within 1e-9.
        await(() -> main.location.getLatitude() == 30.5);
        assertEquals(114.3, main.location.getLongitude(), 1e-9);

        int[] denied = new int[Defines.PERMISSION_STORAGE.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Answering again with every entry denied shows the warning toast instead.
        main.onRequestPermissionsResult(10002, Defines.PERMISSION_STORAGE, denied);
        assertEquals("禁止了所需权限,部分功能可能无法使用", toast());
    }

    @Test
    public void recruiterMePageShowsCountsCertificationAndMembership() {
        Store.User user = signedIn("Recruiter");
        Store.User seeker = user("求职者");
        // The edits are made while holding the store's monitor, so they do not interleave with
        // other code that synchronizes on it.
        synchronized (backend.store) {
            user.userName = "王老板";
            user.currency = 88;
            // Membership runs one day (86,400,000 ms) past now, so the vip mark shows.
            user.memberUntil = System.currentTimeMillis() + 86_400_000L;
            interview(user, seeker, 1);
            interview(user, seeker, 1);
            Store.Favourite favourite = new Store.Favourite();
            favourite.id = backend.store.newId();
            favourite.userId = user.userId;
            favourite.type = "1";
            favourite.dataId = seeker.userId;
            backend.store.favourites.add(favourite);
            // Three deliveries to this employer; together with two interviews, one favourite and
            // currency 88, they give the expected counts.
            for (int i = 0; i < 3; i++) {
                Store.Delivery delivery = new Store.Delivery();
                delivery.id = backend.store.newId();
                delivery.employerId = user.userId;
                delivery.seekerId = seeker.userId;
                backend.store.deliveries.add(delivery);
            }
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        View page = mePage(controller);
        await(() -> "王老板".equals(text(page, R.id.name)));
        assertEquals("ID:" + user.userId, text(page, R.id.myid));
        // num1 to num4 read 2 interviews, 1 favourite, 3 deliveries and 88 currency.
        assertEquals(Arrays.asList("2", "1", "3", "88"), Arrays.asList(text(page, R.id.num1), text(page, R.id.num2),
                text(page, R.id.num3), text(page, R.id.num4)));
        assertEquals("(未认证)", text(page, R.id.renzheng));
        assertEquals(View.VISIBLE, page.findViewById(R.id.vip).getVisibility());
        // While the recruiter is uncertified, job management only shows a toast and starts
        // nothing.
        click(page.findViewById(R.id.zhiweiguanli));
        assertEquals("请先认证或等待认证审核", toast());
        assertNull(nextStarted(controller.get()));

        synchronized (backend.store) {
            user.isCertified = 1;
            user.authenticationType = "Enterprise";
            user.memberUntil = 0;
        }
        // Certified as Enterprise with membership at 0, the pause and resume reload the page: the
        // label reads (已认证-企业) and the vip mark is gone.
        controller.pause().resume();
        await(() -> "(已认证-企业)".equals(text(page, R.id.renzheng)));
        assertEquals(View.GONE, page.findViewById(R.id.vip).getVisibility());
        // Each id is paired with the simple name of the screen it must start; the three agreement
        // and about rows all open webviewActivity.
        rowsOpen(page, R.id.zhiweiguanli, "zhiweiguanli_Activity", R.id.line1, "gerenxinxiActivity",
                R.id.line_1, "qiyedaimianshiActivity", R.id.line_2, "qiyeshoucangActivity",
                R.id.line_3, "jianli_List_Activity", R.id.line_4, "changbiActivity",
                R.id.qiye_line, "qiyexinxiActivity", R.id.renzheng_line, "renzhengxuanzeActivity",
                R.id.zhiweizhiding, "zhiweizhiding_Activity", R.id.qfxx, "xiaoxiqunfa_Activity",
                R.id.shipin_line, "wodeshipin", R.id.tuiguang, "tuiguang_activity", R.id.fapiao, "fapiao_activity",
                R.id.huiyuan, "huiyuan_Activity", R.id.fankui, "fankui_Activity", R.id.shenfen, "shenfenActivity",
                R.id.fwxy, "webviewActivity", R.id.ysxy, "webviewActivity", R.id.guanyu, "webviewActivity");
        // Logout is checked last, since it clears the cached user.
        logsOut(page);
    }

    @Test
    public void seekerMePageAsksForANameBeforeTheResume() {
        Store.User user = signedIn("JobSeekers");
        synchronized (backend.store) {
            // One interview with this user on the seeker side gives num1 "1"; with no favourites,
            // num2 stays "0".
            interview(user("老板"), user, 1);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        View page = mePage(controller);
        await(() -> ("ID:" + user.userId).equals(text(page, R.id.myid)));
        assertEquals("1", text(page, R.id.num1));
        assertEquals("0", text(page, R.id.num2));
        // With no name set, the résumé row shows a toast and opens the personal info screen
        // instead.
        click(page.findViewById(R.id.jianli_line));
        assertEquals("请设置真实姓名", toast());
        started(controller.get(), gerenxinxiActivity.class);

        synchronized (backend.store) {
            user.userName = "小李";
        }
        // After the name is set and the page reloaded, the résumé screen opens and gets the name
        // as its username extra.
        controller.pause().resume();
        await(() -> "小李".equals(text(page, R.id.name)));
        click(page.findViewById(R.id.jianli_line));
        Intent resume = started(controller.get(), wodejianli_Activity.class);
        assertEquals("小李", resume.getStringExtra("username"));
        // The seeker's page has fewer rows than the recruiter's, with seeker screens for
        // interviews, favourites and job intent.
        rowsOpen(page, R.id.line1, "gerenxinxiActivity", R.id.line_1, "qiuzhidaimianshiActivity",
                R.id.line_2, "qiuzhishoucangActivity", R.id.qiuzhiyixiang, "qiuzhiyixiang_Activity",
                R.id.shipin_line, "wodeshipin", R.id.tuiguang, "tuiguang_activity", R.id.shenfen, "shenfenActivity",
                R.id.fankui, "fankui_Activity", R.id.fwxy, "webviewActivity", R.id.ysxy, "webviewActivity",
                R.id.guanyu, "webviewActivity");
        logsOut(page);
    }
}
