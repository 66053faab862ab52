package com.calmevan.ngdj.myActivity;

import com.calmevan.ngdj.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calmevan.ngdj.myActivity.qiuzhi.zhiwei_xiangxi;
import com.calmevan.ngdj.myActivity.qiye.renyuan_xiangxi_Activity;
import com.calmevan.ngdj.util.cacheUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class StartTest extends AppTest {

    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForConsentAndGoesToTheCarousel() {
        welcome splash = Robolectric.buildActivity(welcome.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(next(splash));

        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(qidongyeActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(cacheUtils.getShowXy());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        welcome splash = Robolectric.buildActivity(welcome.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
        assertFalse(cacheUtils.getShowXy());
    }

    @Test
    public void laterStartShowsTheSplashImageThenTheLoginScreen() {
        cacheUtils.setShowXy(true);
        cacheUtils.setbiaoji(true);
        welcome splash = Robolectric.buildActivity(welcome.class).setup().get();
        await(() -> splash.img1.getDrawable() != null);
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(loginActivity.class.getName(), next(splash).getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void deepLinksOpenTheDetailForAUserAndTheLoginOtherwise() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ngdj://open?pid=42"));
        welcome splash = Robolectric.buildActivity(welcome.class, link).setup().get();
        await(() -> splash.isFinishing());
        assertEquals(loginActivity.class.getName(), next(splash).getComponent().getClassName());

        signedIn("Recruiter");
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("ngdj://open?userId=7&pid=42"));
        welcome again = Robolectric.buildActivity(welcome.class, link).setup().get();
        await(() -> again.isFinishing());
        Intent detail = next(again);
        assertEquals(renyuan_xiangxi_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("userId"));
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void carouselLeadsToTheLoginScreenFromItsLastPage() {
        qidongyeActivity carousel = Robolectric.buildActivity(qidongyeActivity.class).setup().get();
        assertTrue(cacheUtils.getbiaoji());
        ViewPager pages = findPager(carousel.banner);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        assertEquals(View.GONE, carousel.but.getVisibility());

        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, carousel.but.getVisibility());
        click(carousel.but);
        assertEquals(loginActivity.class.getName(), next(carousel).getComponent().getClassName());
    }

    @Test
    public void carouselThatFailsToLoadGoesToTheLoginScreen() {
        backend.down.add("pub/api/user/find_run");
        try {
            qidongyeActivity carousel = Robolectric.buildActivity(qidongyeActivity.class).setup().get();
            await(carousel::isFinishing);
            assertEquals(loginActivity.class.getName(), next(carousel).getComponent().getClassName());
        } finally {
            backend.down.clear();
        }
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
