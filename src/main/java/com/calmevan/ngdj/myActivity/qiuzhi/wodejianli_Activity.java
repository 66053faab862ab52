/*
 * Edits and submits the user's résumé. initData requests the saved record, and xiangxiRe copies it
 * into the form and keeps it in re, so a later submit carries its id. Four child screens are
 * opened with request codes 100 to 103, and onActivityResult writes their results back into the
 * form. Code 100 returns a position, 101 an experience entry, 102 an address and 103 an audio
 * file. The audio file is uploaded, and up_re stores the returned URL. The submit button checks
 * the required fields and sends them as one map, along with every experience row's bean read back
 * from its view tag.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myActivity.Location_Search;
import com.calmevan.ngdj.myActivity.qiye.xuanzezhiwei_Activity;
import com.calmevan.ngdj.myActivity.yuyin_Activity;
import com.calmevan.ngdj.mybean.LocationPoi;
import com.calmevan.ngdj.mybean.wodejianliBean;
import com.calmevan.ngdj.mybean.wodejianli_jingyan_Bean;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tags hold data the text cannot: text5's tag is the position id, and each child of line is tagged
 * with its experience bean.
 */
public class wodejianli_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    /**
     * Read from the launch intent in initView and shown in text1; if it is empty the screen closes
     * at once.
     */
    String username;
    @BindView(R.id.text2)
    EditText text2;
    @BindView(R.id.text3)
    EditText text3;
    @BindView(R.id.text4)
    EditText text4;
    @BindView(R.id.text5)
    TextView text5;
    /**
     * Stays null until xiangxiRe runs; when set, its id is added to the submit map.
     */
    wodejianliBean re;
    @BindView(R.id.ed5)
    TextView ed5;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.add_jy)
    TextView add_jy;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.yinpin)
    TextView yinpin;
    @BindView(R.id.wzimg)
    ImageView wzimg;
    /**
     * Set only by up_re after an audio upload; submit sends it as audioFrequency only when it is
     * non-empty.
     */
    private String yinpinUrl;

    /**
     * The username extra is required, because initView finishes the activity when it is missing or
     * empty.
     */
    public static void launch(Context context, String username) {
        Intent intent = new Intent(context, wodejianli_Activity.class);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }

    /**
     * Handles all five bound clickable views, and returns before doing anything when
     * RAUtils.isNotLegal reports true.
     */
    @OnClick({R.id.text5, R.id.add_jy, R.id.but1, R.id.wzimg, R.id.yinpin})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.text5:
                // The result comes back in onActivityResult under code 100, which sets both the
                // position name and its id tag on text5.
                xuanzezhiwei_Activity.launch(this, 100);

                break;
            case R.id.wzimg:
                Location_Search.launch(this, "选择地址", 102);
                break;
            case R.id.add_jy:
                wodejianli_addjingyan_Activity.launch(this, 101);
                break;
            case R.id.yinpin:
                //语音介绍
                yuyin_Activity.launch(this, 103);
                break;
            case R.id.but1:
                //提交按钮
                if (TextUtils.isEmpty(text1.getText())) {
                    ToastUtils.showToast(this, "请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(text2.getText())) {
                    ToastUtils.showToast(this, "请填写年龄");
                    return;
                }
                if (TextUtils.isEmpty(text3.getText())) {
                    ToastUtils.showToast(this, "请填写工作年限");
                    return;
                }
                if (TextUtils.isEmpty(text4.getText())) {
                    ToastUtils.showToast(this, "请填写期望薪资");
                    return;
                }
                // The tag is tested, not the text, because only the tag carries the position id
                // that is sent as positionId.
                if (text5.getTag() == null) {
                    ToastUtils.showToast(this, "请选择求职岗位");
                    return;
                }
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请填写个人介绍");
                    return;
                }
                // The arguments alternate between key and value, giving seven entries taken from
                // the current field text.
                Map<String, String> mp = Utils.getmp("age", text2.getText().toString(), "experience", text3.getText().toString(), "dalary", text4.getText().toString(), "positionId", text5.getTag().toString(), "introduction", ed1.getText().toString()
                        , "address", ed5.getText().toString(), "userName", text1.getText().toString());
                // Present only when the saved record has loaded; a form submitted before that
                // reply arrives carries no id.
                if (re != null) {
                    mp.put("id", re.getId());
                }
                // addLine stores each row's bean as its tag, and rows without a tag are skipped.
                // If the list ends up empty, emExperienceList is left out entirely, so removing
                // every row sends no such key.
                if (line.getChildCount() > 0) {
                    List<wodejianli_jingyan_Bean> experiences = new ArrayList();
                    for (int i = 0; i < line.getChildCount(); i++) {
                        wodejianli_jingyan_Bean bean =(wodejianli_jingyan_Bean)line.getChildAt(i).getTag();
                        if(bean!=null){
                            experiences.add(bean);
                        }
                    }
                    if(experiences.size()>0){
                        mp.put("emExperienceList",new Gson().toJson(experiences));

                    }

                }
                if(!TextUtils.isEmpty(yinpinUrl)){
                    mp.put("audioFrequency",yinpinUrl);
                }
                // The reply is handled by xiugaiRe, whose name is passed as the last argument.
                mPresenter.urldata("", "jianlixiugai", mp, "xiugaiRe");

                break;
            default:
                break;

        }
    }

    /**
     * Ignores the reply text, confirms with a toast and closes the screen.
     */
    public void xiugaiRe(String re) {
        ToastUtils.showToast(this, "提交成功");
        finish();
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        username = getIntent().getStringExtra("username");
        if(TextUtils.isEmpty(username)){
            finish();
            return;
        }
        text1.setText(username);

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initData() {
        // Takes no parameters; the reply, typed as wodejianliBean, goes to xiangxiRe.
        mPresenter.urldata(new wodejianliBean(), "jianlixiangxi", null, "xiangxiRe");
    }

    /**
     * Overwrites every editable field except the name, and sets text5's text and id tag together
     * so the submit check on the tag passes.
     */
    public void xiangxiRe(wodejianliBean re) {
        this.re = re;
        ed5.setText(re.getAddress());
        text2.setText(re.getAge());
        text3.setText(re.getExperience());
        text4.setText(re.getDalary());
        text5.setText(re.getPositionName());
        text5.setTag(re.getPositionId());
        ed1.setText(re.getIntroduction());
        // Each saved entry becomes a row that looks and deletes exactly like one added from the
        // add-experience screen.
        if (re.getEmExperienceList().size() > 0) {
            for (wodejianli_jingyan_Bean bean : re.getEmExperienceList()) {
                addLine(bean);
            }
        }

    }

    @Override
    public void showError(Throwable e, int what) {
        handleThrowable(e);
    }

    @Override
    protected void onRightClickListener(View rightView) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The extra key "da" is shared with the experience screen, which returns its
                    // bean under the same key for code 101.
                    zhiwei_chaxun_bean position = (zhiwei_chaxun_bean) data.getSerializableExtra("da");
                    if (position != null) {
                        text5.setText(position.getPositionName());
                        text5.setTag(position.getId());
                    }
                    break;
                case 101:
                    wodejianli_jingyan_Bean bean = (wodejianli_jingyan_Bean) data.getSerializableExtra("da");
                    if (bean != null) {
                        addLine(bean);
                    }

                    break;
                case 102:
                    LocationPoi poi = (LocationPoi) data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
                    if (poi != null) {
                        ed5.setText(poi.getPoiAddress());
                    }
                    break;
                case 103:
                    //语音
                    String file = data.getStringExtra("file");
                    if (!TextUtils.isEmpty(file)) {
                        // Only the local path is known here; the URL the server returns arrives
                        // later through up_re.
                        mPresenter.uploadfile(file, "up_re", true, 1);
                    }
                    break;
            }
        }
    }

    /**
     * Until this runs, a submit leaves out audioFrequency, and a second recording replaces the
     * earlier URL.
     */
    public void up_re(String re) {
        this.yinpinUrl = re;

    }

    /**
     * Builds one experience row and appends it to line. The date line joins the two strings with a
     * hyphen: from "A" and to "B" it shows "A-B".
     */
    private void addLine(wodejianli_jingyan_Bean bean) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_jianli_jingyan_layout, null);
        TextView text1 = itemView.findViewById(R.id.text1);
        TextView text2 = itemView.findViewById(R.id.text2);
        TextView text3 = itemView.findViewById(R.id.text3);
        ImageView img = itemView.findViewById(R.id.img_dell);
        text1.setText(bean.getCorporateName());
        text2.setText(bean.getFromTimeStr() + "-" + bean.getToTimeStr());
        text3.setText(bean.getDescription());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the row also removes its tagged bean, so the deleted entry is left out
                // of the next submit.
                line.removeView(itemView);
            }
        });
        // Submit reads experiences back only from this tag, so a row without it would not be sent.
        itemView.setTag(bean);
        line.addView(itemView);

    }

    @Override
    public int getLayoutId() {
        return R.layout.wodejianli_layout;
    }
}
