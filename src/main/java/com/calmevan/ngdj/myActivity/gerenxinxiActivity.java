/*
 * Profile screen that shows the avatar, editable name, phone and user id taken from the "re"
 * extra. Tapping the avatar opens a single-image gallery picker with compression. The picked file
 * is uploaded, and img_up_re displays the returned URL and keeps it in the image view's tag. The
 * save button sends the name, plus the tagged avatar URL if there is one, through "xiugaixinxi"
 * with optionType "1". The line1 row opens the phone-change screen with the same info.
 */
package com.calmevan.ngdj.myActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.myinfoBean;
import com.calmevan.ngdj.util.GlideEngine;
import com.calmevan.ngdj.util.GlideUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.List;
import java.util.Map;

public class gerenxinxiActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.id)
    TextView id;

    /**
     * Set from the intent in initView and passed on to the phone-change screen.
     */
    myinfoBean info;

    public static void launch(Context context, myinfoBean info) {
        Intent intent = new Intent(context, gerenxinxiActivity.class);
        intent.putExtra("re", info);

        context.startActivity(intent);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        info = (myinfoBean) getIntent().getSerializableExtra("re");
        // Without user info there is nothing to display or edit, so the screen closes at once.
        if (info == null) {
            finish();
            return;
        }
        // The paizhao mipmap is the placeholder shown while the avatar loads or when it is
        // missing.
        GlideUtils.loaderCircle(info.getHeadImg(), img, R.mipmap.paizhao);
        ed1.setText(info.getUserName());
        phone.setText(info.getPhone());
        id.setText(info.getUserId());

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.but, R.id.img, R.id.line1})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.but:

                //修改头像，昵称
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入真实姓名");
                } else {
                    // optionType "1" marks a name/avatar edit on the shared "xiugaixinxi" request;
                    // the phone screen sends "2".
                    Map<String, String> map = Utils.getmp("nickName", ed1.getText().toString().trim(), "optionType", "1");
                    // The tag is set only by img_up_re, so headImage is sent only after a new
                    // avatar has been uploaded during this visit.
                    if (img.getTag() !=null){

                        map.put("headImage",img.getTag().toString());
                    }
                    mPresenter.urldata("", "xiugaixinxi", map, "userRe");
                }
                break;
            case R.id.img:

                // Single selection with compression, returned through onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                break;
            case R.id.line1:
                genghuanshoujiActivity.launch(this, 1, info);

                break;
        }
    }


    /**
     * A successful save closes the screen.
     */
    public void userRe(String result) {
        ToastUtils.showToast(this, "修改成功");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gerenzhongxin_layout;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int error) {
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
    protected void onRightClickListener(View v) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker returns a non-OK code, and other request
        // codes belong to other screens.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The compressed path is uploaded because the picker was opened with isCompress(true).
            // An empty selection is ignored, and the uploaded URL comes back through img_up_re.
            if (selectList.size() > 0) mPresenter.uploadfile(selectList.get(0).getCompressPath(), "img_up_re", true, 1);
        }
    }

    public void img_up_re(String url) {
        GlideUtils.loaderCircle(url, img, R.mipmap.paizhao);
        // Storing the URL in the tag is what lets the save button include it as headImage.
        img.setTag(url);
    }
}
