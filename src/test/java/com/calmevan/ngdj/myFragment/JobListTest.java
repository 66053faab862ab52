/*
 * Tests drive the job-list tab (zhiwei_list_fragment) against the in-process backend store: each
 * test puts positions, intentions or a résumé straight into the store, opens tab 0 of the main
 * screen and polls until the pages show the expected positions. Before each test the store's
 * positions are emptied, and an employer who posts positions and a signed-in seeker whose
 * intentions decide the tabs are made. The helpers page and shows both wait with await, so a list
 * that is still loading is retried rather than failed.
 */
package com.calmevan.ngdj.myFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.MainActivity;
import com.calmevan.ngdj.myActivity.qiuzhi.zhiwei_xiangxi;
import com.calmevan.ngdj.myActivity.qiye.xuanzezhiwei_Activity;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

public class JobListTest extends AppTest {
    private Store.User boss;
    private Store.User seeker;

    @Before
    public void onlyThisTestsPositions() {
        // The list shows every open position of the shared backend.
        synchronized (backend.store) {
            // The list shows all open positions in the store, so ones left by earlier tests would
            // enter every expected list; the clear holds the store's monitor so it doesn't
            // interleave with code that synchronizes on it.
            backend.store.positions.clear();
        }
        boss = employer("王老板");
        seeker = signedIn("JobSeekers");
    }

    private static zhiwei_list_fragment2 page(zhiwei_list_fragment jobs, int index) {
        // Waits until the pager adapter has a page at index and that page's own list adapter
        // exists; reading getPages() before that would fail on a missing page or a null adapter.
        await(() -> jobs.adapter != null && jobs.adapter.getCount() > index && jobs.adapter.getPages().get(index).adapter != null);
        return jobs.adapter.getPages().get(index);
    }

    /** Waits until the page lists exactly these positions, in this order. */
    private static void shows(zhiwei_list_fragment2 page, Store.Position... positions) {
        // Ids are compared as whole lists, so a missing, extra or reordered row keeps the wait
        // going until await gives up.
        List<String> expected = new ArrayList<>();
        for (Store.Position p : positions) {
            expected.add(p.id);
        }
        await(() -> {
            List<String> ids = new ArrayList<>();
            for (zhiwei_Bean bean : page.adapter.getData()) {
                ids.add(bean.getId());
            }
            return ids.equals(expected);
        });
    }

    /**
     * Writes an intention for the seeker directly into the store; nameId is the position kind,
     * such as COOK or WAITER, that the fragment turns into a tab titled name.
     */
    private void intention(String nameId, String name) {
        Store.Intention i = new Store.Intention();
        i.id = backend.store.newId();
        i.userId = seeker.userId;
        i.positionId = nameId;
        i.posttionName = name;
        backend.store.intentions.add(i);
    }

    @Test
    public void oneTabPerIntentionPagesThroughTheOpenPositions() {
        Store.Position[] cooks = new Store.Position[12];
        for (int i = 0; i < 12; i++) {
            // Filled back to front, so cooks[0] is the last one created; for the list's
            // newest-first order cooks is then exactly the expected order.
            cooks[11 - i] = position(boss, COOK, "厨师", "110105");
        }
        // Never in an expected list below: a position with status 3 stays out of the list.
        position(boss, WAITER, "服务员", "110108").status = 3;
        zhiwei_list_fragment jobs = tab(0, zhiwei_list_fragment.class);
        zhiwei_list_fragment2 page = page(jobs, 0);
        assertEquals("推荐", jobs.tab_layout.getTabAt(0).getText());
        // Only 10 of the 12 come on the first page, cooks[0] to cooks[9]; one load-more adds the
        // last 2, and a third load finds nothing and shows the toast.
        shows(page, Arrays.copyOf(cooks, 10));
        page.onLoadMore(page.mSwiperefreshlayout);
        shows(page, cooks);
        page.onLoadMore(page.mSwiperefreshlayout);
        assertEquals("没有更多了", toast());
        click(page.myrecycle.getChildAt(0));
        assertEquals(cooks[0].id, started(jobs.requireActivity(), zhiwei_xiangxi.class).getStringExtra("id"));

        // The intention screens post an event when the intentions change: the tabs follow.
        intention(WAITER, "服务员");
        intention(COOK, "厨师");
        Store.Position waiter = position(boss, WAITER, "服务员", "110108");
        // An empty String on the default EventBus is enough to make the fragment reload its tabs
        // from the store.
        EventBus.getDefault().post("");
        await(() -> jobs.tab_layout.getTabCount() == 2 && "服务员".equals(jobs.tab_layout.getTabAt(0).getText()));
        assertEquals("厨师", jobs.tab_layout.getTabAt(1).getText());
        // The 服务员 tab lists only the waiter just created, since the earlier waiter has status 3.
        shows(page(jobs, 0), waiter);

        // With the intentions gone, the one tab left recommends nothing, as on a first start: the
        // cooks of the résumé don't come first.
        backend.store.intentions.removeIf(i -> seeker.userId.equals(i.userId));
        Store.Resume resume = new Store.Resume();
        resume.userId = seeker.userId;
        resume.positionId = COOK;
        backend.store.resumes.put(seeker.userId, resume);
        EventBus.getDefault().post("");
        await(() -> jobs.tab_layout.getTabCount() == 1 && "推荐".equals(jobs.tab_layout.getTabAt(0).getText()));
        Store.Position[] newest = new Store.Position[10];
        newest[0] = waiter;
        // The expected first page is the new waiter, newest of all, followed by cooks[0] to
        // cooks[8]; the résumé's COOK does not move the cooks ahead.
        System.arraycopy(cooks, 0, newest, 1, 9);
        shows(page(jobs, 0), newest);
    }

