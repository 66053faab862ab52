/*
 * Lets the user publish a short video with a title and the device's position. initView starts the
 * GPS and permission check, which leads to Baidu fixes every 3000 ms until one valid fix is stored
 * in loc. Tapping img1 opens the video picker, and onActivityResult resolves the chosen path.
 * compressVideo then shrinks the file on a worker thread and asks the presenter to upload it,
 * naming img1Re to receive the URL. but1 submits only when the title, img1Url and loc are all set,
 * and addRe closes the screen after the presenter reports success.
 */
package com.calmevan.ngdj.myActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hjq.bar.TitleBar;
import com.iceteck.silicompressorr.SiliCompressor;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.util.FileUtil;
import com.calmevan.ngdj.util.GlideEngine;
import com.calmevan.ngdj.util.GpsUtil;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class add_shipin_Activity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    EditText text1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img1_closed)
    ImageView img1_closed;
    @BindView(R.id.but1)
    Button but1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, add_shipin_Activity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        checkLocationPermission();
    }

    /**
     * Address returned by the upload, not the local path held in img1's tag; null and "" both fail
     * the TextUtils.isEmpty check on submit.
     */
    String img1Url;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_shipin_layout;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @OnClick({R.id.img1, R.id.img1_closed, R.id.but1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img1:
                // A null tag means no video is chosen yet, so a tap opens the picker; once a path
                // is stored, the same tap plays that video instead.
                if (img1.getTag() == null) {
                    // Picking allows videos up to 20 s and recording up to 19 s; request code
                    // 10010 is matched in onActivityResult.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .videoMaxSecond(20)
                            .recordVideoSecond(19)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCompress(true)
                            .isAndroidQTransform(false)
                            .forResult(10010);
                } else {
                    PictureSelector.create(this)
                            .externalPictureVideo(img1.getTag().toString());
                }
                break;
            case R.id.img1_closed:
                // Clearing resets the thumbnail, the tag and the uploaded address together, so a
                // later submit asks for a video again.
                img1.setImageResource(R.mipmap.tianjia);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                img1Url = "";
                break;
            case R.id.but1:
                // Checks run in order, title then video then location, and only the first failure
                // is reported.
                if (TextUtils.isEmpty(text1.getText())) {
                    ToastUtils.showToast(this, "请输入标题");
                    return;
                }
                if(TextUtils.isEmpty(img1Url)){
                    ToastUtils.showToast(this, "请添加视频");
                    return;
                }
                // loc stays null until the first real fix arrives.
                if(loc == null){
                    ToastUtils.showToast(this, "正在定位，请稍后");
                    return;
                }

                // Arguments go in as key, value pairs; coordinates become strings by
                // concatenation, so a longitude of 116.4 is sent as "116.4".
                Map<String, String> mp = Utils.getmp("videoTitle", text1.getText().toString().trim(), "fileUrl", img1Url, "longitude", loc.getLongitude() + "", "latitude", loc.getLatitude() + "");
                // "addRe" names the method that receives the result on success.
                mPresenter.urldata("", "add_shipin", mp, "addRe");
                break;
        }
    }

    public void addRe(String result) {
        ToastUtils.showToast(this, "添加成功");
        finish();
    }


    private void startLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(this);
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests a fix every 3000 ms until the listener receives the first real one and stops
        // the client.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation loc) {
                // A null callback or a failed fix is ignored and the client keeps polling.
                if (loc == null) {
                    return;
                }
                int type = loc.getLocType();
                if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation && type != BDLocation.TypeOffLineLocation) {
                    return;
                }
                // Storing the fix and stopping the client in the same callback means loc is set
                // from the first accepted fix only.
                add_shipin_Activity.this.loc = loc;
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    /**
     * Null until the first accepted fix, which blocks submission through the check in clickView.
     */
    BDLocation loc;

    private LocationClient mLocationClient;

    /**
     * Also drives the shared DialogUtils loading dialog that compressVideo shows and hides around
     * compression.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the location settings screen normally reports RESULT_CANCELED
        if (requestCode == 888) {
            checkLocationPermission();
        } else if (resultCode == Activity.RESULT_OK) {
            // Read before the request code is checked; only request 10010 uses the list, and an
            // empty list leaves the view untouched.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 10010) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    String path = media.getPath();
                    // Thumbnail, tag and close button are set before compression starts, so the
                    // clear button works while the upload is pending.
                    GlideEngine.createGlideEngine().loadGridImage(this, path, img1);
                    img1.setTag(path);
                    img1_closed.setVisibility(View.VISIBLE);
                    if (path != null && path.length() > 10 && "content://".equals(path.substring(0, 10))) {
                        compressVideo(FileUtil.getPath(this, Uri.parse(path)));
                    } else {
                        compressVideo(path);
                    }
                }
            }
        }
    }


    /**
     * Same flow as the main screen but asks for ACCESS_FINE_LOCATION under request 10001, and
     * denial closes this screen.
     */
    private void checkLocationPermission() {
        if (!GpsUtil.isOpen(this)) {
            new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle("GPS未开启").setMessage("开启定位后才能使用该功能").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            }).setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 888);
                    dialogInterface.dismiss();
                }
            }).show();
        } else {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                EasyPermissions.requestPermissions(this, "应用需要定位权限来提供更好的服务", 10001, Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                startLocation();
            }
        }
    }

    /**
     * 当权限被拒绝时触发
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (10001 == requestCode) {
            ToastUtils.showToast(this, "禁止了定位权限，会导致该功能不可用");
            // Without location, submit can never pass the loc check, so the screen is closed.
            finish();
        }
    }

    /**
     * 当权限被允许时触发
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (10001 == requestCode) {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Compression blocks, so it runs on a new thread and writes into the app's files directory.
     * Both outcomes hop back to the UI thread to hide the loading dialog. Success uploads the
     * compressed file, and any exception shows a toast with the full stack trace.
     */
    private void compressVideo(String pathName) {
        showLoading();
        new Thread() {
            public void run() {
                try {
                    File path = new File(getFilesDir().getPath());
                    if (!path.exists()) {
                        // The mkdirs result is ignored; a failure surfaces as an exception from
                        // the compressor and reaches the catch block.
                        path.mkdirs();
                    }
                    // Returns the path of the compressed copy, which is what gets uploaded; the
                    // original file is left as it was.
                    String comPressPath = SiliCompressor.with(add_shipin_Activity.this)
                            .compressVideo(pathName, path.getPath());
                    add_shipin_Activity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            dismissLoading();
                            // "img1Re" names the method that receives the uploaded URL; until it
                            // arrives, submit keeps asking for a video.
                            mPresenter.uploadfile(comPressPath, "img1Re", true, 1);
                        }
                    });
                } catch (Exception e) {
                    add_shipin_Activity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            dismissLoading();
                            StringWriter sw = new StringWriter();
                            PrintWriter pw = new PrintWriter(sw);
                            e.printStackTrace(pw);
                            ToastUtils.showToast(add_shipin_Activity.this, "压缩视频出错！" + sw.toString());
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Called with the upload's address, which becomes the fileUrl sent on submit.
     */
    public void img1Re(String url) {
        img1Url = url;
    }
}
