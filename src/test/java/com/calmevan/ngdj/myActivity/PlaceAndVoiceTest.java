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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PlaceAndVoiceTest extends AppTest {

    /** Presses a dialog button; its listener runs through the dialog's handler. */
    private static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- place picker

    private static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** What the geocoder answers next, both ways. */
    private static void geocoderFinds(String province, String city, String district, String line, double lat, double lng) {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        a.setAddressLine(0, line);
        a.setLatitude(lat);
        a.setLongitude(lng);
        shadowOf(SDKInitializer.getGeocoder()).setFromLocation(Collections.singletonList(a));
    }

    private static Location_Search openPicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Location_Search.class).putExtra("titlename", "选择岗位所在地");
        return Robolectric.buildActivity(Location_Search.class, intent).setup().get();
    }

    private static void answerPermission(Activity screen, int code, String permission, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(code, asked.requestCode);
        assertEquals(permission, asked.requestedPermissions[0]);
        if (result == PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        screen.onRequestPermissionsResult(code, new String[]{permission}, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the picker's province dialog as preset, then the city at cityIndex. */
    private static void pickCity(int cityIndex) {
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        cities.getListView().setItemChecked(cityIndex, true);
        press(cities, DialogInterface.BUTTON_POSITIVE);
    }

    private static LatLng centre(Location_Search screen) {
        return screen.mymapview.getMap().getMapStatus().target;
    }

    @Test
    public void pickingAPlaceCentresOnTheDeviceAndReturnsThePlaceWithItsCodes() {
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.06);
        fix.setLongitude(118.78);
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        geocoderFinds("江苏省", "南京市", "鼓楼区", "江苏省南京市鼓楼区中山北路1号", 32.06, 118.78);
        Location_Search screen = openPicker();
        answerPermission(screen, 10001, ACCESS_FINE_LOCATION, PERMISSION_GRANTED);
        await(() -> "江苏省南京市鼓楼区中山北路1号".equals(screen.address.getText().toString()));
        assertEquals(32.06, centre(screen).latitude, 1e-9);
        assertEquals(118.78, centre(screen).longitude, 1e-9);
        assertEquals("江苏省,南京市", screen.shengshi.getText().toString());

        // the city picker moves the map to the picked city
        geocoderFinds("江苏省", "苏州市", "姑苏区", "江苏省苏州市姑苏区人民路", 31.30, 120.60);
        click(screen.shengshi);
        pickCity(1);
        await(() -> "江苏省,苏州市".equals(screen.shengshi.getText().toString()));
        assertEquals(31.30, centre(screen).latitude, 1e-9);

        // a keyword is searched in that city
        geocoderFinds("江苏省", "苏州市", "姑苏区", "江苏省苏州市姑苏区观前街", 31.31, 120.62);
        screen.sousuo_key.setText("观前街");
        click(screen.sousuo);
        await(() -> "江苏省苏州市姑苏区观前街".equals(screen.address.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(screen.titlebar.getChildAt(2)); // 确定
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        LocationPoi poi = (LocationPoi) shadowOf(screen).getResultIntent().getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
        assertEquals("江苏省苏州市姑苏区观前街", poi.getPoiAddress());
        assertEquals("江苏省", poi.getPoiProvince());
        assertEquals("苏州市", poi.getPoiCity());
        assertEquals("姑苏区", poi.getDistrict());
        assertEquals("31.31", poi.getPoiLatitude());
        assertEquals("120.62", poi.getPoiLongitude());
        assertEquals(320508, poi.getAdcode());
        assertEquals(320000, poi.getProvinceCode());
        assertEquals(320500, poi.getCityCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withGpsOffItAsksToTurnItOnAndARefusedPermissionClosesTheScreen() {
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location_Search screen = openPicker();
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS未开启", shadowOf(gps).getTitle().toString());
        assertNull(shadowOf(screen).getLastRequestedPermission());

        press(gps, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        // back from the settings with GPS on: now the permission is asked for, and refused
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        answerPermission(screen, 10001, ACCESS_FINE_LOCATION, PERMISSION_DENIED);
        assertEquals("禁止了定位权限，会导致定位功能不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchingNeedsACityAndAKeyword() {
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        Location_Search screen = openPicker(); // no fix known: no city yet
        click(screen.sousuo);
        assertEquals("请选择省市", ShadowToast.getTextOfLatestToast());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());

        geocoderFinds("北京市", "北京市", "海淀区", "北京市海淀区中关村大街1号", 39.98, 116.31);
        pickCity(0);
        await(() -> "北京市,北京市".equals(screen.shengshi.getText().toString()));
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen.sousuo);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog()); // no search (and no loading) started
    }

    // ---- voice clips

    private static MediaRecorder recorder() throws ReflectiveOperationException {
        java.lang.reflect.Field field = AudioManage.class.getDeclaredField("mMediaRecorder");
        field.setAccessible(true);
        return (MediaRecorder) field.get(AudioManage.getInstance(RuntimeEnvironment.getApplication().getFilesDir().getPath()));
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void holdingTheButtonRecordsAClipThatConfirmReturns() throws Exception {
        yuyin_Activity screen = Robolectric.buildActivity(yuyin_Activity.class).setup().get();
        answerPermission(screen, 10002, RECORD_AUDIO, PERMISSION_GRANTED);
        assertFalse(screen.isFinishing());

        // held for the whole countdown: the recording stops after 9 s
        touch(screen.but, MotionEvent.ACTION_DOWN);
        MediaRecorder first = recorder();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(first).getState());
        assertEquals("开始录制", ShadowToast.getTextOfLatestToast());
        idleFor(8900);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(first).getState());
        idleFor(200);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
        assertEquals("录制完毕", ShadowToast.getTextOfLatestToast());
        touch(screen.but, MotionEvent.ACTION_UP);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否使用该音频？", shadowOf(ask).getTitle().toString());
        press(ask, DialogInterface.BUTTON_NEGATIVE); // 重新录制

        // a short hold, stopped by the release
        touch(screen.but, MotionEvent.ACTION_DOWN);
        MediaRecorder second = recorder();
        assertNotSame(first, second);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(second).getState());
        idleFor(2000);
        touch(screen.but, MotionEvent.ACTION_UP);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(second).getState());
        String path = shadowOf(second).getOutputPath();
        assertTrue(path.startsWith(screen.getFilesDir().getPath()));
        assertFalse(path.equals(shadowOf(first).getOutputPath()));

        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(path, shadowOf(screen).getResultIntent().getStringExtra("file"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedRecordPermissionClosesTheRecorder() {
        yuyin_Activity screen = Robolectric.buildActivity(yuyin_Activity.class).setup().get();
        answerPermission(screen, 10002, RECORD_AUDIO, PERMISSION_DENIED);
        assertEquals("禁止了所需权限,该功能不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePositionScreenPlaysItsClipToTheEndAndReleasesThePlayer() {
        String url = "http://127.0.0.1/employ/files/clip.m4a";
        Context app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(3000, 100));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        zhiwei_Bean position = new Gson().fromJson("{\"id\":\"5\",\"status\":2,\"audioFrequency\":\"" + url + "\"}", zhiwei_Bean.class);
        Intent intent = new Intent(app, zhiwei_xiangxi_Activity.class).putExtra("data", position);
        Activity screen = Robolectric.buildActivity(zhiwei_xiangxi_Activity.class, intent).setup().get();

        click(screen.findViewById(R.id.laba));
        assertEquals("开始播放", ShadowToast.getTextOfLatestToast());
        assertEquals(1, players.size());
        ShadowMediaPlayer player = shadowOf(players.get(0));
        idleFor(100);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(players.get(0).isPlaying());
        idleFor(3000);
        assertEquals("播放完毕", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
