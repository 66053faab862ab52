/*
 * Collects the details of a job posting and submits it, sending the user to payment when the reply
 * requires it. Selections come from three sources. Child activities return through
 * onActivityResult: position 101, location 102, recorded audio 103. Experience and display-time
 * lists are fetched through mPresenter and shown as popups. Settlement method and education come
 * from fixed popup lists. zfje shows the position price plus the display-time price, or 0 when
 * iszf is false. After submitting, fabuzhiweiRe opens either zhifu_Activity with request 100 or
 * tuijianzhiding_Activity; a successful payment result also leads to tuijianzhiding_Activity.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.audioplayer.MediaManager;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myActivity.Location_Search;
import com.calmevan.ngdj.myActivity.yuyin_Activity;
import com.calmevan.ngdj.mybean.LocationPoi;
import com.calmevan.ngdj.mybean.fabuzhiweiReBean;
import com.calmevan.ngdj.mybean.jingyanxuanzeBean;
import com.calmevan.ngdj.mybean.zanshishijianBean;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class fabuzhiwei_Activity extends BaseActivity {

    @BindView(R.id.zsshijian)
    TextView zsshijian;
    @BindView(R.id.textyinpin)
    TextView textyinpin;
    @BindView(R.id.bofang)
    TextView bofang;
    @BindView(R.id.shanchu)
    TextView shanchu;
    @BindView(R.id.zfje)
    TextView zfje;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.xzzw)
    TextView xzzw;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.jingyan)
    TextView jingyan;
    @BindView(R.id.mintext)
    EditText mintext;
    @BindView(R.id.maxtext)
    EditText maxtext;
    @BindView(R.id.jiesuan)
    TextView jiesuan;
    @BindView(R.id.miaoshu)
    EditText miaoshu;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    /**
     * Id of the posting from the submit reply, kept so the payment result for request 100 can pass
     * it to tuijianzhiding_Activity.
     */
    String zw_id;

    private jingyanxuanzeBean jybean;
    private zanshishijianBean shijianBean;

    /**
     * -1 means not chosen. The popup sets 1 for 月结 and 2 for 日结, and the submit check rejects
     * anything not above 0.
     */
    private int settlementMethod = -1; // 结算方式

    private zhiwei_chaxun_bean zhiwei;
    private LocationPoi loc;
    /**
     * Prices of the chosen position and display time. Both start at 0, so zfje reflects only one
     * part until both are chosen.
     */
    private double zw_money, sj_money;

    /**
     * 0 or 1 for whichever of line1 and line2 was tapped last. It starts at 0, so the first option
     * is sent when neither is tapped.
     */
    private int nowtag;

    /**
     * File id of the uploaded recording, set in up_re and cleared by shanchu. While it is empty,
     * no audio is sent.
     */
    private String yinpin;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, fabuzhiwei_Activity.class));
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fabuzhiwei_layout;
    }

    @Override
    public void initData() {
        // Asks whether publishing needs payment. The last argument names daRe, which stores the
        // answer in iszf.
        mPresenter.urldata(false, "getzhifutype",
                Utils.getmp("actionType", "releases_type"), "daRe");
    }

    /**
     * false until daRe runs, so a fee computed before the reply reads 0元.
     */
    private boolean iszf;

    public void daRe(Boolean result) {
        // A null reply counts as payment being required.
        iszf = (result == null ? true : result.booleanValue());
    }

    @OnClick({R.id.xzzw, R.id.city,
            R.id.zsshijian, R.id.line1, R.id.line2,
            R.id.jingyan, R.id.jiesuan, R.id.textyinpin, R.id.bofang, R.id.shanchu,
            R.id.xueli, R.id.fabu})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()) {
            case R.id.xzzw:
                xuanzezhiwei_Activity.launch(fabuzhiwei_Activity.this, 101);
                break;
            case R.id.city:
                Location_Search.launch(this, "选择岗位所在地", 102);
                break;
            case R.id.zsshijian:
                // The display-time and experience lists are requested on each tap and shown by
                // shijianRe and jingyanRe.
                mPresenter.urldata(new ArrayList<>(), "zhanshishijian", null, "shijianRe");
                break;
            case R.id.line1:
                nowtag = 0;
                img1.setImageResource(R.mipmap.check_yes);
                img2.setImageResource(R.mipmap.check_no);
                break;
            case R.id.line2:
                nowtag = 1;
                img2.setImageResource(R.mipmap.check_yes);
                img1.setImageResource(R.mipmap.check_no);
                break;

            case R.id.jingyan:
                mPresenter.urldata(new ArrayList<>(), "jingyanxuanze", null, "jingyanRe");
                break;

            case R.id.jiesuan: // 结算方式
                Utils.showPopupWindow(this, jiesuan, Arrays.<String>asList("月结", "日结"),
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The anchor view's tag is expected to hold the open PopupWindow,
                                // which the next statement casts and dismisses.
                                jiesuan.setText((String) parent.getItemAtPosition(position));
                                ((PopupWindow) jiesuan.getTag()).dismiss();
                                // Position 0 (月结) becomes 1 and position 1 (日结) becomes 2, the
                                // values sent as settlementMethod.
                                settlementMethod = position + 1;
                            }
                        }, null);
                break;

            case R.id.textyinpin:
                yuyin_Activity.launch(this, 103);
                break;

            case R.id.bofang:
                // Plays only an uploaded recording. The completion listener releases the player
                // once playback ends.
                if (TextUtils.isEmpty(yinpin)) {
                    ToastUtils.showToast(this, "没有音频");
                } else {
                    ToastUtils.showToast(this, "开始播放");
                    MediaManager.playSound(this, yinpin, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            ToastUtils.showToast(fabuzhiwei_Activity.this, "播放完毕");
                            MediaManager.release();
                        }
                    });
                }
                break;

            case R.id.shanchu:
                // Hides the play and delete controls and drops the file id, so the next submit
                // leaves audioFrequency out.
                shanchu.setVisibility(View.GONE);
                bofang.setVisibility(View.GONE);
                yinpin = null;
                textyinpin.setText("录入音频");
                break;

            case R.id.xueli:
                Utils.showPopupWindow(this, xueli, Arrays.<String>asList("小学", "初中", "高中", "大专", "本科", "研究生", "博士"),
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                xueli.setText((String) parent.getItemAtPosition(position));
                                ((PopupWindow) xueli.getTag()).dismiss();
                            }
                        }, null);
                break;
            // Checks run in form order and stop at the first missing field with its own message.
            // Passing them guarantees that zhiwei and shijianBean are set when fabuzhiweiRe later
            // reads them.
            case R.id.fabu:
                if (zhiwei == null) {
                    ToastUtils.showToast(this, "请选择职位");
                    return;
                }
                if (loc == null) {
                    ToastUtils.showToast(this, "请选择岗位地址");
                    return;
                }
                if (jybean == null) {
                    ToastUtils.showToast(this, "请选择经验要求");
                    return;
                }
                if (TextUtils.isEmpty(mintext.getText())) {
                    ToastUtils.showToast(this, "请输入最低薪资");
                    return;
                }
                if (TextUtils.isEmpty(maxtext.getText())) {
                    ToastUtils.showToast(this, "请输入最高薪资");
                    return;
                }
                if (settlementMethod <= 0) {
                    ToastUtils.showToast(this, "请选择结算方式");
                    return;
                }

                if (shijianBean == null) {
                    ToastUtils.showToast(this, "请选择展示时长");
                    return;
                }
                if (TextUtils.isEmpty(miaoshu.getText())) {
                    ToastUtils.showToast(this, "请填写职位描述");
                    return;
                }
                // The text 请选择 is treated as no education level chosen.
                if ("请选择".equals(xueli.getText().toString())) {
                    ToastUtils.showToast(this, "请选择最低学历");
                    return;
                }
                // Numeric location codes and coordinates are turned into strings by appending an
                // empty string. positionNature is nowtag + 1, so it is 1 or 2.
                Map<String, String> map = Utils.getmp("positionId", zhiwei.getId(),
                        "provinceId", loc.getProvinceCode() + "",
                        "provinceName", loc.getPoiProvince(),
                        "cityId", loc.getCityCode() + "",
                        "cityName", loc.getPoiCity(),
                        "countryId", loc.getAdcode() + "",
                        "countryName", loc.getDistrict(),
                        "longitude", loc.getPoiLongitude() + "",
                        "latitude", loc.getPoiLatitude() + "",
                        "experienceId", jybean.getId(),
                        "minSalary", mintext.getText().toString() + "",
                        "maxSalary", maxtext.getText().toString() + "",
                        "settlementMethod", settlementMethod + "",
                        "exhibitionTimeId", shijianBean.getId(),
                        "address", city.getText().toString(),
                        "jobDescription", miaoshu.getText().toString(),
                        "positionNature", (nowtag + 1) + "",
                        "address", city.getText().toString(),
                        "education", xueli.getText().toString());
                // audioFrequency is added only when a recording was uploaded and not deleted.
                if (!TextUtils.isEmpty(yinpin)) {
                    map.put("audioFrequency", yinpin);
                }
                // The last argument names fabuzhiweiRe, which handles the reply.
                mPresenter.urldata(new fabuzhiweiReBean(), "fabuzhiwei", map, "fabuzhiweiRe");

                break;
        }
    }

    /**
     * Shows the fetched experience options under jingyan. The picked bean is kept in jybean and
     * its getExplains text is displayed.
     */
    public void jingyanRe(ArrayList<jingyanxuanzeBean> list) {
        Utils.showPopupWindow(this, jingyan, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jybean = (jingyanxuanzeBean) parent.getItemAtPosition(position);
                jingyan.setText(jybean.getExplains());
                ((PopupWindow) jingyan.getTag()).dismiss();
            }
        }, null);
    }

    /**
     * Keeps the picked display time and recomputes the fee. With a position price of 30 and a
     * display price of 20, zfje shows Utils.round(50.0) followed by 元, or 0元 when iszf is false.
     */
    public void shijianRe(ArrayList<zanshishijianBean> list) {
        Utils.showPopupWindow(this, zsshijian, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shijianBean = (zanshishijianBean) parent.getItemAtPosition(position);
                zsshijian.setText(shijianBean.toString());
                sj_money = shijianBean.getPrice();
                if (iszf) {
                    zfje.setText(Utils.round((zw_money + sj_money)) + "元");
                } else {
                    zfje.setText("0元");
                }
                ((PopupWindow) zsshijian.getTag()).dismiss();
            }
        }, null);
    }

    /**
     * Saves the posting id for the payment round trip. If isNotPayResult is false, it opens
     * zhifu_Activity with request 100, passing the summed yuan prices and summed currency amounts
     * of position and display time. Otherwise it reports success and moves on to
     * tuijianzhiding_Activity.
     */
    public void fabuzhiweiRe(fabuzhiweiReBean bean) {
        zw_id = bean.getId();
        if (!bean.isNotPayResult()) {
            zhifu_Activity.launch(this, 100, (zw_money + sj_money), (zhiwei.getCurrenyNum() + shijianBean.getCurrenyNum()), bean.getId(), "ReleaseTop");
        } else {
            ToastUtils.showToast(this, "发布成功!");
            tuijianzhiding_Activity.launch(this, bean.getId(), zhiwei.getPositionName());
            finish();
        }
    }

    @Override
    public void showError(Throwable e, int errorCode) {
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
        // Stops any audio still playing from bofang when the screen goes away.
        MediaManager.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child screen leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            // Request 100 is the payment screen, opened only from fabuzhiweiRe after zw_id and
            // zhiwei were set.
            if (requestCode == 100) {
                tuijianzhiding_Activity.launch(this, zw_id, zhiwei.getPositionName());
                finish();
            } else if (requestCode == 101) {
                zhiwei_chaxun_bean bean = (zhiwei_chaxun_bean) data.getSerializableExtra("da");
                if (bean != null) {
                    zhiwei = bean;
                    xzzw.setText(bean.getPositionName());
                    // Changing the position updates the fee the same way shijianRe does, keeping
                    // any display price already chosen.
                    zw_money = bean.getPrice();
                    if (iszf) {
                        zfje.setText(Utils.round((zw_money + sj_money)) + "元");
                    } else {
                        zfje.setText("0元");
                    }
                }
            } else if (requestCode == 102) {
                //回调
                loc = (LocationPoi) data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
                if (loc != null) {
                    city.setText(loc.getPoiAddress());
                }
            } else if (requestCode == 103) {
                // The recorded file's path is uploaded first. up_re, named in the call, stores its
                // argument in yinpin.
                String path = data.getStringExtra("file");
                if (!TextUtils.isEmpty(path)) {
                    mPresenter.uploadfile(path, "up_re", true, 1);
                }
            }
        }
    }

    /**
     * Marks the audio as recorded: the record button reads 重新录制 and the play and delete controls
     * appear.
     */
    public void up_re(String fid) {
        yinpin = fid;
        textyinpin.setText("重新录制");
        bofang.setVisibility(View.VISIBLE);
        shanchu.setVisibility(View.VISIBLE);
    }
}
