package com.calmevan.ngdj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import com.calmevan.ngdj.myActivity.MainActivity;
import com.calmevan.ngdj.mybean.LocationPoi;
import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.presenter.myPresenter;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.cache.PreloadManager;
import com.calmevan.ngdj.util.cacheUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Store;
import backend.Videos;

/** Runs the app against one backend stand-in per test JVM, with the helpers the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    // Dictionary ids of the backend stand-in (Jobs.NAMES).
    protected static final String WAITER = "101", COOK = "102", CLEANER = "114";
    protected static Backend backend;
    /** The media players the app made in this test, oldest first (some on the players' own threads). */
    protected final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void pointAppAtBackend() throws IOException {
        if (backend == null) {
            backend = new Backend().start();
        }
        System.setProperty(myPresenter.BASE_URL_PROPERTY, backend.baseUrl());
    }

    /**
     * Static state of the app outlives a test while the clock and the app's directories start over:
     * the click throttle forgets the last click, and the video preloader (its cache in the directory
     * of the first test that used it, its pages and paused state left by earlier tests) starts anew.
     */
    @Before
    public void forgetStaticState() throws ReflectiveOperationException {
        Field last = RAUtils.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        Field preloader = PreloadManager.class.getDeclaredField("sPreloadManager");
        preloader.setAccessible(true);
        preloader.set(null, null);
    }

    @Before
    public void recordPlayers() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    // ---- time and input

    /**
     * Runs the main looper until the condition holds, while the network threads answer. A condition
     * that throws (a row not laid out yet) is not met yet.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            Throwable failure = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException | AssertionError e) {
                failure = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time", failure);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the app's click throttle pass, then clicks. */
    protected static void click(View view) {
        idleFor(600);
        view.performClick();
        idle();
    }

    /** Robolectric draws no frames: the last two of a pager's scroll to its page run here. */
    protected static void finishScroll(ViewPager pager) {
        idleFor(1000);
        pager.computeScroll();
        pager.computeScroll();
        idleFor(100);
    }

    // ---- users and their data, put straight into the store

    protected static String newPhone() {
        return String.format("139%08d", System.nanoTime() % 100_000_000);
    }

    protected static Store.User user(String name) {
        synchronized (backend.store) {
            Store.User user = backend.store.newUser(newPhone());
            user.userName = name;
            return user;
        }
    }

    /** A user of the given role, signed in on the backend and cached by the app as after a login. */
    protected static Store.User signedIn(String role) {
        Store.User user = user(null);
        synchronized (backend.store) {
            user.identificationKey = role;
            user.password = "secret1";
        }
        signIn(user);
        return user;
    }

    /** Signs the user in on the backend and caches them in the app, as a login does. */
    protected static void signIn(Store.User user) {
        synchronized (backend.store) {
            backend.store.signIn(user);
        }
        cacheUtils.saveLoginUserBean(new Gson().fromJson(new Gson().toJson(user), loginUser.class));
    }

    /** An employer with a company of two pictures. */
    protected static Store.User employer(String name) {
        Store.User user = user(name);
        synchronized (backend.store) {
            user.identificationKey = "Recruiter";
            Store.Enterprise e = new Store.Enterprise();
            e.userId = user.userId;
            e.enterpriseName = name + "餐饮";
            e.num = "20-99人";
            e.industryValue = "餐饮";
            e.businessAddress = "中山路1号";
            e.corporateStyles.add("http://127.0.0.1:9/a.jpg");
            e.corporateStyles.add("http://127.0.0.1:9/b.jpg");
            backend.store.enterprises.put(user.userId, e);
        }
        return user;
    }

    /** An open position (status 2) of the employer under a dictionary name, in the district. */
    protected static Store.Position position(Store.User employer, String nameId, String name, String countryId) {
        synchronized (backend.store) {
            Store.Position p = new Store.Position();
            p.id = backend.store.newId();
            p.userId = employer.userId;
            p.positionId = nameId;
            p.positionName = name;
            p.minSalary = "4000";
            p.maxSalary = "6000";
            p.cityId = countryId.substring(0, 4) + "00";
            p.countryId = countryId;
            p.experienceId = "3";
            p.positionNature = 2;
            p.exhibitionTimeId = "1";
            p.status = 2;
            p.createTime = System.currentTimeMillis() + backend.store.positions.size();
            backend.store.positions.add(p);
            return p;
        }
    }

    /** A published video whose file the backend serves. */
    protected static Videos.Video publish(Store.User owner, String title, double longitude, double latitude) throws IOException {
        return Videos.publish(backend, owner, title, backend.saveFile(title + ".mp4", title.getBytes()), longitude, latitude);
    }

    // ---- screens

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app(), screen));
    }

    /** The main screen of the cached user, on the given tab, and that tab's fragment. */
    protected static <T extends Fragment> T tab(int pos, Class<T> type) {
        shadowOf(app()).grantPermissions(Defines.PERMISSION_STORAGE);
        MainActivity main = open(MainActivity.class, new Intent().putExtra("pos", pos));
        return type.cast(main.getSupportFragmentManager().getFragments().get(pos));
    }

    protected static <T extends Fragment> T fragmentOf(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next screen the activity started, which must be of the type. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = nextStarted(activity);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the activity starts once the network answers, which must be of the type. */
    protected static Intent awaitStarted(Activity activity, Class<?> type) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return started(activity, type);
    }

    protected static void forgetStarted(Activity activity) {
        while (nextStarted(activity) != null) {
        }
    }

    /** The screen the activity asks a result of, once asked, of the type and with the request code. */
    protected static IntentForResult asked(Activity activity, Class<?> type, int requestCode) {
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        assertEquals(requestCode, asked.requestCode);
        return asked;
    }

    /** Answers the activity's last request for a result, as the asked screen would. */
    protected static void answer(Activity activity, int requestCode, Intent data) {
        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
        idle();
    }

    /** A picked image as the system picker answers it: a file Uri of a real file. */
    protected static Intent picked() throws IOException {
        File file = File.createTempFile("pick", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return new Intent().setData(Uri.fromFile(file));
    }

    /** A place in Hangzhou as the place picker answers it. */
    protected static Intent pickedPlace(String district, String address, int adcode) {
        LocationPoi poi = new LocationPoi("", address, "30.27", "120.15");
        poi.setPoiProvince("浙江省");
        poi.setPoiCity("杭州市");
        poi.setDistrict(district);
        poi.setAdcode(adcode);
        return new Intent().putExtra(Defines.INTENT_CHECKED_LOCATION_POI, poi);
    }

    /** Lays the list out tall enough for all its rows, then answers the row at the adapter position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static int imageResource(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    protected DataSource playing() {
        return players.get(players.size() - 1).getDataSource();
    }

    // ---- toasts, dialogs and popups

    /** The latest toast's text: the app's own toasts and blankj's (a toast with its own text view). */
    protected static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null || !(latest.getView() instanceof ViewGroup)) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) latest.getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** Waits until no loading dialog is up: the answer has arrived. */
    protected static void awaitLoadingDone() {
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Presses a button of the latest dialog once it shows; its listener runs through the dialog's handler. */
    protected static void press(int button) {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Sets the date picker that shows (month from 0) and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, month, day);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    protected static void pickDate(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /** The list of the popup the anchor opened, once it shows. */
    protected static ListView popupList(View anchor) {
        await(() -> anchor.getTag() instanceof PopupWindow && ((PopupWindow) anchor.getTag()).isShowing());
        return (ListView) ((PopupWindow) anchor.getTag()).getContentView();
    }

    protected static void choosePopupItem(View anchor, int index) {
        ListView list = popupList(anchor);
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    // ---- device

    protected static ShadowLocationManager locations() {
        return shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
    }

    /** GPS on, its last fix at the place. */
    protected static void gpsFixAt(double latitude, double longitude) {
        locations().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        locations().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Hands the screen's location listener what the SDK sends when locating fails: no fix type, no place. */
    @SuppressWarnings("unchecked")
    protected static void failedFix(Activity screen) throws ReflectiveOperationException {
        Field client = screen.getClass().getDeclaredField("mLocationClient");
        Field listeners = LocationClient.class.getDeclaredField("listeners");
        client.setAccessible(true);
        listeners.setAccessible(true);
        ((List<BDAbstractLocationListener>) listeners.get(client.get(screen))).get(0).onReceiveLocation(new BDLocation());
    }
}
