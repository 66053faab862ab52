/*
 * Records a short voice clip while the user holds a button and returns its file path to the
 * caller. Pressing starts the countdown view, a 20 ms timer that feeds the volume view through the
 * main-thread handler, and a new recording through AudioManage. Releasing stops all three and asks
 * whether to keep the clip. Confirming puts the path in the "file" extra with RESULT_OK and
 * finishes. The record permission is requested while the view is set up, and a denial closes the
 * screen.
 */
package com.calmevan.ngdj.myActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.audioplayer.AudioManage;
import com.calmevan.ngdj.myview.RecordView;
import com.calmevan.ngdj.util.ToastUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class yuyin_Activity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recordview)
    RecordView mRecordView;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.bg)
    LinearLayout bg;
    /**
     * Set on each press and cancelled on release; only the task from the latest press is held
     * here.
     */
    private TimerTask timeTask;
    /**
     * Obtained on each press, so it stays null until the first press; onDestroy checks for that.
     */
    AudioManage mAudioManage;

    /**
     * Starts the screen for a result; the caller gets RESULT_OK and the recording path under the
     * "file" extra when the user confirms.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, yuyin_Activity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Asked before any recording can start; a denial finishes the activity through
        // onPermissionsDenied.
        checkRecordPermission();
        // 设置可录音长度
        mRecordView.setCountdownTime(9);
        // 设置显示模式
        mRecordView.setModel(1);
        // Fires when the 9-unit countdown runs out while the button is still held; it stops the
        // recorder, and the later release calls stop again and still shows the keep dialog.
        mRecordView.setOnCountDownListener(new RecordView.OnCountDownListener() {
            @Override
            public void onCountDown() {
                mAudioManage.stop();
                Toast.makeText(yuyin_Activity.this, "录制完毕", Toast.LENGTH_SHORT).show();
            }
        });
        but.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press starts three things in order: the view's countdown, the volume timer and
                // the recorder.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mRecordView.start();
                    // Views may not be touched from the timer thread, so each tick only posts a
                    // message and the handler updates the view on the main thread; the first tick
                    // comes after 20 ms, then one every 20 ms, about 50 a second.
                    timeTimer.schedule(timeTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }, 20, 20);//每隔20毫秒更新一次声音音量视图
                    //设置当前音频文件夹路径
                    mAudioManage = AudioManage.getInstance(getFilesDir().getPath());
                    //准备录音后的动作
                    mAudioManage.setOnAudioStateListener(new AudioManage.AudioStateListener() {
                        @Override
                        public void wellPrepared() {
                            ToastUtils.showToast(yuyin_Activity.this,
                                    "开始录制");
                        }

                        // On a recorder error the view is cancelled and recording stopped, but the
                        // volume task keeps posting until the button is released.
                        @Override
                        public void error() {
                            ToastUtils.showToast(yuyin_Activity.this,
                                    "录制音频出错");
                            //停止录音
                            mRecordView.cancel();
                            mAudioManage.stop();
                        }
                    });
                    //准备录音
                    mAudioManage.prepareAudio();

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //停止录音
                    timeTask.cancel();
                    // With the volume task cancelled, the view and recorder are stopped before the
                    // dialog opens, so nothing records while the user decides.
                    mRecordView.cancel();
                    mAudioManage.stop();
                    new AlertDialog.Builder(yuyin_Activity.this)
                            .setIcon(R.mipmap.logo)
                            .setTitle("是否使用该音频？")
                            .setNegativeButton("重新录制", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Re-record only resets the countdown to the same 9 used in
                                    // initView; the next press starts a new recording.
                                    mRecordView.setCountdownTime(9);
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    // The path is read from AudioManage after stop() has already
                                    // run on release.
                                    intent.putExtra("file", mAudioManage.getCurrentFilePath());
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }
                            })
                            .show();
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs as well.
                return false;
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
    }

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
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever a press may have started; mAudioManage is null if the button was never
        // pressed, and cancelling the timer also drops any task still scheduled.
        if (mRecordView != null) {
            mRecordView.cancel();
        }
        if (mAudioManage != null) {
            mAudioManage.stop();
            mAudioManage.release();
        }
        timeTimer.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yuyin_layout;
    }

    /**
     * A daemon timer thread cannot keep the process alive; once it is cancelled in onDestroy it
     * accepts no new tasks.
     */
    private Timer timeTimer = new Timer(true);
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there;
     * every message redraws the volume, whatever its what value.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //每隔20毫秒更新一次声音音量视图
            int volume = (int) (Math.random() * 100);
            // The level is a random value from 0 to 99, not a reading from the recorder; the null
            // check covers a message handled after the view field has been cleared.
            if (mRecordView != null) {
                mRecordView.setVolume(volume);
            }
        }
    };

    /**
     * Requests RECORD_AUDIO with request code 10002 only when it is not yet held; the callbacks
     * below act only on that code.
     */
    private void checkRecordPermission() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            EasyPermissions.requestPermissions(this, "应用需要录音权限", 10002, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Without the permission the screen cannot record, so it tells the user and closes.
        if (10002 == requestCode) {
            ToastUtils.showToast(this, "禁止了所需权限,该功能不可用");
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Checking again after a grant does nothing once RECORD_AUDIO is held.
        if (10002 == requestCode) {
            checkRecordPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected int getTitleBar() {
        // Id of the title bar inside yuyin_layout.
        return R.id.titlebar;
    }
}
