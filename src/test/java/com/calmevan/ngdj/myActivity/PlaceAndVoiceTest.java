/*
 * Covers the place picker and the voice-clip screens. Before each step, the geocoder shadow is
 * loaded with the one address the next lookup should return, and permission requests are answered
 * by hand through answerPermission. The place tests check the map centre, the province and city
 * label, and the LocationPoi result. The voice tests read AudioManage's private recorder by
 * reflection to follow its state while the button is held, released, or the screen is destroyed;
 * the last test plays a position's clip through a shadowed MediaPlayer.
 */
package com.calmevan.ngdj.myActivity;

import com.calmevan.ngdj.AppTest;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.audioplayer.AudioManage;
import com.calmevan.ngdj.myActivity.qiye.zhiwei_xiangxi_Activity;
import com.calmevan.ngdj.mybean.LocationPoi;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.util.Defines;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.Locale;

public class PlaceAndVoiceTest extends AppTest {

    // ---- place picker

    /** What the geocoder answers next, both ways. */
    private static void geocoderFinds(String province, String city, String district, String line, double lat, double lng) {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        a.setAddressLine(0, line);
        a.setLatitude(lat);
        a.setLongitude(lng);
        // A single address is queued, and a later call replaces it, so each step sets its answer
        // before starting a lookup.
        shadowOf(SDKInitializer.getGeocoder()).setFromLocation(Collections.singletonList(a));
    }

    private static Location_Search openPicker() {
        return open(Location_Search.class, new Intent().putExtra("titlename", "选择岗位所在地"));
    }

    private static void answerPermission(Activity screen, int code, String permission, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(code, asked.requestCode);
        assertEquals(permission, asked.requestedPermissions[0]);
        // Granting through the app shadow too makes later permission checks agree with the answer.
        if (result == PERMISSION_GRANTED) {
            shadowOf(app()).grantPermissions(permission);
        }
        // The screen's handler is called directly with the single permission and its result.
        screen.onRequestPermissionsResult(code, new String[]{permission}, new int[]{result});
        idle();
    }

