package com.calmevan.ngdj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.presenter.myPresenter;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.cacheUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Store;

/** Runs the app against one backend stand-in per test JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    @Before
    public void pointAppAtBackend() throws IOException {
        if (backend == null) {
            backend = new Backend().start();
        }
        System.setProperty(myPresenter.BASE_URL_PROPERTY, backend.baseUrl());
    }

    /** The click throttle outlives a test while the clock starts over: forget the last click. */
    @Before
    public void forgetLastClick() throws ReflectiveOperationException {
        java.lang.reflect.Field last = RAUtils.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Runs the main looper until the condition holds, while the network threads answer. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's click throttle pass, then clicks. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user of the given role, signed in on the backend and cached by the app as after a login. */
    protected static Store.User signedIn(String role) {
        Store.User user;
        synchronized (backend.store) {
            user = backend.store.newUser(String.format("139%08d", System.nanoTime() % 100_000_000));
            user.identificationKey = role;
            user.password = "secret1";
            backend.store.signIn(user);
        }
        cacheUtils.saveLoginUserBean(new Gson().fromJson(new Gson().toJson(user), loginUser.class));
        return user;
    }
}
