/*
 * Drives the app's start flow in one test. It starts the local Backend, puts its address into a
 * system property, opens the launcher activity from the manifest, and then follows each activity
 * the current one starts, stopping at the first screen that starts none. On every screen it first
 * accepts a showing alert dialog, then prints the visible texts and saves a PNG. On the carousel
 * it jumps to the last page and presses its button. main runs the same test outside a build tool
 * and exits with 0 or 1.
 */
package com.calmevan.ngdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calmevan.ngdj.myActivity.qidongyeActivity;
import com.calmevan.ngdj.presenter.myPresenter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Starts the app the way a phone would: the backend stand-in on this machine, App from the
 * manifest, the manifest's launcher activity, then the start flow (consent, carousel, login).
 * Each screen it reaches is printed with its texts and saved as target/screens/N-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Numbers the printed headers and the PNG file names, starting from 1.
     */
    private int shot;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException, ClassNotFoundException {
        Backend backend = new Backend().start();
        // Set before the launcher screen is built, so the property is already in place when that
        // screen is created.
        System.setProperty(myPresenter.BASE_URL_PROPERTY, backend.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity screen = open(launch);
        while (screen != null) {
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog that is still showing gets accepted; the latest dialog may be a closed
            // one left by an earlier screen.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                show(screen.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                settle();
            }
            show(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            if (screen instanceof qidongyeActivity) {
                ViewPager pages = find(screen.getWindow().getDecorView(), ViewPager.class).get(0);
                // Jumps without smooth scrolling, so the saved picture shows the last page, the
                // one with the button, even though Robolectric draws no frames.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
                settle();
                show("qidongyeActivity-last", screen.getWindow().getDecorView());
                screen.findViewById(R.id.but).performClick();
            }
            // getNextStartedActivity consumes the intent, and only the first activity a screen
            // started is followed.
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = next == null ? null : open(next);
        }
        backend.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent's component name, so only intents that name their
        // component can be followed.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the network answer and the delayed steps (the splash waits 1.5 s) run. */
    private static void settle() {
        // 30 rounds of 100 ms move the looper clock 3 s ahead, past the splash's 1.5 s wait, while
        // the 20 ms real sleeps, 600 ms in all, give network threads time to answer.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void show(String name, View root) throws IOException {
        shot++;
        System.out.println("== Screen " + shot + ": " + name);
        for (TextView text : find(root, TextView.class)) {
            if (text.isShown() && text.getText().length() > 0) {
                System.out.println("   " + text.getText());
            }
        }
        // A view that was never laid out has width 0, which createBitmap rejects, so it is
        // measured 720 px wide and at most 1280 px tall first.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + shot + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file.getPath());
    }

    /**
     * Walks depth first, parent before children, so texts print in view tree order.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