    /** Confirms the picker's province dialog as preset, then the city at cityIndex. */
    private static void pickCity(int cityIndex) {
        press(DialogInterface.BUTTON_POSITIVE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().setItemChecked(cityIndex, true);
        // The city dialog is confirmed only after the item is checked, so cityIndex must exist in
        // the preset province's list.
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static LatLng centre(Location_Search screen) {
        // The map status target is the point the map is centred on.
        return screen.mymapview.getMap().getMapStatus().target;
    }

    @Test
    public void pickingAPlaceCentresOnTheDeviceAndReturnsThePlaceWithItsCodes() {
        gpsFixAt(32.06, 118.78);
        geocoderFinds("江苏省", "南京市", "鼓楼区", "江苏省南京市鼓楼区中山北路1号", 32.06, 118.78);
        Location_Search screen = openPicker();
        // The location permission must be asked with request code 10001 before anything is
        // located.
        answerPermission(screen, 10001, ACCESS_FINE_LOCATION, PERMISSION_GRANTED);
        // The address label is filled once the device position has been reverse geocoded.
        await(() -> "江苏省南京市鼓楼区中山北路1号".equals(screen.address.getText().toString()));
        assertEquals(32.06, centre(screen).latitude, 1e-9);
        assertEquals(118.78, centre(screen).longitude, 1e-9);
        // The label joins the province and the city with a comma.
        assertEquals("江苏省,南京市", screen.shengshi.getText().toString());

        // the city picker moves the map to the picked city
        geocoderFinds("江苏省", "苏州市", "姑苏区", "江苏省苏州市姑苏区人民路", 31.30, 120.60);
        click(screen.shengshi);
        // Index 1 in the preset province's city list is the one the geocoder answer above names.
        pickCity(1);
        await(() -> "江苏省,苏州市".equals(screen.shengshi.getText().toString()));
        assertEquals(31.30, centre(screen).latitude, 1e-9);

        // a keyword is searched in that city
        geocoderFinds("江苏省", "苏州市", "姑苏区", "江苏省苏州市姑苏区观前街", 31.31, 120.62);
        screen.sousuo_key.setText("观前街");
        click(screen.sousuo);
        // The keyword is looked up in the chosen city; the loading dialog must be closed
        // afterwards.
        await(() -> "江苏省苏州市姑苏区观前街".equals(screen.address.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(screen.titlebar.getChildAt(2)); // 确定
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        LocationPoi poi = (LocationPoi) shadowOf(screen).getResultIntent().getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
        assertEquals("江苏省苏州市姑苏区观前街", poi.getPoiAddress());
        assertEquals("江苏省", poi.getPoiProvince());
        assertEquals("苏州市", poi.getPoiCity());
        assertEquals("姑苏区", poi.getDistrict());
        // The coordinates come back as strings, 31.31 and 120.62, taken from the last geocoder
        // answer.
        assertEquals("31.31", poi.getPoiLatitude());
        assertEquals("120.62", poi.getPoiLongitude());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedFixIsPassedOverAndLocatingGoesOn() throws ReflectiveOperationException {
        locations().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION);
        Location_Search screen = openPicker(); // no fix known yet
        // The failed reading must be passed over without placing anything on the map.
        failedFix(screen);
        assertNull(screen.mymapview.getMap().getLocationData());

        gpsFixAt(32.06, 118.78);
        geocoderFinds("江苏省", "南京市", "鼓楼区", "江苏省南京市鼓楼区中山北路1号", 32.06, 118.78);
        // 3 s of idle time lets locating run on and pick up the position placed afterwards.
        idleFor(3000);
        await(() -> "江苏省,南京市".equals(screen.shengshi.getText().toString()));
        assertEquals(32.06, centre(screen).latitude, 1e-9);
    }

    @Test
    public void withGpsOffItAsksToTurnItOnAndARefusedPermissionClosesTheScreen() {
        locations().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations().setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location_Search screen = openPicker();
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS未开启", shadowOf(gps).getTitle().toString());
        // No permission is asked for while the GPS dialog is up.
        assertNull(shadowOf(screen).getLastRequestedPermission());

        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        // back from the settings with GPS on: now the permission is asked for, and refused
        locations().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The settings screen comes back with a cancel code, yet only the provider state counts:
        // the permission request follows.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        answerPermission(screen, 10001, ACCESS_FINE_LOCATION, PERMISSION_DENIED);
        // Refusing the permission shows a toast and closes the picker.
        assertEquals("禁止了定位权限，会导致定位功能不可用", toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchingNeedsACityAndAKeyword() {
        locations().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION);
        Location_Search screen = openPicker(); // no fix known: no city yet
        // Without a city, searching shows a toast and opens the province dialog.
        click(screen.sousuo);
        assertEquals("请选择省市", toast());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());

        geocoderFinds("北京市", "北京市", "海淀区", "北京市海淀区中关村大街1号", 39.98, 116.31);
        pickCity(0);
        await(() -> "北京市,北京市".equals(screen.shengshi.getText().toString()));
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen.sousuo);
        assertEquals("请输入搜索内容", toast());
        assertSame(before, ShadowDialog.getLatestDialog()); // no search (and no loading) started
    }

    // ---- voice clips

    private static MediaRecorder recorder() throws ReflectiveOperationException {
        // Reads the private mMediaRecorder field of the AudioManage instance for the files
        // directory path, which the test expects to be the one the screen records with.
        java.lang.reflect.Field field = AudioManage.class.getDeclaredField("mMediaRecorder");
        field.setAccessible(true);
        return (MediaRecorder) field.get(AudioManage.getInstance(app().getFilesDir().getPath()));
    }

    private static void touch(View view, int action) {
        // A touch event with zero times and coordinates; only its action is used, and idle() runs
        // what the touch posts.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        idle();
    }

    @Test
    public void holdingTheButtonRecordsAClipThatConfirmReturns() throws Exception {
        yuyin_Activity screen = open(yuyin_Activity.class);
        // Recording asks for RECORD_AUDIO with request code 10002.
        answerPermission(screen, 10002, RECORD_AUDIO, PERMISSION_GRANTED);
        assertFalse(screen.isFinishing());

        // held for the whole countdown: the recording stops after 9 s
        touch(screen.but, MotionEvent.ACTION_DOWN);
        MediaRecorder first = recorder();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(first).getState());
        assertEquals("开始录制", toast());
        // At 8.9 s the recorder is still recording, and at 9.1 s it is released, so the stop falls
        // between them.
        idleFor(8900);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(first).getState());
        idleFor(200);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
        assertEquals("录制完毕", toast());
        touch(screen.but, MotionEvent.ACTION_UP);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否使用该音频？", shadowOf(ask).getTitle().toString());
        press(DialogInterface.BUTTON_NEGATIVE); // 重新录制

        // a short hold, stopped by the release
        touch(screen.but, MotionEvent.ACTION_DOWN);
        MediaRecorder second = recorder();
        // Each hold uses a new recorder object.
        assertNotSame(first, second);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(second).getState());
        idleFor(2000);
        touch(screen.but, MotionEvent.ACTION_UP);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(second).getState());
        String path = shadowOf(second).getOutputPath();
        // The clip is written under the app's files directory, to a new path for each recording.
        assertTrue(path.startsWith(screen.getFilesDir().getPath()));
        assertFalse(path.equals(shadowOf(first).getOutputPath()));