    @Test
    public void filtersNarrowAndOrderTheList() {
        Store.Position near = position(boss, COOK, "厨师", "110105");
        near.latitude = "39.92";
        near.longitude = "116.46";
        near.topRankingId = "1";
        near.topStart = System.currentTimeMillis() - 1000;
        // Pinned for a window that opened a second ago and lasts 86 400 000 ms, one day, so near
        // is pinned now.
        near.topEnd = near.topStart + 86_400_000;
        Store.Position far = position(boss, COOK, "厨师", "110108");
        far.latitude = "39.96";
        far.longitude = "116.30";
        Store.Position temporary = position(boss, WAITER, "服务员", "320102");
        temporary.positionNature = 1;
        zhiwei_list_fragment2 page = page(tab(0, zhiwei_list_fragment.class), 0);
        // Pinned first, then newest first; 智能排序 is newest first.
        shows(page, near, temporary, far);
        // text3 drops the pin and gives plain newest-first order: temporary, created last, then
        // far, then near.
        click(page.text3);
        shows(page, temporary, far, near);
        BDLocation here = new BDLocation();
        here.setLatitude(39.93);
        here.setLongitude(116.45);
        ((MainActivity) page.requireActivity()).location = here;
        // From (39.93, 116.45) near is about 1.4 km away and far about 13 km; temporary, with no
        // coordinates set, comes after both.
        click(page.text2);
        shows(page, near, far, temporary);
        // text4 keeps only positions with positionNature 1, here just temporary.
        click(page.text4);
        shows(page, temporary);
        click(page.text1);
        shows(page, near, temporary, far);

        click(page.text6);
        assertEquals("请先选择城市", toast());
        click(page.text5);
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("北京市", page.text5.getText().toString());
        // With 北京市 chosen the area code 320102 drops out, leaving the two positions coded 110105
        // and 110108.
        shows(page, near, far);
        click(page.text6);
        choosePopupItem(page.text6, 2);
        assertEquals("朝阳区", page.text6.getText().toString());
        // 朝阳区, item 2 of the popup, keeps only near, the one with code 110105.
        shows(page, near);
    }

    @Test
    public void aPickedPositionGetsItsOwnTabOrSelectsIt() {
        intention(COOK, "厨师");
        Store.Position waiter = position(boss, WAITER, "服务员", "110105");
        position(boss, COOK, "厨师", "110105");
        zhiwei_list_fragment jobs = tab(0, zhiwei_list_fragment.class);
        Activity main = jobs.requireActivity();
        page(jobs, 0);
        for (String[] picked : new String[][]{{WAITER, "服务员"}, {COOK, "厨师"}}) {
            click(main.findViewById(R.id.selectzw));
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(xuanzezhiwei_Activity.class.getName(), pick.getComponent().getClassName());
            zhiwei_chaxun_bean bean = new zhiwei_chaxun_bean();
            bean.setId(picked[0]);
            bean.setPositionName(picked[1]);
            // The picker's result carries the chosen position as the extra "da"; a kind not yet a
            // tab is appended and selected, a kind already a tab is only selected, so the count
            // stays 2.
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("da", bean));
            await(() -> jobs.tab_layout.getTabCount() == 2
                    && picked[1].equals(jobs.tab_layout.getTabAt(jobs.frag_page.getCurrentItem()).getText()));
        }
        // The picked waiter tab was appended after the intention's 厨师 tab, so it is page 1.
        shows(page(jobs, 1), waiter);
    }

    @Test
    public void aPositionPickedWhenTheIntentionsFailedGetsATab() {
        Store.Position waiter = position(boss, WAITER, "服务员", "110105");
        // Marking the intention endpoint as down makes that request fail; the finally block clears
        // it so later tests see a working backend.
        backend.down.add("authc/c/position/select_job_intention");
        try {
            zhiwei_list_fragment jobs = tab(0, zhiwei_list_fragment.class);
            Activity main = jobs.requireActivity();
            awaitLoadingDone();
            click(main.findViewById(R.id.selectzw));
            zhiwei_chaxun_bean bean = new zhiwei_chaxun_bean();
            bean.setId(WAITER);
            bean.setPositionName("服务员");
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("da", bean));
            // With no intention tabs loaded, the picked position's tab is the first one.
            shows(page(jobs, 0), waiter);
            assertEquals("服务员", jobs.tab_layout.getTabAt(0).getText());
        } finally {
            backend.down.remove("authc/c/position/select_job_intention");
        }
    }
}
