/*
 * Loads one existing job posting by id, fills an edit form with it, and sends the edited values
 * back through the presenter. initData requests the posting, and daRe copies it both into the
 * views and into the loc, jybean, settlementMethod, nowtag and yinpin fields that submit reads.
 * clickView lets the user change those values through popups, the location screen and the
 * recorder. Location and recording results come back through onActivityResult, where a recorded
 * file is uploaded before up_re stores the upload result in yinpin. Submit checks the form, builds
 * one map from Databean, those fields and the views, and xiugaiRe closes the screen on success.
 */
package com.calmevan.ngdj.myActivity;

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
import com.calmevan.ngdj.mybean.LocationPoi;
import com.calmevan.ngdj.mybean.jingyanxuanzeBean;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class zhiweixiangxi2_Activity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.xzzw)
    TextView xzzw;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.jingyan)
    TextView jingyan;
    @BindView(R.id.mintext)
    EditText mintext;
    @BindView(R.id.maxtext)
    EditText maxtext;
    @BindView(R.id.jiesuan)
    TextView jiesuan;
    @BindView(R.id.zsshijian)
    TextView zsshijian;
    @BindView(R.id.miaoshu)
    EditText miaoshu;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.bofang)
    TextView bofang;
    @BindView(R.id.textyinpin)
    TextView textyinpin;
    @BindView(R.id.shanchu)
    TextView shanchu;
    /**
     * 0 when the first row (line1) is checked and 1 for the second; submit sends nowtag+1, so
     * positionNature 1 round-trips as 1 and any other loaded value is sent as 2.
     */
    private int nowtag;
    String id;
    private LocationPoi loc;
    private String yinpin;
    private jingyanxuanzeBean jybean;
    /**
     * Starts at -1 until daRe or the picker sets it, and submit rejects anything at or below 0;
     * the picker yields 1 for 月结 and 2 for 日结.
     */
    private int settlementMethod=-1;
    /**
     * The posting as loaded; submit reads positionId, id and exhibitionTimeId from it, so those
     * values pass through unchanged and this form never edits them.
     */
    zhiwei_Bean Databean;

    /**
     * Puts the posting id in the "id" extra, which initView requires before anything can be
     * loaded.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, zhiweixiangxi2_Activity.class);
        intent.putExtra("id", id);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhiweixiangxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        id = getIntent().getStringExtra("id");
        // With no id there is nothing to fetch, so the screen closes itself.
        if (TextUtils.isEmpty(id)) {
            finish();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Requests the posting for this id; "daRe" names the method below that receives the
        // zhiwei_Bean, and the final 1 is the error type that showError checks.
        mPresenter.urldata(new zhiwei_Bean(), "getzhiweixiangxi", Utils.getmp("id",id),"daRe",true,1);
    }
    /**
     * Fills both the views and the backing fields, so a form the user leaves untouched resubmits
     * the same location, experience, settlement method and position nature it loaded.
     */
    public void daRe(zhiwei_Bean bean) {

        Databean = bean;
        xzzw.setText( bean.getPositionName());
        city.setText(bean.getAddress());
        jingyan.setText(bean.getExperienceName());
        mintext.setText(bean.getMinSalary());
        maxtext.setText(bean.getMaxSalary());
        // Settlement 2 shows 日结 and any other value shows 月结, the same order as the picker, where
        // position 0 stores 1 and position 1 stores 2.
        jiesuan.setText( bean.getSettlementMethod()==2? "日结":"月结");
        zsshijian.setText(bean.getTimeName()+"天");
        xueli.setText(bean.getEducation());
        miaoshu.setText(bean.getJobDescription());

        // positionNature 1 checks the first row; any other value checks the second.
        if(bean.getPositionNature()==1) {
            nowtag = 0;
            img1.setImageResource(R.mipmap.check_yes);
            img2.setImageResource(R.mipmap.check_no);
        }else{
            nowtag = 1;
            img2.setImageResource(R.mipmap.check_yes);
            img1.setImageResource(R.mipmap.check_no);
        }
        yinpin= bean.getAudioFrequency();
        // Play and delete stay as laid out unless the posting already carries audio.
        if(!TextUtils.isEmpty(yinpin)){
            bofang.setVisibility(View.VISIBLE);
            shanchu.setVisibility(View.VISIBLE);
        }
        // Rebuilds a LocationPoi from the posting so submit passes its location check without a
        // new pick; the coordinates are turned into strings here and read back through
        // getPoiLatitude and getPoiLongitude.
        loc=new LocationPoi("",bean.getAddress(),bean.getLatitude()+"",bean.getLongitude()+"");
        loc.setPoiProvince(bean.getProvinceName());
        loc.setPoiCity(bean.getCityName());
        loc.setDistrict(bean.getCountryName());
        // countryId arrives as a string and is parsed into the adcode, which submit sends back as
        // countryId.
        loc.setAdcode(Integer.parseInt(bean.getCountryId()));
        // Submit only reads getId from this bean, so id and text are enough until jingyanRe
        // replaces it with a picked one.
        jybean=new jingyanxuanzeBean();
        jybean.setId(bean.getExperienceId());
        jybean.setExplains(bean.getExperienceName());
        settlementMethod=bean.getSettlementMethod();




    }


    @Override
    protected void onRightClickListener(View v) {

    }

    @OnClick({R.id.city, R.id.jingyan, R.id.jiesuan, R.id.line1, R.id.line2,R.id.xueli,R.id.bofang,R.id.textyinpin,R.id.shanchu,R.id.fabu})
    public void clickView(View view) {
        // Every click is dropped while RAUtils.isNotLegal returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.city:

                // Request code 102 is the one onActivityResult matches to replace loc.
                Location_Search.launch(this, "选择岗位所在地", 102);
                break;
            case R.id.jingyan:
                // Fetches the experience options; "jingyanRe" names the method that receives the
                // list and shows the popup.
                mPresenter.urldata(new ArrayList(),"jingyanxuanze",null,"jingyanRe");
                break;
            case R.id.jiesuan:

                // The listener reads the popup back from the anchor view's tag, so it depends on
                // showPopupWindow having stored it there.
                Utils.showPopupWindow(this, jiesuan, Arrays.asList("月结", "日结"), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        String itemAtPosition = (String) parent.getItemAtPosition(position);
                        jiesuan.setText(itemAtPosition);
                        PopupWindow popupWindow = (PopupWindow) jiesuan.getTag();
                        popupWindow.dismiss();
                        // Position 0 (月结) becomes 1 and position 1 (日结) becomes 2, the values daRe
                        // decodes.
                        zhiweixiangxi2_Activity.this.settlementMethod=position+1;
                    }
                }, null);
                break;
            case R.id.line1:
                // The two rows form a single choice: checking one swaps the other to the unchecked
                // image.
                nowtag = 0;
                img1.setImageResource(R.mipmap.check_yes);
                img2.setImageResource(R.mipmap.check_no);
                break;
            case R.id.line2:
                nowtag = 1;
                img2.setImageResource(R.mipmap.check_yes);
                img1.setImageResource(R.mipmap.check_no);
                break;
            case R.id.xueli:
                // Only the view text changes; submit sends that text as education and blocks it
                // while it still reads 请选择.
                Utils.showPopupWindow(this, xueli, Arrays.asList("小学","初中", "高中", "大专", "本科","研究生","博士"),new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        String itemAtPosition = (String) parent.getItemAtPosition(position);
                        xueli.setText(itemAtPosition);
                        PopupWindow popupWindow = (PopupWindow) xueli.getTag();
                        popupWindow.dismiss();
                    }
                }, null);
                break;
            case R.id.bofang://播放
                if(TextUtils.isEmpty(yinpin)){
                    ToastUtils.showToast(this,"没有音频");
                }else{
                    ToastUtils.showToast(this,"开始播放");
                    // The completion listener releases MediaManager after telling the user
                    // playback ended.
                    MediaManager.playSound(this,yinpin, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ToastUtils.showToast(zhiweixiangxi2_Activity.this,"播放完毕");
                            MediaManager.release();

                        }
                    });
                }
                break;
            case R.id.shanchu://删除
                // Clearing yinpin makes submit leave the audioFrequency key out of the request.
                shanchu.setVisibility(View.GONE);
                bofang.setVisibility(View.GONE);
                textyinpin.setText("录入音频");
                yinpin=null;
                break;
            case R.id.textyinpin://录制
                // Request code 103 brings the recorded file back into onActivityResult.
                yuyin_Activity.launch(this,103);
                break;
            case R.id.fabu://发布
                // Checks run in form order and return at the first gap, so the user sees one toast
                // per tap.
                if (loc == null) {
                    ToastUtils.showToast(this, "请选择岗位地址");
                    return;
                }
                if (jybean==null) {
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
                // Only 1 or 2 can pass; the starting -1 fails until a value is loaded or picked.
                if (settlementMethod<=0) {
                    ToastUtils.showToast(this, "请选择结算方式");
                    return;
                }
                if (TextUtils.isEmpty(miaoshu.getText())) {
                    ToastUtils.showToast(this, "请填写职位描述");
                    return;
                }
                if("请选择".equals(xueli.getText().toString())) {
                    ToastUtils.showToast(this, "请选择最低学历");
                    return;
                }
                // Unedited ids come from Databean, location fields from loc whether loaded or
                // picked, education from the view text, and positionNature from nowtag+1, so row
                // one sends 1 and row two sends 2.
                Map<String,String> map= Utils.getmp("positionId",Databean.getPositionId(),"id",Databean.getId(),"provinceId",loc.getProvinceCode()+"",
                        "provinceName",loc.getPoiProvince(),"cityId",loc.getCityCode()+"",
                        "cityName",loc.getPoiCity(),"countryId",loc.getAdcode()+"","countryName",loc.getDistrict(),
                        "longitude",loc.getPoiLongitude()+"","latitude",loc.getPoiLatitude()+"","experienceId",jybean.getId(),
                        "minSalary",mintext.getText().toString(),"maxSalary",maxtext.getText().toString(),"settlementMethod",settlementMethod+"",
                        "exhibitionTimeId",Databean.getExhibitionTimeId(),"jobDescription",miaoshu.getText().toString(),
                        "positionNature",(nowtag+1)+"","address",city.getText().toString(),"education",xueli.getText().toString());
                if(!TextUtils.isEmpty(yinpin)){
                    map.put("audioFrequency",yinpin);
                }
                // Sends the update; "xiugaiRe" names the method that receives the result string.
                mPresenter.urldata("","xiugaizhiwei",map,"xiugaiRe");


                break;
        }

    }

    /**
     * Shows the fetched experience options under the jingyan view; picking one replaces jybean
     * with that bean, whose id submit then sends.
     */
    public void jingyanRe(ArrayList<jingyanxuanzeBean> list) {
        Utils.showPopupWindow(this, jingyan, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                jybean = (jingyanxuanzeBean) parent.getItemAtPosition(position);
                jingyan.setText(jybean.getExplains());
                PopupWindow popupWindow = (PopupWindow) jingyan.getTag();
                popupWindow.dismiss();

            }
        }, null);
    }

    /**
     * Reached after the update succeeds; the result string is not read.
     */
    public void xiugaiRe(String result) {
        ToastUtils.showToast(this,"修改成功");
        finish();
    }


    @Override
    protected void retryStart() {

    }

    /**
     * Only RESULT_OK is handled, so a cancelled location or recording screen keeps the previous
     * loc and audio.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                // A missing extra sets loc to null, which the submit check then reports as an
                // unchosen address.
                loc = (LocationPoi) data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
                if (loc != null) {
                    city.setText(loc.getPoiAddress());

                }


            } else if (requestCode == 103) {
                // An empty path skips the upload and leaves the audio state as it was.
                String file = data.getStringExtra("file");
                if(!TextUtils.isEmpty(file)){
                    // Upload errors use type 0, so a failed upload leaves the form open.
                    mPresenter.uploadfile(file,"up_re",true,0);
                }

            }
        }
    }
    /**
     * Stores the upload result as the audio value submit sends, relabels the record button and
     * shows play and delete.
     */
    public void up_re( String result) {
        yinpin=result;
        textyinpin.setText("重新录制");
        bofang.setVisibility(View.VISIBLE);
        shanchu.setVisibility(View.VISIBLE);

    }
    /**
     * Type 1 is used by the initial load, whose error closes the screen.
     */
    @Override
    public void showError(Throwable e, int type) {

        handleThrowable(e);
        if(type==1){
            finish();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The app's loading dialog is shown and hidden together with the base class state.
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
        // Playback started by the play branch is stopped when the screen goes away.
        MediaManager.stop();
    }

}