        // Confirming returns RESULT_OK with the clip path in the "file" extra and finishes the
        // screen.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(path, shadowOf(screen).getResultIntent().getStringExtra("file"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingWhileHoldingStopsTheVolumeUpdates() throws Exception {
        ActivityController<yuyin_Activity> screen = Robolectric.buildActivity(yuyin_Activity.class).setup();
        answerPermission(screen.get(), 10002, RECORD_AUDIO, PERMISSION_GRANTED);
        touch(screen.get().but, MotionEvent.ACTION_DOWN);
        // The screen is destroyed while the button is still held.
        screen.destroy();
        Thread.sleep(50);
        idle();
        Thread.sleep(100);
        // Real sleeps around one looper drain give any leftover volume update time to post; the
        // looper must still be idle.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void aRefusedRecordPermissionClosesTheRecorder() {
        yuyin_Activity screen = open(yuyin_Activity.class);
        answerPermission(screen, 10002, RECORD_AUDIO, PERMISSION_DENIED);
        // A refused record permission shows a toast and closes the screen.
        assertEquals("禁止了所需权限,该功能不可用", toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePositionScreenPlaysItsClipToTheEndAndReleasesThePlayer() {
        String url = "http://127.0.0.1/employ/files/clip.m4a";
        // The shadow player is told the clip lasts 3000 ms and takes 100 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(3000, 100));
        zhiwei_Bean position = new Gson().fromJson("{\"id\":\"5\",\"status\":2,\"audioFrequency\":\"" + url + "\"}", zhiwei_Bean.class);
        // The position bean comes from JSON with only an id, status 2 and the clip URL.
        Activity screen = open(zhiwei_xiangxi_Activity.class, new Intent().putExtra("data", position));

        click(screen.findViewById(R.id.laba));
        assertEquals("开始播放", toast());
        assertEquals(1, players.size());
        ShadowMediaPlayer player = players.get(0);
        idleFor(100);
        // After the 100 ms of preparation the player has started.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(player.isReallyPlaying());
        // The 3000 ms clip then plays out; the end toast shows and the player reaches the END
        // state.
        idleFor(3000);
        assertEquals("播放完毕", toast());
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
