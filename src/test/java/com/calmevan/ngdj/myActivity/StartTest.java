/*
 * Robolectric tests of the launch path: the welcome screen asks for consent on a first start and
 * moves on to the qidongyeActivity carousel, or closes if consent is refused. On later starts it
 * shows a splash image and then the login screen. A deep link decides between login and a user
 * detail screen. The cacheUtils flags carry state from one screen to the next, and backend.down
 * makes chosen endpoints fail until it is cleared.
 */
package com.calmevan.ngdj.myActivity;

import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calmevan.ngdj.myActivity.qiye.renyuan_xiangxi_Activity;
import com.calmevan.ngdj.util.cacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    @Test
    public void firstStartAsksForConsentAndGoesToTheCarousel() {
        welcome splash = open(welcome.class);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // While the dialog is unanswered, nothing may be started yet.
        assertNull(nextStarted(splash));

        press(DialogInterface.BUTTON_POSITIVE);
        started(splash, qidongyeActivity.class);
        // Accepting stores the consent flag, which the later-start test sets directly to skip the
        // dialog.
        assertTrue(cacheUtils.getShowXy());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        welcome splash = open(welcome.class);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
        // Refusing must leave the flag false, so the next launch asks again.
        assertFalse(cacheUtils.getShowXy());
    }

    @Test
    public void laterStartShowsTheSplashImageThenTheLoginScreen() {
        cacheUtils.setShowXy(true);
        // Both flags together stand for a user who has agreed and has already seen the carousel;
        // opening the carousel sets getbiaoji, as the carousel test checks.
        cacheUtils.setbiaoji(true);
        welcome splash = open(welcome.class);
        // The layout's logo shows until the answer asks for the splash image (a request in the view's tag).
        await(() -> splash.img1.getTag(R.id.glide_custom_view_target_tag) != null);
        assertNull(nextStarted(splash));
        // The login screen appears only after the clock moves on, which is why the previous line
        // finds nothing started.
        idleFor(1500);
        started(splash, loginActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void deepLinksOpenTheDetailForAUserAndTheLoginOtherwise() {
        // A pid alone, with nobody signed in, still leads to the login screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ngdj://open?pid=42"));
        welcome splash = open(welcome.class, link);
        await(() -> splash.isFinishing());
        started(splash, loginActivity.class);

        signedIn("Recruiter");
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("ngdj://open?userId=7&pid=42"));
        welcome again = open(welcome.class, link);
        await(() -> again.isFinishing());
        // With a signed-in user and a userId, two starts are expected in this order: the detail
        // screen carrying userId "7", then MainActivity.
        assertEquals("7", started(again, renyuan_xiangxi_Activity.class).getStringExtra("userId"));
        started(again, MainActivity.class);
    }

    @Test
    public void aLinkNamingNeitherStartsAsUsualAndWaitsForConsent() {
        // The link has neither pid nor userId.
        welcome splash = open(welcome.class, new Intent(Intent.ACTION_VIEW, Uri.parse("ngdj://open")));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(splash.isFinishing()); // closing would take the consent dialog with it
        press(DialogInterface.BUTTON_POSITIVE);
        started(splash, qidongyeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void carouselLeadsToTheLoginScreenFromItsLastPage() {
        qidongyeActivity carousel = open(qidongyeActivity.class);
        assertTrue(cacheUtils.getbiaoji());
        ViewPager pages = findPager(carousel.banner);
        // The button stays hidden until the last of the three pages is shown.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        assertEquals(View.GONE, carousel.but.getVisibility());

        // Index 2 is the last of the three pages; without smooth scrolling, one idle() settles it.
        pages.setCurrentItem(2, false);
        idle();
        assertEquals(View.VISIBLE, carousel.but.getVisibility());
        click(carousel.but);
        started(carousel, loginActivity.class);
    }

    @Test
    public void carouselThatFailsToLoadGoesToTheLoginScreen() {
        // Requests to this path fail, and clearing in finally keeps the failure from reaching
        // other tests that share the backend.
        backend.down.add("pub/api/user/find_run");
        try {
            qidongyeActivity carousel = open(qidongyeActivity.class);
            await(carousel::isFinishing);
            started(carousel, loginActivity.class);
        } finally {
            backend.down.clear();
        }
    }

    /**
     * Depth-first search that returns the first ViewPager in the view tree, or null when there is
     * none, because the banner keeps its pager inside child views.
     */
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
