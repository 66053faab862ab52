/*
 * Hosts the four-tab main screen. initView builds the tab entries and picks a set of fragments
 * from the cached user's type. initData checks GPS and permission before taking one Baidu location
 * fix, and it also logs into TUIKit, retrying on failure. The public location field starts as an
 * empty BDLocation and is replaced by whatever the location listener receives. Unread message
 * counts arrive through a ConversationManagerKit watcher that is registered in initView and
 * removed in onDestroy, and they show as a badge on tab index 2.
 */
package com.calmevan.ngdj.myActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myFragment.liaotian_fragment;
import com.calmevan.ngdj.myFragment.renyuan_list_Fragment;
import com.calmevan.ngdj.myFragment.shipin_fragment.caiyi_fragment;
import com.calmevan.ngdj.myFragment.wode_fragment;
import com.calmevan.ngdj.myFragment.wode_qiuzhi_fragment;
import com.calmevan.ngdj.myFragment.zhiwei_list_fragment;
import com.calmevan.ngdj.mybean.TabEntity;
import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.GpsUtil;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.cacheUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, ConversationManagerKit.MessageUnreadWatcher {
    /**
     * Public and non-null from initView on, until the listener overwrites it with the callback's
     * value.
     */
    public BDLocation location;//当前位置
    /**
     * Parallel to both icon arrays: tab i is built from mTitles[i], mIconSelectIds[i] and
     * mIconUnselectIds[i], so all three must keep the same length as the four fragments added in
     * initView.
     */
    private String[] mTitles = {"首页", "大集", "消息", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.shouye_moren, R.mipmap.caiyi_moren,
            R.mipmap.xiaoxi_moren, R.mipmap.wode_moren};
    private int[] mIconSelectIds = {
            R.mipmap.shouye, R.mipmap.caiyi,
            R.mipmap.xiaoxi, R.mipmap.wode};
    @BindView(R.id.fl_change)
    FrameLayout mFlChange;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    private int usertype;
    /**
     * Tab index from the "pos" extra, 0 when absent; it is passed to setCurrentTab without a range
     * check.
     */
    int pos;
    @Override
    public void initView() {
        Intent intent = getIntent();
        pos = intent.getIntExtra("pos", 0);
        location = new BDLocation();
        loginUser loginUserBean = cacheUtils.getLoginUserBean();
        // Without a cached user the screen finishes before any tab or fragment is created.
        if (loginUserBean == null) {
            finish();
            return;
        }
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        usertype = loginUserBean.usertype();
        // usertype 0 gets one fragment set; every other value gets the second set, and
        // liaotian_fragment receives 1 or 2 accordingly.
        if (usertype == 0) {
            mFragments.add(new renyuan_list_Fragment());
            mFragments.add(new caiyi_fragment());
            mFragments.add(new liaotian_fragment(1));
            mFragments.add(new wode_fragment());
        } else {
            mFragments.add(new zhiwei_list_fragment());
            mFragments.add(new caiyi_fragment());
            mFragments.add(new liaotian_fragment(2));
            mFragments.add(new wode_qiuzhi_fragment());
        }
        // Fragments are shown inside fl_change, and list order must match the tab order, since the
        // library pairs them by index.
        mTabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the first tab passes false to setStatusBar; every other tab passes true.
                if(position == 0){
                    setStatusBar(false);
                }else{
                    setStatusBar(true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTabLayout.setCurrentTab(pos);
        // Paired with removeUnreadWatcher in onDestroy; without that removal the kit would keep
        // calling updateUnread on a destroyed screen.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        // The returned instance is discarded; the call only makes sure the group chat kit has been
        // created.
        GroupChatManagerKit.getInstance();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getTitleBar() {
        // Returns 0 instead of a view id, unlike screens that hand back their title bar's id.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void initData() {
        // The location check and the TUIKit login start side by side; login does not wait for a
        // fix.
        checkLocationPermission();
        login();
    }

    /**
     * Logs into TUIKit with the cached id and signature. Every failure starts another attempt on
     * the UI thread 3 s later, until this screen is finishing. With no cached user, all activities
     * are closed and login is shown.
     */
    private void login() {
        loginUser loginUser = cacheUtils.getLoginUserBean();
        if (loginUser != null) {
            TUIKit.login(loginUser.getUserId(), loginUser.getUserSgn(), new IUIKitCallBack() {
                @Override
                public void onError(String module, final int errCode, final String errMsg) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("测试", "登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                            // The check runs after the 3 s delay, so a screen closed during the
                            // wait ends the retry chain.
                            if (!isFinishing() && !isDestroyed()) {
                                login();
                            }
                        }
                    }, 3000);
                }

                @Override
                public void onSuccess(Object data) {

                }
            });
        }else {
            JActivityManager.getInstance().closeAllActivity();
            loginActivity .launch(this);
        }
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }


    /**
     * GPS off shows a dialog: cancel closes the screen, and the other button opens system settings
     * under request 888, whose result re-runs this check. The loop repeats until GPS is on or the
     * user cancels. With GPS on, the permissions in Defines.PERMISSION_STORAGE are requested under
     * 10002 if missing; otherwise the fix starts at once.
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
            if (!EasyPermissions.hasPermissions(this, Defines.PERMISSION_STORAGE)) {
                EasyPermissions.requestPermissions(this, "应用需要存储和定位权限来提供更好的服务", 10002, Defines.PERMISSION_STORAGE);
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
        // Denial only shows a toast; startLocation never runs, so location stays the empty
        // BDLocation from initView.
        if (10002 == requestCode) {
            ToastUtils.showToast(this, "禁止了所需权限,部分功能可能无法使用");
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
        if (10002 == requestCode) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored and GPS state is simply read again, because leaving the
        // settings screen does not report success.
        if (requestCode == 888) {
            checkLocationPermission();
        }
    }

    private void startLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(this);
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Scan span 0 here, unlike the 3000 ms polling in add_shipin_Activity; the listener stops
        // the client after its first callback either way.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stores whatever the first callback carries, without checking its location type.
                MainActivity.this.location = location;
                MainActivity.this.mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    /**
     * Stays null when startLocation never ran (GPS dialog cancelled or permission denied), hence
     * the guard in onDestroy.
     */
    private LocationClient mLocationClient;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
    }

    @Override
    public void updateUnread(int count) {
        // Index 2 is the third tab, the one titled 消息; the null check skips badges while the tab
        // layout is unbound.
        if (null != mTabLayout)
            mTabLayout.showMsg(2, count);
    }
}
